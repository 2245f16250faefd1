/*
 * Robolectric tests of UtilActivity's banner, interstitial and Google Play sign-in as seen through
 * AppActivity. JUnit builds a new instance of the class for each test method, so every test gets
 * its own freshly set-up activity. The helpers reach the banner through the last view added to the
 * content view and the interstitial through private fields by name, so they depend on
 * UtilActivity's layout order and field names. Ad callbacks arrive through the main looper, so the
 * interstitial test idles it before checking the load state again.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.solbebex.services.UtilActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

/** The launch with its ads, the banner's placement, the interstitial and sign-in. */
@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    /** Counts the sign-ins that UtilActivity leaves unhandled. */
    public static class SignInActivity extends AppActivity {
        /**
         * Raised by each onSignInSucceeded call; the class is public and static so Robolectric can
         * instantiate it by reflection.
         */
        int succeeded;

        @Override
        public void onSignInSucceeded() {
            succeeded++;
        }
    }

    /**
     * setup() runs create, start, post-create, resume, visible and post-resume, so the banner is
     * attached and shown before any test body starts.
     */
    private final ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
    private final AppActivity activity = controller.get();

    /**
     * The banner's container is taken as the content view's last child, so a view added to
     * android.R.id.content after it would be picked up instead.
     */
    private ViewGroup wrapper() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        return (ViewGroup) content.getChildAt(content.getChildCount() - 1);
    }

    /**
     * The cast requires the wrapper's layout params to be FrameLayout ones, whose gravity holds
     * the banner's placement.
     */
    private int gravity() {
        return ((FrameLayout.LayoutParams) wrapper().getLayoutParams()).gravity;
    }

    /**
     * getDeclaredField finds only fields declared on type itself, so a field inherited from a
     * superclass throws NoSuchFieldException here.
     */
    private static Object field(Class<?> type, Object owner, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    /**
     * Follows UtilActivity's adView field to its object, then reads that object's interAd field
     * through its runtime class, since only the field name is known here.
     */
    private InterstitialAd interstitial() throws Exception {
        Object backend = field(UtilActivity.class, activity, "adView");
        return (InterstitialAd) field(backend.getClass(), backend, "interAd");
    }

    @Test
    public void launchKeepsScreenOnAddsBannerOnTopAndPreloadsInterstitial() throws Exception {
        // FLAG_KEEP_SCREEN_ON is a single bit, so the mask tests it alone whatever other window
        // flags are set.
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        AdView banner = (AdView) wrapper().getChildAt(0);
        // Centred top is the launch placement, the same one that code 0 gives in the placement
        // test.
        assertEquals(Gravity.CENTER_HORIZONTAL | Gravity.TOP, gravity());
        assertTrue(banner.isShown());
        assertTrue(interstitial().isLoaded());

        // Pausing the activity must pause the banner so it stops being shown; resuming must show
        // it again.
        controller.pause();
        assertFalse(banner.isShown());
        controller.resume();
        assertTrue(banner.isShown());
        // After the full teardown the banner's own visibility must be GONE, not merely hidden by
        // its parents.
        controller.pause().stop().destroy();
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void bannerIsHiddenShownAndPlacedByCode() {
        // hideAd and showAd act on the wrapper around the banner, so the wrapper's visibility is
        // what changes.
        activity.hideAd();
        assertEquals(View.GONE, wrapper().getVisibility());
        activity.showAd();
        assertEquals(View.VISIBLE, wrapper().getVisibility());

        // Index i holds the gravity expected for position code i: 0 centred top, 1 centred bottom,
        // 2 to 5 the four corners.
        int[] gravities = {Gravity.CENTER_HORIZONTAL | Gravity.TOP, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM,
                Gravity.TOP | Gravity.LEFT, Gravity.TOP | Gravity.RIGHT, Gravity.BOTTOM | Gravity.LEFT, Gravity.BOTTOM | Gravity.RIGHT};
        // Counting down means the first call, code 5, already differs from the launch placement,
        // which code 0 would only repeat.
        for (int code = 5; code >= 0; code--) {
            activity.setAdPosition(code);
            assertEquals("code " + code, gravities[code], gravity());
        }
        // A repeated code changes nothing; an unknown one falls back to centred top.
        activity.setAdPosition(4);
        // assertSame on the params object shows the repeated code left the wrapper's layout params
        // untouched rather than replacing them with equal ones.
        ViewGroup.LayoutParams placed = wrapper().getLayoutParams();
        activity.setAdPosition(4);
        assertSame(placed, wrapper().getLayoutParams());
        // 42 lies outside 0 to 5, and the previous code was 4 (bottom left), so the move to
        // centred top can only come from the fallback.
        activity.setAdPosition(42);
        assertEquals(gravities[0], gravity());
    }

    @Test
    public void interstitialIsShownThenReloadedAfterClosing() throws Exception {
        InterstitialAd ad = interstitial();
        activity.showInterstitialAd();
        assertFalse(ad.isLoaded());
        // Showing clears the loaded state at once; idling then runs the posted close callback and
        // the reload it triggers, so the ad is loaded again.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ad.isLoaded());
    }

    @Test
    public void googlePlaySignInAndOut() {
        // This test builds its own SignInActivity, since only that subclass records
        // onSignInSucceeded calls.
        SignInActivity player = Robolectric.buildActivity(SignInActivity.class).setup().get();
        // The connection completes during this call, so the success count is already 1 without
        // idling the looper.
        player.signInGooglePlay();
        assertTrue(player.getSignedIn());
        assertEquals(1, player.succeeded);
        assertTrue(player.getCustomApiClient().isConnected());
        // Signing out must clear getSignedIn; succeeded is not checked again because disconnecting
        // sends no callback.
        player.signOutGooglePlay();
        assertFalse(player.getSignedIn());
    }
}
