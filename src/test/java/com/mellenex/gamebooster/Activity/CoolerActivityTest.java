/*
 * Tests CoolerActivity with the kill-recording shadow and the fake-app helper from BoostnowTest.
 * With one running task and one running service, both from installed apps, the screen kills the
 * task's package and then the service's, shows the completion layout, and its OK button shows a
 * toast and finishes; after destroy, neither fan image keeps turning. Without usage access the
 * screen shows a toast, opens the usage-access settings and finishes during create.
 */
package com.mellenex.gamebooster.Activity;

import static com.mellenex.gamebooster.SplashActivityTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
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
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = BoostnowTest.Kills.class)
public class CoolerActivityTest {

    /** Frames wait for the clock: the spinners never stop, so idle() would never end. */
    @Before
    public void pauseFrames() {
        ShadowChoreographer.setPaused(true);
    }

    @Test
    public void usageAccessCleansTasksAndServicesThenCompletesAndOkStopsTheFans() throws Exception {
        BoostnowTest.Kills.killed.clear();
        BoostnowTest.app("p.task");
        BoostnowTest.app("p.svc");
        // The screen kills by the package of a task's base activity and of a service's component,
        // and installing both apps first gives it labels to show.
        ActivityManager.RunningTaskInfo t = new ActivityManager.RunningTaskInfo();
        t.baseActivity = new ComponentName("p.task", "T");
        ActivityManager.RunningServiceInfo s = new ActivityManager.RunningServiceInfo();
        s.service = new ComponentName("p.svc", "S");
        ShadowActivityManager am = shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE));
        am.setTasks(List.of(t));
        am.setServices(List.of(s));
        ActivityController<CoolerActivity> c = Robolectric.buildActivity(CoolerActivity.class).setup();
        CoolerActivity a = c.get();
        await(() -> a.completeLayout.getVisibility() == View.VISIBLE);
        // The exact list order shows that tasks are cleaned before services.
        assertEquals(List.of("p.task", "p.svc"), BoostnowTest.Kills.killed);
        // The app name text ends on the last cleaned app, here the one behind the service.
        assertEquals("Lp.svc", a.appNameText.getText().toString());
        a.findViewById(R.id.ok_cool).performClick();
        assertEquals("CPU Cooler Successful!", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
        c.pause().stop().destroy();
        // The sum of both fan rotations is recorded, so a turn of either fan during the later
        // frames changes it.
        float turned = a.fanRotateImage.getRotation() + a.fanImage2.getRotation();
        CheckConnectTest.frames(2100);
        assertEquals(turned, a.fanRotateImage.getRotation() + a.fanImage2.getRotation(), 0);
    }

    @Test
    public void noUsageAccessAsksForItAndCloses() {
        // Only create() is called because the activity finishes inside it, and the toast and the
        // settings launch are already recorded by then.
        CoolerActivity a = Robolectric.buildActivity(CoolerActivity.class).create().get();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("To continue"));
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(a).getNextStartedActivity().getAction());
        assertTrue(a.isFinishing());
    }
}
