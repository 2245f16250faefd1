/*
 * Wraps one GoogleApiClient, built in onCreate, with this activity as both its connection and
 * failure listener, so a subclass only supplies onSignInSucceeded and onSignInFailed.
 * beginUserInitiatedSignIn and signOut call connect and disconnect, and isSignedIn reads the
 * client's connected state. Those methods and getApiClient need onCreate to have run, because
 * mApiClient is null before then. Any connection through the client counts as a sign-in, including
 * one made with the client that getApiClient returns.
 */
package com.solbebex.services.basegameutils;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Activity base that owns one Google Play games client. Sign-in starts only when the player asks
 * for it, and onSignInSucceeded or onSignInFailed tells how it ended.
 */
public abstract class BaseGameActivity extends Activity
        implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    private GoogleApiClient mApiClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .build();
    }

    public abstract void onSignInFailed();

    public abstract void onSignInSucceeded();

    public GoogleApiClient getApiClient() {
        return mApiClient;
    }

    public boolean isSignedIn() {
        return mApiClient.isConnected();
    }

    public void beginUserInitiatedSignIn() {
        mApiClient.connect();
    }

    public void signOut() {
        mApiClient.disconnect();
    }

    @Override
    public void onConnected(Bundle connectionHint) {
        onSignInSucceeded();
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        onSignInFailed();
    }
}
