/*
 * Extends UtilActivity only to schedule the daily reminders on every creation, after
 * super.onCreate has run as Android requires.
 */
package org.cocos2dx.cpp;

import android.os.Bundle;

import com.solbebex.services.UtilActivity;

/**
 * The launcher activity: the game's shell, with the ads and Google Play sign-in of UtilActivity.
 */
public class AppActivity extends UtilActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Daily reminders at 8:30 and 20:30; scheduling them again replaces them.
        new NotificationReceiver().setAlarms(this);
    }
}
