/*
 * Tests CheckConnect: after setup the success layout is still hidden after 6 s of frames and shown
 * once 10 s have passed, the four scan texts then hold the safe descriptions, and the back icon
 * finishes the activity. frames() advances the paused clock 16 ms at a time, and BoostnowTest and
 * CoolerActivityTest reuse it to show that animations stop after destroy.
 */
package com.mellenex.gamebooster.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.mellenex.gamebooster.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CheckConnectTest {

    /** Frames wait for the clock: the spinners never stop, so idle() would never end. */
    @Before
    public void pauseFrames() {
        ShadowChoreographer.setPaused(true);
    }

    @Test
    public void successAfterSecondPassWithSafeTextsAndBackIconFinishes() {
        CheckConnect a = Robolectric.buildActivity(CheckConnect.class).setup().get();
        // The 6000 ms and 4000 ms steps bracket the moment the second scan pass completes.
        frames(6000);
        assertEquals(View.GONE, a.successLayout.getVisibility());
        frames(4000);
        assertEquals(View.VISIBLE, a.successLayout.getVisibility());
        // Joining all four expected strings and all four shown texts checks every line with one
        // assertion.
        assertEquals(a.getString(R.string.ckeck_safe_des_1) + a.getString(R.string.ckeck_safe_des_2)
                + a.getString(R.string.ckeck_safe_des_3) + a.getString(R.string.ckeck_safe_des_4),
                "" + a.scanText1.getText() + a.scanText2.getText() + a.scanText3.getText() + a.scanText4.getText());
        a.findViewById(R.id.check_connect__iv_back).performClick();
        assertTrue(a.isFinishing());
    }

    /** idleFor moves the clock first, so one frame runs per call: step frame by frame. */
    static void frames(int millis) {
        // Rounds up to whole frames: 2100 ms gives 132 steps of 16 ms, which is 2112 ms of clock.
        for (int ms = 0; ms < millis; ms += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }
}
