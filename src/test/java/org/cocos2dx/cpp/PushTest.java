package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

/** Job 8: Parse's push intents, sent to the app's package as a device would. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private Intent send(String action, String data) {
        app.sendBroadcast(new Intent("com.parse.push.intent." + action).setPackage(app.getPackageName())
                .putExtra("com.parse.Data", data));
        shadowOf(Looper.getMainLooper()).idle();
        Intent last = null;
        for (Intent started; (started = shadowOf(app).getNextStartedActivity()) != null; ) {
            last = started;
        }
        return last;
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
        Intent view = send("OPEN", "{\"alert\":\"Hi\",\"uri\":\"https://example.org/news\"}");
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.org/news", view.getDataString());
        assertTrue((view.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        Intent app = send("OPEN", "{\"alert\":\"Hi\"}");
        assertEquals(AppActivity.class.getName(), app.getComponent().getClassName());
        assertEquals("{\"alert\":\"Hi\"}", app.getStringExtra("com.parse.Data"));
        assertTrue((app.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void openedPushThatIsNotJsonIsLogged() {
        send("OPEN", "not json");
        boolean logged = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ParsePush")) {
            logged |= item.msg.startsWith("JSONException");
        }
        assertTrue(logged);
    }
}
