/*
 * Checks that RootBoostService, started with one mode preference set, posts notification 213 whose
 * text names that mode, and that destroying the service removes the notification and stores both
 * mode flags as false.
 */
package com.mellenex.gamebooster.services;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class RootBoostServiceTest {

    /** Runs the service with the given mode flag set; returns its notification text. */
    static String run(String flag) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        prefs.edit().putBoolean(flag, true).commit();
        ServiceController<RootBoostService> service = Robolectric.buildService(RootBoostService.class).create().startCommand(0, 1);
        ShadowNotificationManager notifications = shadowOf(service.get().notificationManager);
        String text = notifications.getNotification(213).extras.getString(Notification.EXTRA_TEXT);
        service.destroy();
        assertNull(notifications.getNotification(213));
        // getBoolean defaults to true here, so this passes only if destroy wrote both root1 and
        // root2 as false, not just removed them.
        assertFalse(prefs.getBoolean("root1", true) || prefs.getBoolean("root2", true));
        return text;
    }

    @Test
    public void notificationTellsTheModeAndDestroyClearsIt() {
        assertEquals("GAMING MODE ACTIVE - Smart Boost running", run("root1"));
        // Runs after the root1 pass has stored root1 as false, so only root2 is true for this
        // start.
        assertEquals("BENCHMARK MODE - All CPU cores active", run("root2"));
    }
}
