/*
 * Plays a scanning screen while it ends the background processes of recently used apps. onCreate
 * starts an endless spin of scanImage and a Timer that moves detectiveImage to a random offset
 * each second. Each onResume checks for usage access and either starts UsageKillTask or sends the
 * user to the usage access settings. UsageKillTask reads the packages seen in the last minute and
 * skips those signed like the "android" package, using isPlatformSigned. For each other package it
 * shows the label in cleaningAppText, calls killBackgroundProcesses, and at the end reveals
 * successLayout. A tap on internet_optimizer opens CheckConnect only when some network reports
 * CONNECTED, and onDestroy cancels both the timer and the spin.
 */
package com.mellenex.gamebooster.Activity;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mellenex.gamebooster.R;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import ads.AdLoader;

/**
 * Suppresses the lint warning for the UsageStatsManager interval passed in
 * onResume.
 */
@SuppressLint("WrongConstant")
public class Boostnow extends AppCompatActivity {
    /**
     * Shared by rotateRunnable and onDestroy. It must be assigned in onCreate before the first
     * spin starts, because rotateRunnable reads it on every run.
     */
    public ImageView scanImage;
    /**
     * Passes itself as the end action, so each 2000 ms, 360 degree turn starts the next one and
     * the spin never stops by itself; onDestroy cancels it.
     */
    public Runnable rotateRunnable = new Runnable() {
        @Override
        public void run() {
            scanImage.animate().rotationBy(360).withEndAction(this).setDuration(2000).setInterpolator(new LinearInterpolator()).start();
        }
    };
    /**
     * Read once in onCreate and passed as the start arguments of every TranslateAnimation the
     * timer builds.
     */
    public float detectiveX, detectiveY;
    /**
     * Written only from onProgressUpdate on the UI thread, with the label of the app being
     * handled.
     */
    public TextView cleaningAppText;
    /**
     * Hidden until UsageKillTask's onPostExecute makes it visible.
     */
    public LinearLayout successLayout;
    /**
     * Created in onCreate and cancelled in onDestroy. A cancelled Timer can't be scheduled again,
     * so each onCreate needs a new one.
     */
    public Timer timer;

