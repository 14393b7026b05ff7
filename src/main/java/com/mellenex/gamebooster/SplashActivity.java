package com.mellenex.gamebooster;

import a3.f_2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.f1_2;

import appspanel.AdLoader;
import appspanel.AppOpenLoadHandler;
import appspanel.DelayedCheck;
import appspanel.PanelActivity;
import appspanel.PanelErrorListener;
import appspanel.PanelResponseListener;

import com.mellenex.gamebooster.Activity.StartActivity;
import com.mellenex.gamebooster.IntroActivity.IntroMainActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

import m2.d_2;
import m2.j_2;
import m2.q;

import n2.g_2;
import n2.k_2;

public class SplashActivity extends PanelActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Window features must be requested before the content is set, or the call throws
        // AndroidRuntimeException.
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

        panelCallback = new PanelCallback() {
            @Override
            public void onPanelReady() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                    }
                }, 1000L);

                // When appOpenStatus is 1, the app-open path runs. Any other value shows the ad
                // through showAd after 4 seconds.
                if (AdLoader.appOpenStatus == 1) {
                    AdLoader adLoader = AdLoader.getInstance(SplashActivity.this);
                    AdLoader.AppOpenListener openListener = new AdLoader.AppOpenListener() {
                        @Override
                        public void onAppOpenFinished() {
                            boolean hasLoggedIn = getSharedPreferences("MyprefsFile", 0).getBoolean("hasLoggedIn", false);
                            // Only the logged-in branch finishes this activity. The intro branch
                            // leaves it on the back stack.
                            if (hasLoggedIn) {

                                Intent intent = new Intent(SplashActivity.this, StartActivity.class);
                                SplashActivity.this.startActivity(intent);
                                SplashActivity.this.finish();
                            } else {
                                Intent intent2 = new Intent(SplashActivity.this, IntroMainActivity.class);
                                SplashActivity.this.startActivity(intent2);
                            }
                        }
                    };
                    Objects.requireNonNull(adLoader);
                    // The listener is stored in the static field first, so both the load handler
                    // and the no-ad branch can reach it.
                    AdLoader.appOpenListener = openListener;
                    // A request is made only when ads and app-open are both on, a unit id is set,
                    // and no ad is loaded yet. Otherwise the app navigates at once.
                    if (AdLoader.adsStatus != 0 && AdLoader.appOpenStatus != 0 && !AdLoader.appOpenAdUnitId.isEmpty() && !AdLoader.isAppOpenLoaded()) {
                        Log.d("AppsPanel", "AppOpen Ad-Request : " + AdLoader.appOpenAdUnitId);
                        String adUnitId = AdLoader.appOpenAdUnitId;
                        f_2.a_2 requestBuilder = new f_2.a_2();
                        c3.a_2.b(SplashActivity.this, adUnitId, new f_2(requestBuilder), 1, new AppOpenLoadHandler(adLoader, SplashActivity.this, openListener));
                    } else {
                        Log.d("AppsPanel", "AppOpen ad is Off");
                        Log.d("AppsPanel", "AppOpen Ad Callback Called");
                        AdLoader.AppOpenListener pending = AdLoader.appOpenListener;
                        if (pending != null) {
                            pending.onAppOpenFinished();
                            // Clearing the field makes this path fire the listener at most once.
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
                                    boolean hasLoggedIn = getSharedPreferences("MyprefsFile", 0).getBoolean("hasLoggedIn", false);
                                    if (hasLoggedIn) {

                                        Intent intent = new Intent(SplashActivity.this, StartActivity.class);
                                        SplashActivity.this.startActivity(intent);
                                        SplashActivity.this.finish();
                                    } else {
                                        Intent intent2 = new Intent(SplashActivity.this, IntroMainActivity.class);
                                        SplashActivity.this.startActivity(intent2);
                                    }
                                }
                            });
                        }
                    }, 4000L);
                }
            }
        };

        AdLoader.preferences = getSharedPreferences(getPackageName(), 0);
        editor = AdLoader.preferences.edit();
        // The default is 1 when the key has never been stored.
        needInternet = AdLoader.preferences.getInt("need_internet", 1);

        handler = new Handler();
        delayedCheck = new DelayedCheck(this, this);
        // The delayed check runs once, 1 second after creation.
        handler.postDelayed(delayedCheck, 1000L);

        prepare(this);

        requestUrl = "https://panel.example/AppsPanel/api/app/response/" + getPackageName();
        requestUrl = f1_2.e(new StringBuilder(), requestUrl, "/release/");
        Calendar calendar = Calendar.getInstance();
        // The day boundary follows Asia/Calcutta whatever the device zone is. Locale.US keeps
        // English month abbreviations for the MMM field.
        calendar.setTimeZone(TimeZone.getTimeZone("Asia/Calcutta"));
        String format = new SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(calendar.getTime());

        // 1 = first launch, 2 = first launch of a new day, 0 = otherwise
        int i = 0;
        // A missing "firsttime" counts as "true". Saving the date here means later launches on the
        // same day produce 0.
        if (AdLoader.preferences.getString("firsttime", "true").equals("true")) {
            i = 1;
            editor.putString("date", format).apply();
            editor.putString("firsttime", "false").apply();

        } else if (!format.equals(AdLoader.preferences.getString("date", ""))) {
            i = 2;
            editor.putString("date", format).apply();
        }

        // The flag is appended right after "/release/", for example ".../release/2".
        requestUrl = requestUrl + i;
        Log.d("AppsPanel", requestUrl);

        n2.a_2 network = new n2.a_2(new n2.f_2());

        Context applicationContext = this.getApplicationContext();

        k_2 cacheSupplier = new k_2(applicationContext);
        // Any dispatcher threads already present are stopped before new ones start, so no two
        // threads read the same queues. The flag is set before the interrupt so that the thread
        // sees it when it wakes.
        q requestQueue = new q(new n2.c_2(cacheSupplier), network);
        d_2 socketDispatcher = requestQueue.i;
        if (socketDispatcher != null) {
            socketDispatcher.i = true;
            socketDispatcher.interrupt();
        }
        for (j_2 dispatcher : requestQueue.h) {
            if (dispatcher != null) {
                dispatcher.i = true;
                dispatcher.interrupt();
            }
        }
        d_2 cacheDispatcher = new d_2 (requestQueue.c, requestQueue.d, requestQueue.e, requestQueue.g);

        requestQueue.i = cacheDispatcher;
        cacheDispatcher.start();
        // One network dispatcher is started for each slot of h, so the array length fixes the
        // thread count.
        int index = 0;
        while (true) {
            j_2[] dispatchers = requestQueue.h;
            if (index < dispatchers.length) {
                j_2 dispatcher2 = new j_2 (requestQueue.d, requestQueue.f, requestQueue.e, requestQueue.g);
                dispatchers[index] = dispatcher2;
                dispatcher2.start();
                index++;
            } else {
                g_2 request = new g_2(1, requestUrl, null, new PanelResponseListener(this, this, panelCallback), new PanelErrorListener(this, panelCallback));
                // With m false, the request goes straight to d, which the network dispatchers
                // read, and never to the cache queue c.
                request.m = false;
                request.l = requestQueue;
                // The dispatcher threads are already running, so b is changed only under its lock.
                synchronized (requestQueue.b) {
                    requestQueue.b.add(request);
                }
                // Sequence numbers come from an atomic counter. The first request gets 1.
                request.k = Integer.valueOf(requestQueue.a.incrementAndGet());
                request.b("add-to-queue");


                requestQueue.a(request, 0);
                if (!request.m) {
                    requestQueue.d.add(request);
                    // The loop ends only through these returns, which also exit onCreate.
                    return;
                } else {
                    requestQueue.c.add(request);
                    return;
                }
            }
        }


    }
}
