/*
 * Places one AdMob banner inside a RelativeLayout laid over the activity's content, and manages
 * one interstitial that requests a new ad by itself. initAds must run before show, hide,
 * setPosition and the lifecycle methods, because they all use the adView and adViewLayout it
 * creates. initFullScreenAds sets up interAd separately. The banner's placement is the gravity in
 * the FrameLayout params of its wrapper layout, and setPosition moves the banner by replacing
 * those params. Callers reach this class through the AdViewCustom interface, as UtilActivity does.
 */
package com.solbebex.services;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class AdViewAdMob implements AdViewCustom {
    private InterstitialAd interAd = null;
    private AdView adView = null;
    private RelativeLayout adViewLayout = null;
    /**
     * Last position applied, one of the AD_POS_* constants; setPosition compares against it to
     * skip rebuilding the layout params when nothing changes.
     */
    private int adPosition;

    @Override
    public void initAds(Activity activity) {
        adViewLayout = new RelativeLayout(activity);
        adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(ConfigUtils.BANNER_ID);
        final AdRequest adRequest = new AdRequest.Builder().build();

        // Create the layout parameters and define the necessary parameters
        FrameLayout.LayoutParams adsParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL
                | Gravity.TOP);
        // Matches the CENTER_HORIZONTAL | TOP gravity above, so a later
        // setPosition(AD_POS_CENTER_TOP) leaves the layout as it is.
        adPosition = AD_POS_CENTER_TOP;

        adViewLayout.addView(adView);
        adView.loadAd(adRequest);
        adView.setBackgroundColor(Color.BLACK);
        // addContentView adds the wrapper on top of the existing content view instead of replacing
        // it, using the top-center params built above.
        activity.addContentView(adViewLayout, adsParams);
        adView.setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public void initFullScreenAds(Activity activity) {
        interAd = new InterstitialAd(activity);
        interAd.setAdUnitId(ConfigUtils.FULL_BANNER_ID);
        // The listener requests a new ad after each close and after each failed load, so a later
        // showFullScreen has an ad to show once a request succeeds.
        interAd.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
                // Preload the next interstitial
                final AdRequest adRequest = new AdRequest.Builder().build();
                interAd.loadAd(adRequest);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                final AdRequest adRequest = new AdRequest.Builder().build();
                interAd.loadAd(adRequest);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }
        });
        final AdRequest adRequest = new AdRequest.Builder().build();
        interAd.loadAd(adRequest);
    }

    @Override
    public void show() {
        if(adView != null)
            adViewLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showFullScreen(){
        // isLoaded prevents showing before a request has finished; when it is false the call does
        // nothing and starts no new request here.
        if((interAd != null) && interAd.isLoaded())
        {
            interAd.show();
        }
    }

    @Override
    public void hide() {
        if(adView != null)
            adViewLayout.setVisibility(View.GONE);
    }

    @Override
    public void setPosition(int pos) {
        // Example: with adPosition 0, setPosition(1) builds params with BOTTOM gravity and applies
        // them; a second setPosition(1) returns without touching the layout.
        if(adPosition != pos){
            adPosition = pos;
            FrameLayout.LayoutParams adsParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL
                    | Gravity.TOP);
            switch(pos){
                case AD_POS_CENTER_BOT:
                    adsParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
                    break;
                case AD_POS_CENTER_TOP:
                    adsParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
                    break;
                case AD_POS_TOP_LEFT:
                    adsParams.gravity = Gravity.TOP | Gravity.LEFT;
                    break;
                case AD_POS_TOP_RIGHT:
                    adsParams.gravity = Gravity.TOP | Gravity.RIGHT;
                    break;
                case AD_POS_BOT_LEFT:
                    adsParams.gravity = Gravity.BOTTOM | Gravity.LEFT;
                    break;
                case AD_POS_BOT_RIGHT:
                    adsParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
                    break;
                // An unknown value keeps the default top-center gravity, but it is still stored in
                // adPosition.
                default:
                    break;
            }
            adViewLayout.setLayoutParams(adsParams);
        }
    }

    @Override
    public void onDestroy() {
        // Forwarded from the activity lifecycle; initAds must have run first so that adView
        // exists.
        adView.destroy();
    }

    @Override
    public void onPause() {
        adView.pause();
    }

    @Override
    public void onResume() {
        adView.resume();
    }
}