    @Override
    public void onBackPressed() {
        ExitAdHelper.onBack();
        // finish() is deferred to AdLoader's onComplete callback, so the screen stays open until
        // AdLoader calls back.
        AdLoader.getInstance(Boostnow.this).showAd(Boostnow.this, new AdLoader.ExitCallback() {
            @Override
            public void onComplete() {
                finish();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, or the platform throws. Together
        // with the fullscreen flag it hides the title and the status bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_boostnow);
        ImageView bgScanImage = findViewById(R.id.boot_net__iv_bg_scan);
        ImageView detectiveImage = findViewById(R.id.detective);
        scanImage = findViewById(R.id.boot_net__iv_scan);
        // Only this first turn is started here; every later turn comes from rotateRunnable.
        scanImage.animate().rotationBy(360).withEndAction(rotateRunnable).setDuration(2000).setInterpolator(new LinearInterpolator()).start();

        TextView internet_optimizer = findViewById(R.id.internet_optimizer);
        internet_optimizer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stays false when the service or the network list is null, so both of those cases
                // end in the toast.
                boolean isConnected = false;

                Context context = Boostnow.this;
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                if (connectivityManager != null) {
                    NetworkInfo[] allNetworkInfo = connectivityManager.getAllNetworkInfo();
                    if (allNetworkInfo != null) {
                        int length = allNetworkInfo.length;
                        isConnected = false;
                        int i2 = 0;
                        // Stops at the first entry whose state is CONNECTED. For example, with
                        // [DISCONNECTED, CONNECTED] it exits at index 1 with isConnected true,
                        // while an empty array leaves it false.
                        while (true) {
                            if (i2 >= length) {
                                break;
                            } else if (allNetworkInfo[i2].getState() == NetworkInfo.State.CONNECTED) {
                                isConnected = true;
                                break;
                            } else {
                                i2++;
                            }
                        }
                    }
                }

                if (isConnected) {
                    Intent checkIntent = new Intent(Boostnow.this, CheckConnect.class);
                    startActivity(checkIntent);
                } else {

                    Toast.makeText(Boostnow.this.getApplicationContext(), "internet kapalı", Toast.LENGTH_LONG).show();
                }
            }
        });

        cleaningAppText = findViewById(R.id.cleaning_app);
        successLayout = findViewById(R.id.boost_success_layout);
        // getX and getY are read here in onCreate, so they hold whatever position the view has at
        // this point. The timer reuses these same two values on every tick.
        detectiveX = detectiveImage.getX();
        detectiveY = detectiveImage.getY();

        Button ok_boost = findViewById(R.id.ok_boost);
        ok_boost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(Boostnow.this.getApplicationContext(), "Optimization Successful!", Toast.LENGTH_LONG).show();
                finish();
            }
        });
        // TimerTask runs on the Timer's own thread, so the animation is posted to the UI thread.
        // It first fires after 1 ms, then every 1000 ms, until onDestroy cancels it.
        timer = new Timer();
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Random random = new Random();
                        // Each tick draws two new random ints in 0..99 as end deltas, so the image
                        // lands at a different offset every second. The 1000 ms duration matches
                        // the timer period, so one animation ends as the next begins.
                        TranslateAnimation translateAnimation = new TranslateAnimation(detectiveY, random.nextInt(100), detectiveX, random.nextInt(100));
                        translateAnimation.setDuration(1000);
                        detectiveImage.startAnimation(translateAnimation);
                    }
                });
            }
        }, 1, 1000);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both cancels are needed. The timer thread would otherwise keep posting animations, and a
        // cancelled ViewPropertyAnimator skips its end action, which ends the rotateRunnable
        // chain.
        timer.cancel();
        scanImage.animate().cancel();
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // An empty result from 0 to now is taken to mean
            // usage access has not been granted.
            if (!((UsageStatsManager) getSystemService(USAGE_STATS_SERVICE)).queryUsageStats(UsageStatsManager.INTERVAL_BEST, 0, System.currentTimeMillis()).isEmpty()) {
                // onResume runs again when the user comes back from the settings screen, so
                // granting access there leads straight into UsageKillTask. Each resume with access
                // starts a new task.
                new UsageKillTask().execute();
            } else {
                Toast.makeText(getApplicationContext(), getString(R.string.give_perm), Toast.LENGTH_LONG).show();
                startActivity(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS));
            }
        } catch (Exception e) {
            // Any failure in the check is only logged, and neither branch runs.
            e.printStackTrace();
        }
    }

    /**
     * Compares the first signature of applicationId with the first signature of the "android"
     * package. An unknown package makes getPackageInfo throw NameNotFoundException, which falls
     * through to false.
     */
    public boolean isPlatformSigned(String applicationId) {
        try {
            PackageInfo info = getPackageManager().getPackageInfo(applicationId, PackageManager.GET_SIGNATURES);
            PackageInfo osInfo = getPackageManager().getPackageInfo("android", PackageManager.GET_SIGNATURES);
            if (info != null && info.signatures != null && osInfo.signatures[0].equals(info.signatures[0])) {
                return true;
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        return false;
    }

    /**
     * doInBackground runs off the UI thread. onPreExecute, onProgressUpdate and onPostExecute run
     * on the UI thread, so only those three touch views.
     */
    public class UsageKillTask extends AsyncTask<Void, String, Void> {
        public ActivityManager activityManager;

        public UsageKillTask() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Fetched in onPreExecute so it is ready before doInBackground uses it.
            activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        }

        @Override
        public Void doInBackground(Void... voids) {
            try {
                //Retrieve the usage stats from 1 minute ago
                Date date = new Date();
                UsageStatsManager mUsageStatsManager = (UsageStatsManager) getSystemService(USAGE_STATS_SERVICE);
                List<UsageStats> usageStatsList = mUsageStatsManager.queryUsageStats(UsageStatsManager.INTERVAL_DAILY, date.getTime() - 60000, date.getTime());//1*60*1000

                // A single try wraps the loop, so an exception for one package, such as
                // NameNotFoundException from getApplicationInfo, skips all the remaining packages.
                // onPostExecute still runs, because the method then returns normally.
                for (UsageStats usageStats : usageStatsList) {
                    String packageName = usageStats.getPackageName();
                    if (isPlatformSigned(packageName)) {
                        continue;
                    }
                    ApplicationInfo ai = getPackageManager().getApplicationInfo(packageName, PackageManager.GET_META_DATA);
                    String processName = (String) getPackageManager().getApplicationLabel(ai);

                    String[] progressInfo = new String[]{processName, packageName};
                    // Sends the label and the package name to onProgressUpdate, which shows only
                    // the label.
                    publishProgress(progressInfo);
                    activityManager.killBackgroundProcesses(packageName);
                    // The 90 ms pause spaces out the label updates; for example, 20 packages take
                    // at least 1.8 s.
                    Thread.sleep(90);
                }


            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onProgressUpdate(String... values) {
            super.onProgressUpdate(values);
            cleaningAppText.setText(values[0]);
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Runs after doInBackground returns, whether the loop finished or stopped on an
            // exception.
            successLayout.setVisibility(View.VISIBLE);
        }
    }
}
