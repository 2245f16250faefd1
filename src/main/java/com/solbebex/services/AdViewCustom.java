/*
 * Defines the ad operations an activity calls, plus six position codes (0 to 5) that setPosition
 * accepts to place the banner at the top or bottom, centered or in a corner.
 */
package com.solbebex.services;

import android.app.Activity;

public interface AdViewCustom {
    public static final int AD_POS_CENTER_TOP = 0;
    public static final int AD_POS_CENTER_BOT = 1;
    public static final int AD_POS_TOP_LEFT = 2;
    public static final int AD_POS_TOP_RIGHT = 3;
    public static final int AD_POS_BOT_LEFT = 4;
    public static final int AD_POS_BOT_RIGHT = 5;

    void initAds(Activity activity);
    void initFullScreenAds(Activity activity);
    void show();
    void showFullScreen();
    void hide();
    void setPosition(int pos);
    void onDestroy();
    void onPause();
    void onResume();
}
