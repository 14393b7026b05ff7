/*
 * Runs a network-latency overlay as a started foreground service. onCreate adds a TextView overlay
 * and starts the first PingTask. Each task pings once in the background and publishes the result
 * to the overlay on the main thread. When a task finishes normally, it starts the next one and
 * stores it in pingTask, so the loop continues until onDestroy cancels the current task.
 * onStartCommand promotes the service with a notification that opens HomeActivity. Connectivity is
 * checked before each ping through isInternetAvailable.
 */
package com.mellenex.gamebooster.pingdata;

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
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;

import com.mellenex.gamebooster.Activity.HomeActivity;
import com.mellenex.gamebooster.R;

import java.net.UnknownHostException;

import ping.PingPreferences;
import ping.PingRequest;
import ping.PingResponse;

/**
 * Foreground service with a text overlay near the top-left that shows the ping time to google.com,
 * refreshed by a chain of PingTasks. On destroy it cancels the running task, removes the overlay
 * and stores PING_STATUS_MNTR as false.
 */
@SuppressLint("WrongConstant")
public class PingService extends Service {
    public WindowManager windowManager;
    public TextView pingText;
    /**
     * Always the most recent task in the chain, because onPostExecute swaps in the next one;
     * onDestroy relies on this to cancel the live task. Both run on the main thread, so the swap
     * and the cancel never interleave.
     */
    public PingTask pingTask;

    public void onDestroy() {
        super.onDestroy();
        // A cancelled task publishes nothing more and does not start the next one.
        pingTask.cancel(true);
        windowManager.removeView(pingText);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("PING_STATUS_MNTR", false);
        editor.apply();
    }


    public int onStartCommand(Intent intent, int flags, int startId) {

        Intent notificationIntent = new Intent(this, HomeActivity.class);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,
                notificationIntent, 0);
        Notification notification = null;
        // Below Android O this channel-less notification is posted; on O and later it is replaced
        // by one on the serv_id_23 channel, created here with high importance.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, (String) null);
        builder.setSmallIcon(R.drawable.ic_baseline_wifi_24);
        builder.setContentIntent(pendingIntent);
        builder.setColor(Color.parseColor("#F73829"));
        builder.setContentTitle("Ping Monitor");
        builder.setSound(null);
        builder.setContentText("Ping Monitor running. Tap to info");
        notification = builder.build();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = null;
            String NOTIFICATION_CHANNEL_ID = "serv_id_23";
            String channelName = "app_service_ping_hypbst";
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setDescription("GFX Tool - PING");
            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(notificationChannel);

            notification = new Notification.Builder(this, NOTIFICATION_CHANNEL_ID)

                    .setContentTitle("Ping Monitor")
                    .setContentText("Ping Monitor running. Tap to info")
                    .setSmallIcon(R.drawable.ic_baseline_wifi_24)
                    .setColor(Color.parseColor("#F73829"))
                    .setSound(null)
                    .setContentIntent(pendingIntent)
                    .build();


        }
        // ID 122 differs from the 121 used by FpsService, so both notifications can be shown at
        // the same time.
        startForeground(122, notification);
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Used only in case of bound services.
        return null;
    }

    public void onCreate() {
        super.onCreate();
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        pingText = new TextView(this);
        pingText.setTextSize(14);
        // The text and colour match the defaults onProgressUpdate falls back to, so the look does
        // not jump at the first update.
        pingText.setText("N/A");
        pingText.setTypeface(null, Typeface.BOLD);
        pingText.setTextColor(Color.parseColor("#F73829"));
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();

        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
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
        // These flags replace the constructor's; the overlay takes no focus and no touches.
        params.flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        params.format = PixelFormat.TRANSLUCENT;

        // LEFT gravity places the overlay 20 px from the left edge and 40 px from the top.
        params.gravity = Gravity.TOP | Gravity.LEFT;
        params.x = 20;
        params.y = 40;

        windowManager.addView(pingText, params);
        pingTask = new PingTask();
        // This first run must come after addView, because its progress updates write to pingText.
        pingTask.execute((Void) null);

    }




    // Measures the ping once; each finished run starts the next one.
    public class PingTask extends AsyncTask<Void, String, Void> {
        /**
         * Built in onPreExecute on the main thread before doInBackground starts, then read on
         * every progress update.
         */
        public PingPreferences preferences;

        public void onPreExecute() {
            super.onPreExecute();
            preferences = new PingPreferences(getApplicationContext());
        }

        public Void doInBackground(Void... voids) {
            boolean isInternetAvailable = isInternetAvailable();
            if (isInternetAvailable) {

                try {
                    PingRequest pingRequest = new PingRequest();
                    pingRequest.host = "google.com";

                    int timeoutInMillis = 1000;
                    // Math.max keeps the timeout at 1000 ms or more; with timeoutInMillis at 1000
                    // it is exactly 1000.
                    pingRequest.config.timeoutMillis = Math.max(timeoutInMillis, 1000);

                    PingResponse response = pingRequest.send();
                    // %.0f rounds to whole milliseconds, so a time of 23.6 is shown as "24ms".
                    publishProgress(String.format("%.0f", response.timeMillis) +  "ms");
                } catch (UnknownHostException e) {
                    e.printStackTrace();
                    // A host that cannot be resolved shows N/A, but the run still waits the second
                    // below before the next one starts.
                    publishProgress("N/A");
                }
                try {
                    // The sleep paces the loop to about one ping per second plus the ping's own
                    // time. The offline branch skips it, so without a connection the next task
                    // starts at once.
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            } else {
                publishProgress("N/A");
            }
            return null;
        }

        public void onProgressUpdate(String... values) {
            super.onProgressUpdate(values);
            pingText.setText(values[0]);
            // Colour and size are read again on every update, so theme values saved through
            // PingPreferences show at the next ping without restarting the service; the fallbacks
            // match onCreate.
            pingText.setTextColor(Color.parseColor(preferences.sharedPreferences.getString("CURRENT_PING_THEME_COLOR", "#F73829")));
            pingText.setTextSize(preferences.sharedPreferences.getInt("CURRENT_PING_THEME_TEXT_SIZE", 14));
        }




        public void onCancelled(Void aVoid) {
            super.onCancelled(aVoid);
        }

        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Starting the next task here, on the main thread after doInBackground has returned,
            // means at most one ping is in flight at a time.
            pingTask = new PingTask();
            pingTask.execute((Void) null);
        }
    }

    /**
     * Returns true only when there is an active network that reports itself connected. No network,
     * a disconnected one, or any exception (which is logged) gives false. It is called from
     * doInBackground, off the main thread.
     */
    private boolean isInternetAvailable() {
        try {
            ConnectivityManager connectivityManager =
                    (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            return networkInfo != null && networkInfo.isConnected();
        } catch (Exception e) {
            Log.e("isInternetAvailable:", e.toString());
            return false;
        }
    }

}
