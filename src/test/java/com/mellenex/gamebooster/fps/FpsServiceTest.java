/*
 * Tests FpsService: starting it adds fpsText as an overlay window showing "Waiting...", and the
 * service runs in the foreground with notification 121 and the FPS title. After two seconds of
 * frames the text shows a positive count such as "60 FPS". Destroying it removes the overlay,
 * clears FPS_STATUS and stops further updates.
 */
package com.mellenex.gamebooster.fps;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;

import com.mellenex.gamebooster.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FpsServiceTest {

    /** Frames wait for the clock: the frame counter never stops, so idle() would never end. */
    @Before
    public void pauseFrames() {
        ShadowChoreographer.setPaused(true);
    }

    @Test
    public void overlayCountsFramesAndNotificationUntilDestroy() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // The flag is set before the start, as the fragment's switch would set it.
        prefs.edit().putBoolean("FPS_STATUS", true).commit();
        ServiceController<FpsService> service = Robolectric.buildService(FpsService.class).create().startCommand(0, 1);
        FpsService fps = service.get();
        ShadowWindowManagerImpl windows = Shadow.extract(fps.windowManager);
        assertEquals(List.of(fps.fpsText), windows.getViews());
        assertEquals("Waiting...", fps.fpsText.getText().toString());
        assertEquals(121, shadowOf(fps).getLastForegroundNotificationId());
        assertEquals(fps.getString(R.string.fps_noti_title),
            shadowOf(fps).getLastForegroundNotification().extras.getString(Notification.EXTRA_TITLE));
        // Each step advances by the frame delay, so exactly one paused frame runs per step and the
        // counter sees a steady stream of frames for two seconds.
        long end = SystemClock.uptimeMillis() + 2000;
        while (SystemClock.uptimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay()); // a frame
        }
        String shown = fps.fpsText.getText().toString();
        // The leading digit must be 1 to 9, so "0 FPS" fails, and the message shows the text that
        // was actually on screen.
        assertTrue(shown, shown.matches("[1-9][0-9]* FPS"));
        service.destroy();
        assertTrue(windows.getViews().isEmpty());
        assertFalse(prefs.getBoolean("FPS_STATUS", true));
        // A marker text set after destroy stays only if no update runs during the next two
        // seconds.
        fps.fpsText.setText("Stopped");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("Stopped", fps.fpsText.getText().toString());
    }
}
