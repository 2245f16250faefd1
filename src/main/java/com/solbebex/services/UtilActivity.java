/*
 * Base game activity that keeps the screen on, creates an ad provider in onCreate, and exposes
 * sign-in and ad controls as public methods. initAds picks AdViewAdMob when USE_AD_MOB is set and
 * initializes both its banner and its interstitial. Each ad method then forwards to that provider
 * only when it is non-null. Pause, resume and destroy are passed on to the provider after the
 * superclass has handled them.
 */
package com.solbebex.services;

import android.os.Bundle;
import android.view.WindowManager;

import com.google.android.gms.common.api.GoogleApiClient;
import com.solbebex.services.basegameutils.BaseGameActivity;

public class UtilActivity extends BaseGameActivity {
    public static final String TAG = "UtilActivity";
	private AdViewCustom adView = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		initAds();
	}
	
	protected void initAds(){
		NativeUtils.configure(this);
		// Resetting first means that, when no provider is enabled, a repeated call leaves every ad
		// method doing nothing.
		adView = null;
		if (ConfigUtils.USE_AD_MOB) {
			adView = new AdViewAdMob();
		} 
		if(adView != null){
			adView.initAds(this);
			adView.initFullScreenAds(this);
		}
	}
	
	@Override
	public void onSignInFailed() {
	}

	@Override
	public void onSignInSucceeded() {
	}

	public boolean getSignedIn(){
		return isSignedIn();
	}
	
	public GoogleApiClient getCustomApiClient(){
		return getApiClient();
	}
	
	public void signInGooglePlay(){
		beginUserInitiatedSignIn();
	}
	
	public void signOutGooglePlay(){
		signOut();
	}
	
	public void setAdPosition(int pos){
		if(adView != null){
			adView.setPosition(pos);
		}
	}
	
	public void showAd(){
		if(adView != null){
			adView.show();
		}
	}
	
	public void hideAd(){
		if(adView != null){
			adView.hide();
		}
	}
	
	public void showInterstitialAd(){
		// USE_AD_FULL affects only interstitials; the banner methods do not check it.
		if(ConfigUtils.USE_AD_FULL){
			if(adView != null){
				adView.showFullScreen();
			}
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		if(adView != null){
			adView.onPause();
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		if(adView != null){
			adView.onResume();
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(adView != null){
			adView.onDestroy();
		}
	}
}
