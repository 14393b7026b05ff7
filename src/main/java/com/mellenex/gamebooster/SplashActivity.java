/*
 * Full-screen splash that sets up ads, asks the remote panel for app settings and then moves on to
 * the start or intro screen. onCreate creates panelCallback first and hands it to both network
 * listeners. Its onPanelReady either loads an app-open ad or, after a delay, shows an ad through
 * AdLoader. Every path that ends in a finish callback opens StartActivity when the "hasLoggedIn"
 * flag is set and IntroMainActivity otherwise, then finishes this activity. State is shared
 * through AdLoader's static fields and the fields inherited from PanelActivity.
 */
package com.mellenex.gamebooster;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import appspanel.AdLoader;
import appspanel.AppOpenLoadHandler;
import appspanel.DelayedCheck;
import appspanel.PanelActivity;
import appspanel.PanelErrorListener;
import appspanel.PanelResponseListener;

import c3.AppOpenAd;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.android.gms.ads.AdRequest;
import com.mellenex.gamebooster.Activity.StartActivity;
import com.mellenex.gamebooster.IntroActivity.IntroMainActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

public class SplashActivity extends PanelActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // The window feature and full-screen flag are set before content is added, since
        // requestWindowFeature throws once setContentView has run.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

            }
        }, 1500L);


        AdLoader.getInstance(this).initialize(SplashActivity.this);

        // Must be assigned before the request at the end of onCreate is built, because both
        // listeners receive this callback.
        panelCallback = new PanelCallback() {
            @Override
            public void onPanelReady() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                    }
                }, 1000L);

                // An app-open status of 1 takes the app-open path; any other value shows an ad
                // through showAd after a 4000 ms delay.
                if (AdLoader.appOpenStatus == 1) {
                    AdLoader adLoader = AdLoader.getInstance(SplashActivity.this);
                    AdLoader.AppOpenListener openListener = new AdLoader.AppOpenListener() {
                        @Override
                        public void onAppOpenFinished() {
                            boolean hasLoggedIn = getSharedPreferences("MyprefsFile", MODE_PRIVATE).getBoolean("hasLoggedIn", false);
                            // Both branches finish this activity, so back never returns to it.
                            if (hasLoggedIn) {

                                Intent intent = new Intent(SplashActivity.this, StartActivity.class);
                                SplashActivity.this.startActivity(intent);
                                SplashActivity.this.finish();
                            } else {
                                Intent intent2 = new Intent(SplashActivity.this, IntroMainActivity.class);
                                SplashActivity.this.startActivity(intent2);
                                SplashActivity.this.finish();
                            }
                        }
                    };
                    Objects.requireNonNull(adLoader);
                    // Stored statically so that the branch below, which does not load an ad, can
                    // fire it at once.
                    AdLoader.appOpenListener = openListener;
                    // An ad is requested only when ads and app-open are on, a unit id is set and
                    // no app-open ad is already loaded; otherwise the user moves on at once.
                    if (AdLoader.adsStatus != 0 && AdLoader.appOpenStatus != 0 && !AdLoader.appOpenAdUnitId.isEmpty() && !AdLoader.isAppOpenLoaded()) {
                        Log.d("AppsPanel", "AppOpen Ad-Request : " + AdLoader.appOpenAdUnitId);
                        String adUnitId = AdLoader.appOpenAdUnitId;
                        AdRequest.Builder requestBuilder = new AdRequest.Builder();
                        AppOpenAd.load(SplashActivity.this, adUnitId, new AdRequest(requestBuilder), 1, new AppOpenLoadHandler(adLoader, SplashActivity.this, openListener));
                    } else {
                        Log.d("AppsPanel", "AppOpen ad is Off");
                        Log.d("AppsPanel", "AppOpen Ad Callback Called");
                        // The stored listener is fired once and then cleared, so a later run
                        // cannot route the user a second time.
                        AdLoader.AppOpenListener pending = AdLoader.appOpenListener;
                        if (pending != null) {
                            pending.onAppOpenFinished();
                            AdLoader.appOpenListener = null;
                        }
                    }
                } else {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            AdLoader.getInstance(SplashActivity.this).showAd(SplashActivity.this, new AdLoader.AdListener() {
                                @Override
                                public void onAdFinished() {
                                    // Same routing as the app-open path: logged-in users go to
                                    // StartActivity, others to IntroMainActivity.
                                    boolean hasLoggedIn = getSharedPreferences("MyprefsFile", MODE_PRIVATE).getBoolean("hasLoggedIn", false);
                                    if (hasLoggedIn) {

                                        Intent intent = new Intent(SplashActivity.this, StartActivity.class);
                                        SplashActivity.this.startActivity(intent);
                                        SplashActivity.this.finish();
                                    } else {
                                        Intent intent2 = new Intent(SplashActivity.this, IntroMainActivity.class);
                                        SplashActivity.this.startActivity(intent2);
                                        SplashActivity.this.finish();
                                    }
                                }
                            });
                        }
                    }, 4000L);
                }
            }
        };

        // Ad settings live in preferences named after the package; "need_internet" defaults to 1
        // when it has never been stored.
        AdLoader.preferences = getSharedPreferences(getPackageName(), MODE_PRIVATE);
        editor = AdLoader.preferences.edit();
        needInternet = AdLoader.preferences.getInt("need_internet", 1);

        handler = new Handler();
        delayedCheck = new DelayedCheck(this, this);
        // DelayedCheck runs on the main thread 1000 ms after onCreate.
        handler.postDelayed(delayedCheck, 1000L);

        prepare(this);

        requestUrl = "https://panel.example/AppsPanel/api/app/response/" + getPackageName();
        requestUrl = requestUrl + "/release/";
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getTimeZone("Asia/Calcutta"));
        // The date is formatted in a fixed time zone with Locale.US month names, so the day change
        // does not depend on the device's settings.
        String format = new SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(calendar.getTime());

        // 1 = first launch, 2 = first launch of a new day, 0 = otherwise
        int i = 0;
        // A missing "firsttime" key counts as "true". First launch: i = 1 and the date is stored.
        // A second launch that day gives 0, and the first launch of the next day gives 2.
        if (AdLoader.preferences.getString("firsttime", "true").equals("true")) {
            i = 1;
            editor.putString("date", format).apply();
            editor.putString("firsttime", "false").apply();

        } else if (!format.equals(AdLoader.preferences.getString("date", ""))) {
            // The stored date is updated so that later launches on the same day report 0.
            i = 2;
            editor.putString("date", format).apply();
        }

        // The path ends in "/release/" followed by that single digit.
        requestUrl = requestUrl + i;
        Log.d("AppsPanel", requestUrl);

        Context applicationContext = this.getApplicationContext();

        // The queue is built by hand, with a disk cache in a "volley" folder under the app's cache
        // directory and HurlStack for HTTP.
        RequestQueue requestQueue = new RequestQueue(new DiskBasedCache(new File(applicationContext.getCacheDir(), "volley")), new BasicNetwork(new HurlStack()));
        requestQueue.start();
        // The queue serves this one request, so its threads stop once the request is finished.
        requestQueue.addRequestFinishedListener(new RequestQueue.RequestFinishedListener<Object>() {
            @Override
            public void onRequestFinished(Request<Object> finished) {
                requestQueue.stop();
            }
        });
        // POST with no body; both listeners get panelCallback and this activity, and the error
        // listener also gets the callback, so a failed request is handled too.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, requestUrl, null, new PanelResponseListener(this, this, panelCallback), new PanelErrorListener(this, panelCallback));
        // The panel's answer is never taken from the cache.
        request.setShouldCache(false);
        // The request is added only after the finish listener is registered, so the queue is
        // always stopped once the request ends.
        requestQueue.add(request);
    }
}
