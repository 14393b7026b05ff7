/*
 * Posts an ongoing, low-importance notification whose text depends on which of the "root1" and
 * "root2" preferences is set. When the service is destroyed, it clears both preferences and
 * cancels that notification. The same ID, 213, is used for posting and cancelling. Because
 * onStartCommand returns START_STICKY, a restarted service runs onCreate again and reposts the
 * notification from the current preferences.
 */
package com.mellenex.gamebooster.services;

import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.graphics.Color;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.mellenex.gamebooster.R;
import com.mellenex.gamebooster.SplashActivity;

import prefs.PreferenceHelper;

public class RootBoostService extends Service {

    public NotificationManager notificationManager;
    /**
     * Gives read access through preferences in onCreate and write access through editor in
     * onDestroy.
     */
    public PreferenceHelper prefs;

    @SuppressLint("WrongConstant")
    @Override
    public void onCreate() {
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        prefs = new PreferenceHelper(this);
        String contentTitle = getString(R.string.notification_title);
        String contentText = "";
        // "root1" is checked first, so if both flags are true the gaming text wins. If neither is
        // set, the notification has an empty body.
        if (prefs.preferences.getBoolean("root1", false)) {
            contentText = "GAMING MODE ACTIVE - Smart Boost running";
        } else if (prefs.preferences.getBoolean("root2", false)) {
            contentText = "BENCHMARK MODE - All CPU cores active";
        }
        // Tapping the notification opens SplashActivity.
        Intent controlIntent = new Intent(this, SplashActivity.class);
        PendingIntent controlPendingIntent = PendingIntent.getActivity(this, 0, controlIntent, 0);
        String NOTIFICATION_CHANNEL_ID = "tag21";
        String NOTIFICATION_CHANNEL_NAME = "chgb";
        // Notification channels exist only from Android O, and on earlier versions the builder
        // ignores the channel ID.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {

            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, NOTIFICATION_CHANNEL_NAME, NotificationManager.IMPORTANCE_LOW);
            notificationChannel.setDescription("Gb ch1");
            // This local variable shadows the field, but both refer to the notification system
            // service.
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID);
        builder.setContentTitle(contentTitle);
        builder.setContentText(contentText);
        // Auto-cancel off keeps the notification after a tap, and ongoing stops the user from
        // swiping it away.
        builder.setAutoCancel(false);
        builder.setOngoing(true);
        builder.setChannelId(NOTIFICATION_CHANNEL_ID);
        builder.setSound(null);
        builder.setContentIntent(controlPendingIntent);

        builder.setSmallIcon(R.drawable.ic_stat_my_logo_1);
        builder.setColor(Color.parseColor("#D50000"));

        // The ID must match the one cancelled in onDestroy, or the notification would remain after
        // the service stops.
        notificationManager.notify(213, builder.build());

    }


    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @SuppressLint("WrongConstant")
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service if it kills it. The intent is
        // ignored here.
        return START_STICKY;
    }


    /**
     * The body is empty, so removing the app's task from recents triggers nothing in this service.
     */
    @Override
    public void onTaskRemoved(Intent rootIntent) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both flags are reset, so a later onCreate posts an empty body unless something sets a
        // flag again. apply writes asynchronously.
        prefs.editor.putBoolean("root1", false);
        prefs.editor.apply();
        prefs.editor.putBoolean("root2", false);
        prefs.editor.apply();
        notificationManager.cancel(213);
        stopSelf();
    }

}
