package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.solbebex.services.AdViewCustom;
import com.solbebex.services.UtilActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

/** Jobs 1 to 4: the launch with its ads, the banner's placement, the interstitial and sign-in. */
@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    /** Counts the sign-in results that UtilActivity leaves empty. */
    public static class SignInActivity extends AppActivity {
        int succeeded;

        @Override
        public void onSignInSucceeded() {
            succeeded++;
        }
    }

    private final ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
    private final AppActivity activity = controller.get();

    private RelativeLayout wrapper() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        return (RelativeLayout) content.getChildAt(content.getChildCount() - 1);
    }

    private int gravity() {
        return ((FrameLayout.LayoutParams) wrapper().getLayoutParams()).gravity;
    }

    private InterstitialAd interstitial() throws Exception {
        Field adView = UtilActivity.class.getDeclaredField("adView");
        adView.setAccessible(true);
        Object backend = adView.get(activity);
        Field interAd = backend.getClass().getDeclaredField("interAd");
        interAd.setAccessible(true);
        return (InterstitialAd) interAd.get(backend);
    }

    @Test
    public void launchKeepsScreenOnAddsBannerOnTopAndPreloadsInterstitial() throws Exception {
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        AdView banner = (AdView) wrapper().getChildAt(0);
        assertEquals(Gravity.CENTER_HORIZONTAL | Gravity.TOP, gravity());
        assertEquals(View.VISIBLE, wrapper().getVisibility());
        assertTrue(banner.isShown());
        assertTrue(interstitial().isLoaded());

        controller.pause();
        assertFalse(banner.isShown());
        controller.resume();
        assertTrue(banner.isShown());
        controller.pause().stop().destroy();
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void bannerIsHiddenShownAndPlacedByCode() {
        activity.hideAd();
        assertEquals(View.GONE, wrapper().getVisibility());
        activity.showAd();
        assertEquals(View.VISIBLE, wrapper().getVisibility());

        int[] gravities = {
                Gravity.CENTER_HORIZONTAL | Gravity.TOP, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM,
                Gravity.TOP | Gravity.LEFT, Gravity.TOP | Gravity.RIGHT,
                Gravity.BOTTOM | Gravity.LEFT, Gravity.BOTTOM | Gravity.RIGHT};
        for (int pos = AdViewCustom.AD_POS_BOT_RIGHT; pos >= AdViewCustom.AD_POS_CENTER_TOP; pos--) {
            activity.setAdPosition(pos);
            assertEquals("code " + pos, gravities[pos], gravity());
        }
    }

    @Test
    public void repeatedPositionDoesNothingAndUnknownFallsBackToCentredTop() {
        activity.setAdPosition(AdViewCustom.AD_POS_BOT_LEFT);
        ViewGroup.LayoutParams placed = wrapper().getLayoutParams();
        activity.setAdPosition(AdViewCustom.AD_POS_BOT_LEFT);
        assertSame(placed, wrapper().getLayoutParams());

        activity.setAdPosition(42);
        assertEquals(Gravity.CENTER_HORIZONTAL | Gravity.TOP, gravity());
    }

    @Test
    public void interstitialIsShownThenReloadedAfterClosing() throws Exception {
        InterstitialAd ad = interstitial();
        activity.showInterstitialAd();
        assertFalse(ad.isLoaded());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ad.isLoaded());
    }

    @Test
    public void googlePlaySignInAndOut() {
        SignInActivity player = Robolectric.buildActivity(SignInActivity.class).setup().get();
        assertFalse(player.getSignedIn());
        player.signInGooglePlay();
        assertTrue(player.getSignedIn());
        assertEquals(1, player.succeeded);
        assertTrue(player.getCustomApiClient().isConnected());
        player.signOutGooglePlay();
        assertFalse(player.getSignedIn());
        assertFalse(player.getCustomApiClient().isConnected());
    }
}
