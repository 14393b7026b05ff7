/*
 * Drives the boost tab of HomeActivity under Robolectric and checks what its switches do: which
 * service each click starts or stops, which preference flags it writes, and how the overlay
 * permission and the root modes gate that. The static helpers build the activity on a chosen tab,
 * drain the main looper, read the default shared preferences and pop the next started or stopped
 * service, and BoosterFragmentTest reuses them. Started and stopped services are recorded in
 * queues, so each started() or stopped() call consumes one entry, and calls must follow the order
 * in which the fragment issued the starts and stops.
 */
package app.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;

import androidx.appcompat.widget.SwitchCompat;

import com.mellenex.gamebooster.Activity.HomeActivity;
import com.mellenex.gamebooster.R;
import com.mellenex.gamebooster.services.FloatingViewServiceCrosshair;
import com.mellenex.gamebooster.services.RootBoostService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BoostFragmentTest {

    /**
     * The same default preference store the fragment reads and writes, so a test can seed flags
     * before building the activity and check them after a click.
     */
    static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    static void idle() {
        // Runs everything already posted to the main looper, such as a fragment swap or a
        // delivered activity result, so assertions see its effect.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens HomeActivity and taps the given bottom tab. */
    static HomeActivity home(int tab) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Selecting the tab makes the activity swap fragments, and the swap is applied only once
        // the main looper runs, hence the idle before the fragment is read.
        home.bottomNav.setSelectedItemId(tab);
        idle();
        return home;
    }

    static String started() {
        // Each call removes the oldest recorded start, so two starts need two calls.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName();
    }

    static String stopped() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName();
    }

    @Test
    public void crosshairSwitchRunsOverlayWithPermission() {
        // With overlay permission granted, the click starts the overlay service directly instead
        // of opening the settings screen.
        ShadowSettings.setCanDrawOverlays(true);
        SwitchCompat crosshair = home(R.id.menu_boost).boostFragment.crosshairSwitch;
        crosshair.performClick();
        assertEquals(FloatingViewServiceCrosshair.class.getName(), started());
        // The default passed to getBoolean is the opposite of the expected value, so a missing key
        // fails the assertion as well as a wrong one.
        assertTrue(prefs().getBoolean("crosshairState", false));
        crosshair.performClick();
        assertEquals(FloatingViewServiceCrosshair.class.getName(), stopped());
        assertFalse(prefs().getBoolean("crosshairState", true));
    }

    @Test
    public void crosshairWithoutPermissionAsksAndDenialTurnsItOff() {
        // Without overlay permission, the click sends the user to the system screen for granting
        // it instead of starting the service.
        ShadowSettings.setCanDrawOverlays(false);
        HomeActivity home = home(R.id.menu_boost);
        home.boostFragment.crosshairSwitch.performClick();
        Intent ask = shadowOf(home).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, ask.getAction());
        // The request is scoped to the app's own package through a package: URI.
        assertEquals("package:com.mellenex.gamebooster", ask.getDataString());
        // A cancelled result stands for the user refusing; the idle lets the activity pass it to
        // the fragment, which unchecks the switch and shows the denial toast.
        shadowOf(home).receiveResult(ask, Activity.RESULT_CANCELED, null);
        idle();
        assertFalse(home.boostFragment.crosshairSwitch.isChecked());
        assertEquals("Permission Denied", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Clicking one root switch must uncheck the other, start RootBoostService, store key as true
     * and offKey as false.
     */
    static void turnOn(SwitchCompat on, SwitchCompat off, String key, String offKey) {
        on.performClick();
        assertFalse(off.isChecked());
        assertEquals(RootBoostService.class.getName(), started());
        assertTrue(prefs().getBoolean(key, false));
        assertFalse(prefs().getBoolean(offKey, true));
    }

    @Test
    public void rootModesWithAdshowdAreExclusive() {
        // adshowd must be true for the root switches to start anything; the last test leaves it
        // unset and sees no service start.
        prefs().edit().putBoolean("adshowd", true).commit();
        BoostFragment boost = home(R.id.menu_boost).boostFragment;
        turnOn(boost.rootModeSwitchView, boost.rootModeSwitch2View, "root1", "root2");
        // Moving to the second mode starts the service again, and the earlier run is stopped,
        // which is checked right after.
        turnOn(boost.rootModeSwitch2View, boost.rootModeSwitchView, "root2", "root1");
        assertEquals(RootBoostService.class.getName(), stopped());
        // Switching back shows that the exclusivity holds in both directions.
        turnOn(boost.rootModeSwitchView, boost.rootModeSwitch2View, "root1", "root2");
    }

    @Test
    public void rootModesResetUnlessServiceRunsAndNeedAdshowd() {
        // Both flags stored as true together with a RootBoostService reported as running, so the
        // fragment keeps both switches checked when it is created.
        prefs().edit().putBoolean("root1", true).putBoolean("root2", true).commit();
        ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
        info.service = new ComponentName(RuntimeEnvironment.getApplication(), RootBoostService.class);
        ActivityManager am = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(am).setServices(List.of(info));
        HomeActivity home = home(R.id.menu_boost);
        BoostFragment boost = home.boostFragment;
        assertTrue(boost.rootModeSwitchView.isChecked() && boost.rootModeSwitch2View.isChecked());
        // With no running service reported, leaving the tab and coming back makes the fragment
        // re-read its state, and it resets both switches and both flags to false.
        shadowOf(am).setServices(List.of());
        home.bottomNav.setSelectedItemId(R.id.menu_about);
        idle();
        home.bottomNav.setSelectedItemId(R.id.menu_boost);
        idle();
        assertFalse(boost.rootModeSwitchView.isChecked() || boost.rootModeSwitch2View.isChecked());
        assertFalse(prefs().getBoolean("root1", true) || prefs().getBoolean("root2", true));
        // adshowd was never set in this test, so the click starts no service and the queue stays
        // empty.
        boost.rootModeSwitchView.performClick();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
    }
}
