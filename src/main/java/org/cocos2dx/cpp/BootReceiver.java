/*
 * Reacts only to the boot-completed broadcast, scheduling the same reminder pair the launcher
 * activity does.
 */
package org.cocos2dx.cpp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Schedules the daily reminders again after a reboot, since alarms do not survive one.
 * NotificationReceiver.setAlarm enables this receiver.
 */
public class BootReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Comparing from the constant means any other action, or a null one, does nothing.
        if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
            new NotificationReceiver().setAlarms(context);
        }
    }
}
