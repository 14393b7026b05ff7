/*
 * Tests PingService while offline: there is no active network, and the ping AsyncTasks go to a
 * paused executor that runs them only on demand. Starting the service adds pingText as an overlay
 * window with foreground notification 122, and running one queued task makes the text "N/A".
 * Destroying it removes the overlay, clears PING_STATUS_MNTR, and the task queued before destroy
 * starts no new one.
 */
package com.mellenex.gamebooster.pingdata;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PingServiceTest {

    @Test
    public void offlineOverlayAndNotificationUntilDestroy() {
        Context app = RuntimeEnvironment.getApplication();
        // A null active network is how the service sees that it is offline.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // Ping tasks run only when the test says, so the chain stops with the test.
        PausedExecutorService tasks = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(tasks);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        prefs.edit().putBoolean("PING_STATUS_MNTR", true).commit();
        ServiceController<PingService> service = Robolectric.buildService(PingService.class).create().startCommand(0, 1);
        PingService ping = service.get();
        // Emptying the text means the "N/A" read later can only come from the task run next.
        ping.pingText.setText("");
        // runNext runs one task's background work, and the idle delivers its result to the main
        // thread.
        tasks.runNext();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowWindowManagerImpl windows = Shadow.extract(ping.windowManager);
        assertEquals(List.of(ping.pingText), windows.getViews());
        assertEquals("N/A", ping.pingText.getText().toString());
        assertEquals(122, shadowOf(ping).getLastForegroundNotificationId());
        service.destroy();
        assertTrue(windows.getViews().isEmpty());
        assertFalse(prefs.getBoolean("PING_STATUS_MNTR", true));
        // The chain ends: the task queued before destroy starts no other.
        tasks.runNext();
        shadowOf(Looper.getMainLooper()).idle();
        // runNext returns false when the queue is empty, so the last task queued nothing new.
        assertFalse(tasks.runNext());
    }
}
