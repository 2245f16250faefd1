package org.cocos2dx.cpp;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.zalnebex.freegame.pipepuzzlebrain.R;

/**
 * This {@code IntentService} shows the app's notification.
 * {@code NotificationReceiver} (a {@code WakefulBroadcastReceiver}) holds a
 * partial wake lock for this service while the service does its work. When the
 * service is finished, it calls {@code completeWakefulIntent()} to release the
 * wake lock.
 */
public class NotificationService extends IntentService {

    public NotificationService() {
        super("NotificationService");
    }

    private NotificationManager mNotifyManager;
    /**
     * Posts one auto-cancelling notification that opens AppActivity when tapped. Posting again
     * with the same notifyID replaces the one already shown.
     */
    private void sendNotification(int notifyID)
    {
        mNotifyManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        Intent targetIntent = new Intent(this, AppActivity.class);
        // Request code 0 with flag 0 means every notification shares one PendingIntent.
        PendingIntent intent = PendingIntent.getActivity(this, 0,targetIntent, 0);
        // Build Notification with Notification Manager
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this);

        Notification notify = builder.setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle(getResources().getString(R.string.app_name))
                .setContentText(getResources().getString(R.string.notification_content))
                .setContentIntent(intent)
                .setAutoCancel(true)
                .build();
        mNotifyManager.notify( notifyID,notify);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A null intent or a missing extra falls back to id 0.
        int notifyID = intent != null ? intent.getIntExtra(NotificationReceiver.EXTRA_NOTIFICATION_ID,0) : 0;

        // The wake lock is released only after the notification has been posted.
        sendNotification(notifyID);
        // Release the wake lock provided by the WakefulBroadcastReceiver.
        NotificationReceiver.completeWakefulIntent(intent);
    }
}
