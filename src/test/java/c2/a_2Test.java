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
public class a_2Test {

    @Test
    public void holdsTheAssetsOfAViewOnly() {
        Application app = RuntimeEnvironment.getApplication();
        assertSame(app.getAssets(), new a_2(new View(app)).d);
        assertNull(new a_2(new LayerDrawable(new Drawable[0])).d);
    }
}
