/*
 * Holds compile-time switches for ad networks and features, the provider codes, and the AdMob unit
 * IDs that the banner and the interstitial load. UtilActivity reads USE_AD_MOB and USE_AD_FULL.
 */
package com.solbebex.services;

public class ConfigUtils {
    public static final boolean USE_AD_MOB = true;
    public static final boolean USE_APPLOVIN_AD = false;
    public static final boolean USE_FACEBOOK_AD = false;
    public static final boolean USE_AD_FULL = true;
    public static final boolean USE_RANDOM_AD = false;

    public static final int AD_MOB = 0;
    public static final int AD_FACEBOOK = 1;
    public static final int AD_APPLOVIN = 2;
    public static final int AD_DEFAULT = AD_MOB;

    public static final String BANNER_ID = "ca-app-pub-0000000000000000/BANNER_AD_UNIT_ID";
    public static final String FULL_BANNER_ID = "ca-app-pub-0000000000000000/INTERSTITIAL_AD_UNIT_ID";
}
