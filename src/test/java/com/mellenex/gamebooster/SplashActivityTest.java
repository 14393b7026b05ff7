/*
 * Tests where SplashActivity sends the user and the request URL it builds, and provides await for
 * the other tests. Without hasLoggedIn it ends on IntroMainActivity even when the remote panel
 * cannot be reached; with the flag it opens StartActivity, finishes, and its requestUrl ends in
 * /release/1 on a first launch, /release/2 when the stored date is from another day and /release/0
 * on a later launch on the same day.
 */
package com.mellenex.gamebooster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.mellenex.gamebooster.Activity.StartActivity;
import com.mellenex.gamebooster.IntroActivity.IntroMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.Supplier;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /** Runs the looper until {@code done} gives neither null nor false; other threads post the work. */
    public static <T> T await(Supplier<T> done) throws InterruptedException {
        // Up to 300 tries, each sleeping 20 ms of real time and advancing the looper 100 ms, so it
        // gives up after about 6 s of real time and 30 s of looper time.
        for (int i = 0; i < 300; i++) {
            T t = done.get();
            // Works for Boolean suppliers, where false means not yet, and for object suppliers,
            // where null means not yet.
            if (t != null && !t.equals(false)) {
                return t;
            }
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        throw new AssertionError("timed out");
    }

    static String nextActivity(SplashActivity splash) throws InterruptedException {
        // getNextStartedActivity returns null until an activity has been started, so the first
        // intent it gives back is returned and also consumed.
        Intent next = await(shadowOf(splash)::getNextStartedActivity);
        return next.getComponent().getClassName();
    }

    @Test
    public void firstRunWithPanelUnreachableEndsOnIntro() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(IntroMainActivity.class.getName(), nextActivity(splash));
    }

    @Test
    public void loggedInOpensStartAndFlagsFirstLaunchNewDayAndSameDay() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("MyprefsFile", 0).edit().putBoolean("hasLoggedIn", true).commit();
        // Nothing is stored in the date preference yet, so this launch counts as the first.
        assertTrue(launch().endsWith("/release/1"));
        // An older date in the preference file named after the package makes the next launch a new
        // day, and the launch after that falls on the same day.
        app.getSharedPreferences(app.getPackageName(), 0).edit().putString("date", "01-Jan-2000").commit();
        assertTrue(launch().endsWith("/release/2"));
        assertTrue(launch().endsWith("/release/0"));
    }

    static String launch() throws InterruptedException {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(StartActivity.class.getName(), nextActivity(splash));
        assertTrue(splash.isFinishing());
        return splash.requestUrl;
    }
}
