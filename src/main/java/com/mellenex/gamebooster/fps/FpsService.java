/*
 * Runs an on-screen frame-rate meter as a started foreground service. onCreate adds a TextView
 * overlay through WindowManager and posts frameCallback to the main thread's Choreographer. The
 * callback reposts itself on every frame, counts frames and writes the count into the overlay once
 * per elapsed second. onStartCommand promotes the service to the foreground with a notification
 * that opens HomeActivity, and onDestroy ends the callback loop and removes the overlay. onCreate,
 * the callback and onDestroy all work on the shared fields, so onCreate must run first.
 */
package com.mellenex.gamebooster.fps;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.os.Build;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.view.Choreographer;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;

import com.mellenex.gamebooster.Activity.HomeActivity;
import com.mellenex.gamebooster.R;

/**
 * Foreground service that shows a red bold text overlay near the top-right corner with the frames
 * drawn in the last second. On destroy it removes the overlay and stores FPS_STATUS as false.
 */
@SuppressLint("WrongConstant")
public class FpsService extends Service {
    public WindowManager windowManager;
    public TextView fpsText;
    /**
     * Frame time, in Choreographer nanoseconds, at which the current one-second window began; 0
     * means no frame has been seen yet.
     */
    public long secondStartNanos;
    /**
     * Frames counted since secondStartNanos; set back to 0 each time a second's count is shown.
     */
    public int frameCount;

    // Counts each frame drawn and, once a second, shows that second's count, then waits for the
    // next frame.
    public Choreographer.FrameCallback frameCallback = new Choreographer.FrameCallback() {
        @Override
        public void doFrame(long frameTimeNanos) {
            // The first frame only starts the window and is not counted. Example at 60 Hz: frames
            // arrive about every 16.67 ms, so the 60th counted frame lands at about 1000.2 ms,
            // passes the one-second check and shows "60 FPS". That frame then becomes the start of
            // the next window.
            if (secondStartNanos == 0) {
                secondStartNanos = frameTimeNanos;
            } else {
                frameCount++;
                if (frameTimeNanos - secondStartNanos >= 1000000000L) {
                    fpsText.setText(frameCount + " FPS");
                    frameCount = 0;
                    secondStartNanos = frameTimeNanos;
                }
            }
            // A posted Choreographer callback runs only once, so this repost keeps the count
            // going; removeFrameCallback in onDestroy breaks the loop.
            Choreographer.getInstance().postFrameCallback(this);
        }
    };

    public void onCreate() {
        super.onCreate();

        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);

        // fpsText is public. It reads "Waiting..." until frameCallback has counted a whole second.
        fpsText = new TextView(this);
        fpsText.setTextSize(18);
        fpsText.setText("Waiting...");
        fpsText.setTypeface(null, Typeface.BOLD);
        fpsText.setTextColor(Color.parseColor("#F73829"));
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // TYPE_APPLICATION_OVERLAY is the overlay window type from Android O on; older versions
        // get TYPE_SYSTEM_ERROR instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            params = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    PixelFormat.TRANSLUCENT);
        } else {
            params = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.TYPE_SYSTEM_ERROR,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    PixelFormat.TRANSLUCENT);
        }
        params.flags = WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED;
        // These flags replace the ones given to the constructor; NOT_FOCUSABLE and NOT_TOUCHABLE
        // let input pass through to the app beneath the overlay.
        params.flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        params.format = PixelFormat.TRANSLUCENT;

        // With RIGHT gravity, x is measured in from the right edge, so the text sits 20 px from
        // the right and 40 px below the top.
        params.gravity = Gravity.TOP | Gravity.RIGHT;
        params.x = 20;
        params.y = 40;


        WindowManager.LayoutParams lt = new WindowManager.LayoutParams();
        lt.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lt.height = WindowManager.LayoutParams.WRAP_CONTENT;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            lt = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    PixelFormat.TRANSLUCENT);
        } else {
            lt = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.TYPE_SYSTEM_ERROR,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    PixelFormat.TRANSLUCENT);
        }
        lt.flags = WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED;
        lt.flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        lt.format = PixelFormat.TRANSLUCENT;
        lt.gravity = Gravity.TOP | Gravity.LEFT;
        lt.x = 20;
        lt.y = 40;


        windowManager.addView(fpsText, params);

        // Posted from onCreate on the main thread, so it goes to the main looper's Choreographer,
        // the same instance onDestroy removes it from.
        Choreographer.getInstance().postFrameCallback(frameCallback);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the callback first stops the loop, so no later frame writes to a view that is
        // no longer attached.
        Choreographer.getInstance().removeFrameCallback(frameCallback);
        windowManager.removeView(fpsText);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = prefs.edit();
        // apply() saves in the background and records that the meter is no longer running.
        editor.putBoolean("FPS_STATUS", false);
        editor.apply();
    }

    public int onStartCommand(Intent intent, int flags, int startId) {
        int apiVersion = Build.VERSION.SDK_INT;

        Intent notificationIntent = new Intent(this, HomeActivity.class);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,
                notificationIntent, 0);


        Notification notification = null;
        // This channel-less notification is the one used below Android O; from O on it is replaced
        // by one built on the serv_id_22 channel.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, (String) null);
        builder.setSmallIcon(R.drawable.ic_stat_my_logo_1);
        builder.setContentIntent(pendingIntent);
        builder.setColor(Color.parseColor("#F73829"));
        builder.setContentTitle(getString(R.string.fps_noti_title));
        builder.setSound(null);
        builder.setContentText(getString(R.string.fps_service_running));
        notification = builder.build();
        if (apiVersion >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = null;
            String NOTIFICATION_CHANNEL_ID = "serv_id_22";
            String channelName = "app_service_fps_gamezone";
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setDescription("GamesGO - FPS");
            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // Creating a channel that already exists under the same ID does not add a second one,
            // so this can run on every start command.
            notificationManager.createNotificationChannel(notificationChannel);

            notification = new Notification.Builder(this, NOTIFICATION_CHANNEL_ID)

                    .setContentTitle(getString(R.string.fps_noti_title))
                    .setContentText(getString(R.string.fps_service_running))
                    .setSmallIcon(R.drawable.ic_stat_my_logo_1)
                    .setColor(Color.parseColor("#F73829"))
                    .setSound(null)
                    .setContentIntent(pendingIntent)
                    .build();


        }
        // startForeground with ID 121 keeps the notification shown while the service runs.
        // START_STICKY asks the system to recreate the service after killing it, calling
        // onStartCommand again with a null intent, which this method does not read.
        startForeground(121, notification);
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Used only in case of bound services.
        return null;
    }
}
