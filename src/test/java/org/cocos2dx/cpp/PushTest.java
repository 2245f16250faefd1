/*
 * Robolectric tests of the app's Parse push handling, driven by broadcasting Parse's push intents
 * to the app's own package and idling the main looper so receivers run. A received push must post
 * a notification carrying the alert text. An opened push must start either a view of its uri or
 * AppActivity with the raw data, and one whose data is not JSON must be logged under the ParsePush
 * tag.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.UserHandle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** Parse's push intents, sent to the app's package as a device would. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private void send(String action, String data) {
        // setPackage limits delivery to this app's receivers; the push payload travels as a JSON
        // string in the com.parse.Data extra.
        app.sendBroadcast(new Intent("com.parse.push.intent." + action).setPackage(app.getPackageName())
                .putExtra("com.parse.Data", data));
        // Broadcasts are delivered through the main looper, so idling it runs the receiver before
        // send returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens a push; counts task stacks too, which Robolectric doesn't record. */
    private Intent open(String data) {
        List<Intent> started = new ArrayList<>();
        // The wrapper context records started activities instead of launching them, by both routes
        // a push open might use: a single startActivity or a task stack started for a user.
        new ParsePushNotification().onPushOpen(new ContextWrapper(app) {
            @Override public void startActivity(Intent intent) { started.add(intent); }
            @Override public int startActivitiesAsUser(Intent[] intents, Bundle options, UserHandle user) {
                started.addAll(List.of(intents));
                return 0;
            }
        }, new Intent().putExtra("com.parse.Data", data));
        // Exactly one intent must be started, so a task stack of several intents fails here as
        // surely as no start at all.
        assertEquals(1, started.size());
        return started.get(0);
    }

    @Test
    public void receivedPushIsShown() {
        send("RECEIVE", "{\"alert\":\"New puzzles\"}");
        List<Notification> shown = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("New puzzles", shown.get(0).extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void openedPushOpensItsUriOrTheApp() {
        Intent view = open("{\"alert\":\"Hi\",\"uri\":\"https://example.org/news\"}");
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.org/news", view.getDataString());
        // The open happens outside any activity, and Android requires FLAG_ACTIVITY_NEW_TASK to
        // start an activity from such a context.
        assertTrue((view.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // Without a uri the push must open AppActivity and pass its data string through unchanged.
        Intent app = open("{\"alert\":\"Hi\"}");
        assertEquals(AppActivity.class.getName(), app.getComponent().getClassName());
        assertEquals("{\"alert\":\"Hi\"}", app.getStringExtra("com.parse.Data"));
        assertTrue((app.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void openedPushThatIsNotJsonIsLogged() {
        // Unlike open, this goes through broadcast delivery, so the receiver's own handling must
        // catch and log the parse failure.
        send("OPEN", "not json");
        boolean logged = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ParsePush")) {
            // Only the message prefix is matched, so any text after the exception name may vary.
            logged |= item.msg.startsWith("JSONException");
        }
        assertTrue(logged);
    }
}
