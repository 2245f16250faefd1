/*
 * Robolectric tests of the reminder alarms, reached by launching AppActivity, by one direct alarm,
 * by firing an alarm and by a boot broadcast. scheduledTimes reads every alarm from the shadow
 * AlarmManager, checks each is an inexact RTC_WAKEUP alarm with the expected repeat interval and a
 * trigger not in the past, and returns their local hour:minute strings sorted as text. The firing
 * test follows the alarm to NotificationService, runs that service by hand and inspects the posted
 * notification and the wake lock.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.PowerManager;

import com.zalnebex.freegame.pipepuzzlebrain.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowPowerManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** Daily reminders scheduled, fired and restored after a reboot. */
@RunWith(RobolectricTestRunner.class)
public class ReminderTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
    private final ComponentName bootReceiver = new ComponentName(app, BootReceiver.class);
    /**
     * Taken when the test instance is built, so every trigger scheduled later in the test must
     * fall at or after it.
     */
    private final long start = System.currentTimeMillis();

    private List<String> scheduledTimes(long interval) {
        List<String> times = new ArrayList<String>();
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
            assertEquals(interval, alarm.getIntervalMs());
            // An exact alarm reports WINDOW_EXACT as its window length, so any other value shows
            // the alarm was scheduled inexactly.
            assertNotEquals(ShadowAlarmManager.WINDOW_EXACT, alarm.getWindowLengthMs());
            Calendar at = Calendar.getInstance();
            at.setTimeInMillis(alarm.getTriggerAtMs());
            assertTrue(alarm.getTriggerAtMs() >= start);
            // Minutes are not zero-padded, so 8:30 and midnight come out as "8:30" and "0:0".
            times.add(at.get(Calendar.HOUR_OF_DAY) + ":" + at.get(Calendar.MINUTE));
        }
        // The sort is by string, so "20:30" comes before "8:30" because '2' sorts before '8'.
        times.sort(null);
        return times;
    }

    @Test
    public void launchSchedulesDailyRemindersAndEnablesBootReceiver() {
        Robolectric.buildActivity(AppActivity.class).setup();
        // Launch must schedule both times to repeat daily and must leave BootReceiver enabled as
        // well.
        assertEquals(List.of("20:30", "8:30"), scheduledTimes(AlarmManager.INTERVAL_DAY));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, app.getPackageManager().getComponentEnabledSetting(bootReceiver));
    }

    @Test
    public void singleReminderDoesNotRepeat() {
        // With false as its last argument the alarm must have no repeat interval, which the shadow
        // reports as 0, and the zeros must give a trigger at 0:0.
        new NotificationReceiver().setAlarm(app, 2, 0, 0, false);
        assertEquals(List.of("0:0"), scheduledTimes(0));
    }

    @Test
    public void firedReminderPostsNotificationThatOpensAppAndReleasesWakeLock() {
        new NotificationReceiver().setAlarms(app);
        // Fires the alarm due first, which must carry notification id 0.
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(NotificationService.class.getName(), started.getComponent().getClassName());
        assertEquals(0, started.getIntExtra(NotificationReceiver.EXTRA_NOTIFICATION_ID, -1));
        // The wake lock must be held from the receiver until the service has handled the intent,
        // which is checked further down.
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());

        // create then handleIntent runs the IntentService's onHandleIntent on this thread with the
        // intent the receiver started.
        Robolectric.buildIntentService(NotificationService.class, started).create().handleIntent();
        // The notification is posted under the id the intent carried, 0.
        Notification shown = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(0);
        assertEquals(app.getString(R.string.app_name), shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(app.getString(R.string.notification_content), shown.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(R.drawable.ic_launcher, shown.getSmallIcon().getResId());
        // FLAG_AUTO_CANCEL makes the notification disappear once it is tapped.
        assertTrue((shown.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        // getSavedIntent gives the intent inside the content PendingIntent, which must target
        // AppActivity.
        assertEquals(AppActivity.class.getName(), shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());

        // A bare intent with id 7 shows the receiver passes whatever id it gets to the service
        // instead of a fixed one.
        new NotificationReceiver().onReceive(app, new Intent().putExtra(NotificationReceiver.EXTRA_NOTIFICATION_ID, 7));
        assertEquals(7, shadowOf(app).getNextStartedService().getIntExtra(NotificationReceiver.EXTRA_NOTIFICATION_ID, -1));
    }

    @Test
    public void bootCompletedSchedulesRemindersAgain() {
        // A disabled manifest receiver gets no broadcasts, so BootReceiver is enabled before the
        // boot broadcast is sent.
        app.getPackageManager().setComponentEnabledSetting(bootReceiver,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("20:30", "8:30"), scheduledTimes(AlarmManager.INTERVAL_DAY));
    }
}
