/*
 * Checks that FloatingViewServiceCrosshair attaches its crosshairView when started and removes it
 * on destroy, using the window manager shadow extracted from the service's windowManager to list
 * the attached views.
 */
package com.mellenex.gamebooster.services;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FloatingViewServiceCrosshairTest {

    @Test
    public void crosshairShownUntilDestroy() {
        ServiceController<FloatingViewServiceCrosshair> service =
            Robolectric.buildService(FloatingViewServiceCrosshair.class).create().startCommand(0, 1);
        ShadowWindowManagerImpl windows = Shadow.extract(service.get().windowManager);
        // Comparing with a one-element list means the crosshair view is the only view attached.
        assertEquals(List.of(service.get().crosshairView), windows.getViews());
        service.destroy();
        assertTrue(windows.getViews().isEmpty());
    }
}
