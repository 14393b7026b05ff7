/*
 * Runs a CPU cooler screen. Two fan images spin without end through fanRotateRunnable while
 * onCreate checks for usage access. With access, ProcessKillTask shows snowLayout and walks up to
 * 64 running tasks and 64 running services. For each it calls killBackgroundProcesses on the
 * package and shows its label in appNameText, then swaps snowLayout for completeLayout. Without
 * access it shows instructions, opens the usage access settings and finishes; onDestroy cancels
 * both fan spins, and the back key finishes only after AdLoader's callback.
 */
package com.mellenex.gamebooster.Activity;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.usage.UsageStatsManager;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mellenex.gamebooster.R;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

import ads.AdLoader;

/**
 * Suppresses the lint warning for the UsageStatsManager interval passed in
 * onCreate.
 */
@SuppressLint("WrongConstant")
public class CoolerActivity extends AppCompatActivity {
    public ImageView fanImage2, fanRotateImage;
    public TextView appNameText;
    /**
     * Appears only when ProcessKillTask's onPostExecute runs.
     */
    public LinearLayout completeLayout;
    /**
     * Visible only while ProcessKillTask runs, from onPreExecute to onPostExecute.
     */
    public FrameLayout snowLayout;
    /**
     * Restarts both fans with a 2000 ms full turn each time one of their spins ends, until
     * onDestroy cancels them.
     */
    public Runnable fanRotateRunnable = new Runnable() {
        @Override
        public void run() {
            fanRotateImage.animate().rotationBy(360).withEndAction(this).setDuration(2000).setInterpolator(new LinearInterpolator()).start();
            fanImage2.animate().rotationBy(360).withEndAction(this).setDuration(2000).setInterpolator(new LinearInterpolator()).start();
        }
    };

    @Override
    public void onBackPressed() {
        ExitAdHelper.onBack();
        // finish() waits for AdLoader's onComplete.
        AdLoader.getInstance(CoolerActivity.this).showAd(CoolerActivity.this, new AdLoader.ExitCallback() {
            @Override
            public void onComplete() {
                finish();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        fanRotateImage.animate().cancel();
        // Cancelling skips the end actions, so fanRotateRunnable stops restarting the fans.
        fanImage2.animate().cancel();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cooler);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        fanImage2 = findViewById(R.id.img_fan_2);
        fanRotateImage = findViewById(R.id.img_fan_rotate);
        snowLayout = findViewById(R.id.snow_layout);
        completeLayout = findViewById(R.id.complete_cooling_layout);
        appNameText = findViewById(R.id.cleaning_app_name);
        // Both first spins share one end action, so the first one to end already restarts both
        // fans.
        fanRotateImage.animate().rotationBy(360).withEndAction(fanRotateRunnable).setDuration(2000).setInterpolator(new LinearInterpolator()).start();
        fanImage2.animate().rotationBy(360).withEndAction(fanRotateRunnable).setDuration(2000).setInterpolator(new LinearInterpolator()).start();
        Button ok_cool = findViewById(R.id.ok_cool);
        ok_cool.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(CoolerActivity.this.getApplicationContext(), "CPU Cooler Successful!", Toast.LENGTH_LONG).show();
                finish();
            }
        });

        // An empty result is taken to mean no usage access.
        // The check runs only here in onCreate, not on resume.
        try {
            if (!((UsageStatsManager) getSystemService(USAGE_STATS_SERVICE)).queryUsageStats(UsageStatsManager.INTERVAL_BEST, 0, System.currentTimeMillis()).isEmpty()) {
                new CoolerActivity.ProcessKillTask().execute();
            } else {
                Toast.makeText(getApplicationContext(), "To continue;\n" +
                        "1) Find the application from the list,\n" +
                        "2) Allow by following the necessary instructions,\n" +
                        "3) Return to the application", Toast.LENGTH_LONG).show();
                startActivity(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS));
                // Closes this screen so that, once access is granted, opening it again runs this
                // check in a new onCreate.
                finish();
            }
        } catch (Exception e) {
            // A failure here is only logged; the fans keep spinning and no task starts.
            e.printStackTrace();
        }
    }

    public class ProcessKillTask extends AsyncTask<Void, String, Void> {
        public ActivityManager activityManager;
        /**
         * Upper bound passed to both getRunningTasks and getRunningServices, so each loop handles
         * at most 64 entries.
         */
        public int maxEntries = 64;

        public ProcessKillTask() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
            // Shown on the UI thread before doInBackground starts.
            snowLayout.setVisibility(View.VISIBLE);
        }

        @Override
        public Void doInBackground(Void... voids) {
            try {
                final List<ActivityManager.RunningTaskInfo> activeAppTasks = activityManager.getRunningTasks(maxEntries);
                final List<ActivityManager.RunningServiceInfo> servicesList = activityManager.getRunningServices(maxEntries);

                String processName;
                // Each entry waits 50 ms, kills by package name, then looks up the label to show.
                // For example, 10 tasks and 20 services take at least 1.5 s.
                for (ActivityManager.RunningTaskInfo rti : activeAppTasks) {
                    Thread.sleep(50);
                    activityManager.killBackgroundProcesses(rti.baseActivity.getPackageName());

                    ApplicationInfo ai = getPackageManager().getApplicationInfo(rti.baseActivity.getPackageName(), PackageManager.GET_META_DATA);
                    processName = (String) getPackageManager().getApplicationLabel(ai);
                    publishProgress(new String[]{processName});
                }//Clean Foreground Tasks

                // A package that appears in both lists is killed and shown twice, once in each
                // loop.
                for (ActivityManager.RunningServiceInfo rsi : servicesList) {
                    Thread.sleep(50);

                    activityManager.killBackgroundProcesses(rsi.service.getPackageName());

                    ApplicationInfo ai = getPackageManager().getApplicationInfo(rsi.service.getPackageName(), PackageManager.GET_META_DATA);
                    processName = (String) getPackageManager().getApplicationLabel(ai);
                    publishProgress(new String[]{processName});
                }//Clean Background Services
            } catch (Exception e) {
                // Both loops share one try, so an exception for any entry skips all the rest,
                // including every service if it happens in the first loop. onPostExecute still
                // runs.
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onProgressUpdate(String... values) {
            super.onProgressUpdate(values);
            // values[0] is the single label sent by publishProgress.
            appNameText.setText(values[0]);
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            snowLayout.setVisibility(View.GONE);
            completeLayout.setVisibility(View.VISIBLE);
        }
    }
}
