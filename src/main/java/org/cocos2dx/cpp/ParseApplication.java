/*
 * Configures Parse once per process, before any component runs, pointing it at the server URL held
 * in the parse_server_url string resource.
 */
package org.cocos2dx.cpp;

import android.app.Application;

import com.parse.Parse;
import com.zalnebex.freegame.pipepuzzlebrain.R;

/**
 * Initializes Parse when the app's process starts, since a push can be opened while no activity
 * runs. The application id and client key are the manifest's com.parse meta-data.
 */
public class ParseApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Parse.initialize(new Parse.Configuration.Builder(this)
                .server(getString(R.string.parse_server_url))
                .build());
    }
}
