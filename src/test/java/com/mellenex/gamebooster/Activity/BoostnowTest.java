/*
 * Tests Boostnow, the screen that kills background apps, with a shadow that records every
 * killBackgroundProcesses call and a helper that installs fake apps with usage stats. When usage
 * stats are present the screen kills each installed app and then shows its success layout; without
 * them it shows a toast and opens the usage-access settings. The optimizer button opens
 * CheckConnect only while a connection exists, and the OK button finishes with a toast.
 * Choreographer frames are paused before each test because the screen's spinners post frames
 * forever, and await from SplashActivityTest runs the looper until the background work has been
 * posted.
 */
package com.mellenex.gamebooster.Activity;

import static com.mellenex.gamebooster.SplashActivityTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import com.mellenex.gamebooster.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowUsageStatsManager;

import java.util.List;
import java.util.HashSet;
import java.util.Set;
import java.util.Vector;

/**
 * The Config swaps Kills in for the default ActivityManager shadow, so each kill is recorded
 * instead of only the last one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = BoostnowTest.Kills.class)
public class BoostnowTest {

    /** Keeps every package killBackgroundProcesses is called with (Robolectric keeps the last). */
    @Implements(ActivityManager.class)
    public static class Kills extends ShadowActivityManager {
        /**
         * Static, so it outlives a single test; every test that reads it clears it first.
         */
        static final List<String> killed = new Vector<>();

        @Implementation
        protected void killBackgroundProcesses(String p) {
            killed.add(p);
        }
    }

    /** Installs an app labelled "L" + package, with usage stats (so usage access) for it. */
    static void app(String pkg) {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo p = new PackageInfo();
        p.packageName = pkg;
        p.applicationInfo = new ApplicationInfo();
        p.applicationInfo.packageName = pkg;
        // Gives each app the label "L" plus its package, for example "Lp.one", which the tests
        // compare with the text the screen shows.
        p.applicationInfo.nonLocalizedLabel = "L" + pkg;
        shadowOf(app.getPackageManager()).installPackage(p);
        UsageStats s = ShadowUsageStatsManager.UsageStatsBuilder.newBuilder().setPackageName(pkg).setLastTimeStamp(Long.MAX_VALUE).build();
        ShadowUsageStatsManager u = shadowOf((UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE));
        // The same stats are registered under both the best and the daily interval, so a query
        // with either interval finds the app.
        u.addUsageStats(UsageStatsManager.INTERVAL_BEST, s);
        u.addUsageStats(UsageStatsManager.INTERVAL_DAILY, s);
    }

    /** Frames wait for the clock: the spinners never stop, so idle() would never end. */
    @Before
    public void pauseFrames() {
        ShadowChoreographer.setPaused(true);
    }

    @Test
    public void usageAccessShowsLabelsKillsEachAppThenSuccess() throws Exception {
        Kills.killed.clear();
        app("p.one");
        app("p.two");
        Boostnow a = Robolectric.buildActivity(Boostnow.class).setup().get();
        // The kills happen off the main thread, so the test polls until the success layout becomes
        // visible.
        await(() -> a.successLayout.getVisibility() == View.VISIBLE);
        // Compared as sets because the order in which the two apps are killed is not fixed.
        assertEquals(Set.of("p.one", "p.two"), new HashSet<>(Kills.killed));
        // The cleaning text ends on the label of whichever app was killed second, for example
        // "Lp.two" when p.two comes last.
        assertEquals("L" + Kills.killed.get(1), a.cleaningAppText.getText().toString());
    }

    @Test
    public void noUsageAccessAsksForIt() {
        // No app() calls here, so no usage stats exist and the screen treats usage access as
        // missing.
        Boostnow a = Robolectric.buildActivity(Boostnow.class).setup().get();
        assertEquals(a.getString(R.string.give_perm), ShadowToast.getTextOfLatestToast());
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(a).getNextStartedActivity().getAction());
    }

    @Test
    public void optimizerNeedsConnectionAndOkFinishesAndStopsMoving() throws Exception {
        ActivityController<Boostnow> c = Robolectric.buildActivity(Boostnow.class).setup();
        Boostnow a = c.get();
        // Consumes the usage-access settings launch made during setup, so the next read sees what
        // the optimizer button starts.
        shadowOf(a).getNextStartedActivity(); // the usage-access settings
        View optimizer = a.findViewById(R.id.internet_optimizer);
        // The shadow connectivity manager reports a connection by default, so this first click
        // opens CheckConnect.
        optimizer.performClick();
        assertEquals(CheckConnect.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // Marking the mobile network as disconnected makes the second click show the offline toast
        // instead of starting an activity.
        shadowOf((ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE)).setNetworkInfo(ConnectivityManager.TYPE_MOBILE,
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, false));
        optimizer.performClick();
        assertEquals("internet kapalı", ShadowToast.getTextOfLatestToast());
        a.findViewById(R.id.ok_boost).performClick();
        assertEquals("Optimization Successful!", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
        // Once destroyed, neither the detective's timed moves nor the spinner go on.
        c.pause().stop().destroy();
        // The animation is cleared after destroy, so a timed move that is still pending would set
        // a new one.
        View detective = a.findViewById(R.id.detective);
        detective.clearAnimation();
        float turned = a.scanImage.getRotation();
        // Sleeping past one second of real time and then idling gives any move scheduled after
        // destroy the chance to run before the check.
        Thread.sleep(1100);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(detective.getAnimation());
        // After 2100 ms of frames the spinner's rotation must not have changed, which shows its
        // animation stopped with the activity.
        CheckConnectTest.frames(2100);
        assertEquals(turned, a.scanImage.getRotation(), 0);
    }
}
