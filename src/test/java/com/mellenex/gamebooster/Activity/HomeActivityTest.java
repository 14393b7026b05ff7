/*
 * Tests HomeActivity's bottom tabs, the button that opens Boostnow, back press and the runtime
 * permission request. The activity opens with BoosterFragment in fragment_container, and tapping a
 * tab item replaces it once the main looper has run. The permission request is made only while the
 * three PERMS are not all granted.
 */
package com.mellenex.gamebooster.Activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.mellenex.gamebooster.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ui.AboutFragment;
import app.ui.BoostFragment;
import app.ui.BoosterFragment;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    /**
     * The permissions in the order the activity requests them, since assertArrayEquals also checks
     * their order.
     */
    static final String[] PERMS = {"android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO"};

    static HomeActivity home() {
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    @Test
    public void tabsShowTheirFragments() {
        HomeActivity a = home();
        assertTrue(shown(a) instanceof BoosterFragment);
        a.findViewById(R.id.menu_boost).performClick();
        // The fragment swap is posted, so the looper has to run before the container is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(a) instanceof BoostFragment);
        a.findViewById(R.id.menu_about).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(a) instanceof AboutFragment);
    }

    static Object shown(HomeActivity a) {
        // Whatever fragment currently fills the container, or null if none does.
        return a.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    @Test
    public void boosterButtonOpensBoostnowAndBackFinishes() {
        HomeActivity a = home();
        a.findViewById(R.id.btn_booster).performClick();
        assertEquals(Boostnow.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // The back press must finish the activity.
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void permissionsAskedOnlyWhenNotGranted() {
        assertArrayEquals(PERMS, shadowOf(home()).getLastRequestedPermission().requestedPermissions);
        // Once all three are granted, a fresh activity makes no request at all.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMS);
        assertNull(shadowOf(home()).getLastRequestedPermission());
    }
}
