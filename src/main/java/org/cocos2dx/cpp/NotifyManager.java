/*
 * Schedules one reminder notification. getNotification builds it with a tap action that opens
 * AppActivity, and scheduleNotification hands it in intent extras to an alarm that broadcasts to
 * LocalNotificationReceiver after the delay. sActivity must be set before either runs.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.ab1.christmashiddenalphabetnumber.R;

public class NotifyManager {

    public static Activity sActivity;
    public static final String TAG = "TESTNOTIFICATION";
    /**
     * 3 × 24 × 60 × 60 × 1000 = 259,200,000 ms, which is three days and fits in an int.
     */
    public static int delayNotify = 3 * 24 * 60 * 60 * 1000;
    private static final String default_notification_channel_id = "default";
    public static final String NOTIFICATION_CHANNEL_ID = "1";

    public static String notification_title = "Christmas Hidden Alphabets & Numbers";
    public static String notification_description = "Hey Guys! Please come back and Finish finding all the hidden objects";

    /**
     * Builds the notification from notification_description and schedules it delayNotify
     * milliseconds ahead.
     */
    public static void showLocalNotification(String title, int message, int delay) {

        Log.v(TAG, "showLocalNotification");
        NotifyManager notifyManager = new NotifyManager();
        Notification notification = notifyManager.getNotification(notification_description);

        notifyManager.scheduleNotification(notification, delayNotify);

    }

    public Notification getNotification(String content) {

        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across calls, updating
        // it rather than creating another.
        PendingIntent contentIntent = PendingIntent.getActivity(sActivity, 0,
                new Intent(sActivity, AppActivity.class),
                PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(sActivity, default_notification_channel_id);
        builder.setContentTitle(notification_title);
        builder.setContentText(content);
        builder.setSmallIcon(R.mipmap.ic_launcher_n);
        builder.setAutoCancel(true);
        builder.setStyle(new NotificationCompat.BigTextStyle().bigText(notification_description));
        builder.setContentIntent(contentIntent);
        // Replaces the channel id given to the builder, so "1" is the channel used.
        builder.setChannelId(NOTIFICATION_CHANNEL_ID);
        return builder.build();
    }

    public void scheduleNotification(Notification notification, int delay) {

        Intent notificationIntent = new Intent(sActivity, LocalNotificationReceiver.class);
        notificationIntent.putExtra(LocalNotificationReceiver.NOTIFICATION_ID, 1);
        notificationIntent.putExtra(LocalNotificationReceiver.NOTIFICATION, notification);

        // This PendingIntent matches the earlier one, so AlarmManager.set replaces any pending
        // alarm: calling twice leaves one reminder, timed from the latest call.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(sActivity, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        // Elapsed realtime counts from boot, including sleep, so wall-clock changes do not move
        // the alarm; the wakeup type wakes the device to deliver it.
        long futureInMillis = SystemClock.elapsedRealtime() + delay;
        AlarmManager alarmManager = (AlarmManager) sActivity.getSystemService(Context.ALARM_SERVICE);
        alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, futureInMillis, pendingIntent);

    }


}
