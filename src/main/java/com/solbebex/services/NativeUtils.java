/*
 * Keeps a static reference to the activity passed to configure; a later call replaces it.
 */
package com.solbebex.services;

/**
 * Holds the activity for the game's native side, which reaches the ads and sign-in through it.
 */
public class NativeUtils {
    private static UtilActivity sActivity = null;

    public static void configure(UtilActivity activity) {
        sActivity = activity;
    }
}
