/*
 * Checks the videos tab's BoosterFragment: its cooler button opens CoolerActivity, and its two
 * overlay switches start and stop FpsService and PingService while setting their preference flags.
 * It relies on BoostFragmentTest's helpers for building the activity, reading preferences and
 * popping started or stopped services.
 */
package app.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import androidx.appcompat.widget.SwitchCompat;

import com.mellenex.gamebooster.Activity.CoolerActivity;
import com.mellenex.gamebooster.Activity.HomeActivity;
import com.mellenex.gamebooster.R;
import com.mellenex.gamebooster.fps.FpsService;
import com.mellenex.gamebooster.pingdata.PingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BoosterFragmentTest {

    /**
     * The first click must start the service and store flag as true, and the second must stop that
     * same service; the flag after the stop is not checked here.
     */
    static void toggle(SwitchCompat overlay, Class<?> service, String flag) {
        overlay.performClick();
        assertEquals(service.getName(), BoostFragmentTest.started());
        assertTrue(BoostFragmentTest.prefs().getBoolean(flag, false));
        overlay.performClick();
        assertEquals(service.getName(), BoostFragmentTest.stopped());
    }

    @Test
    public void coolerOpensAndSwitchesRunTheOverlays() {
        // The menu_videos tab is the one that hosts BoosterFragment.
        HomeActivity home = BoostFragmentTest.home(R.id.menu_videos);
        BoosterFragment booster = home.boosterFragment;
        booster.getView().findViewById(R.id.btn_cooler).performClick();
        assertEquals(CoolerActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        toggle(booster.fpsSwitch, FpsService.class, "FPS_STATUS");
        toggle(booster.pingSwitch, PingService.class, "PING_STATUS_MNTR");
    }
}
