/*
 * Checks that FontAssetManager takes the application's AssetManager when built from a View and
 * leaves assetManager null when built from a Drawable, here an empty LayerDrawable.
 */
package c2;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FontAssetManagerTest {

    @Test
    public void holdsTheAssetsOfAViewOnly() {
        Application app = RuntimeEnvironment.getApplication();
        // The View is built on the application context, so its assets are the same instance as the
        // application's.
        assertSame(app.getAssets(), new FontAssetManager(new View(app)).assetManager);
        assertNull(new FontAssetManager(new LayerDrawable(new Drawable[0])).assetManager);
    }
}
