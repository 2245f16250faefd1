package org.cocos2dx.cpp;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.content.WakefulBroadcastReceiver;
import android.util.Log;

import java.util.Calendar;

/**
 * When the alarm fires, this WakefulBroadcastReceiver receives the broadcast Intent 
 * and then starts the IntentService {@code NotificationService} to show a notification.
 */
public class NotificationReceiver extends WakefulBroadcastReceiver {
    public static final String EXTRA_NOTIFICATION_ID = "EXTRA_NOTIFICATION_ID";

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i("DEBUG", "Receiver");

        Intent service = new Intent(context, NotificationService.class);
        // A null intent or a missing extra gives id 0, which NotificationService then uses as the
        // notification id.
        int id = intent != null ? intent.getIntExtra(EXTRA_NOTIFICATION_ID,0) : 0;
        service.putExtra(EXTRA_NOTIFICATION_ID, id);
        // startWakefulService holds a partial wake lock until NotificationService calls
        // completeWakefulIntent.
        startWakefulService(context, service);
    }

    /**
     * Schedules two daily reminders, at 8:30 and 20:30 local time. Request codes 0 and 1 keep one
     * PendingIntent from replacing the other.
     */
    public void setAlarms(Context context) {
        setAlarm(context,0,8, 30, true);
        setAlarm(context,1,20, 30, true);
    }

    public void setAlarm(Context context,int receiverId, int h, int m, boolean day) {
        Intent myIntent = new Intent(context, NotificationReceiver.class);
        // The same receiverId always yields a matching PendingIntent, so calling this again
        // replaces that alarm instead of adding a second one.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, receiverId, myIntent, 0);

        Calendar calendar = Calendar.getInstance();
        // Only the hour and minute are overwritten. The seconds and milliseconds come from the
        // current time; a time that has already passed today moves to tomorrow.
        long now = System.currentTimeMillis();
        calendar.setTimeInMillis(now);
        calendar.set (Calendar.HOUR_OF_DAY, h);
        calendar.set(Calendar.MINUTE, m);
        if (calendar.getTimeInMillis() < now) calendar.add(Calendar.DATE, 1);

        AlarmManager alarmManager	 = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if(day)
        {
            // setInexactRepeating lets the system batch this daily alarm, so it can fire later
            // than h:m.
            alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(),AlarmManager.INTERVAL_DAY, pendingIntent);
        }
        else
        {
            alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(),pendingIntent);
        }
        // Enable the boot receiver so alarms can be restored after a reboot
        ComponentName receiver = new ComponentName(context, BootReceiver.class);
        PackageManager pm = context.getPackageManager();

        pm.setComponentEnabledSetting(receiver,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP);
    }

}
