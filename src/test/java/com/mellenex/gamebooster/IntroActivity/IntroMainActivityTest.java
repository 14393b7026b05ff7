/*
 * Tests the intro pager: it has three pages, moving to the second one highlights only the second
 * dot, and the button stores hasLoggedIn as true in MyprefsFile before starting StartActivity.
 * That flag is the one SplashActivityTest sets to skip the intro.
 */
package com.mellenex.gamebooster.IntroActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.mellenex.gamebooster.Activity.StartActivity;
import com.mellenex.gamebooster.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IntroMainActivityTest {

    @Test
    public void secondPageLightsSecondDotAndButtonStoresLoginAndOpensStart() {
        IntroMainActivity a = Robolectric.buildActivity(IntroMainActivity.class).setup().get();
        ViewPager vp = a.findViewById(R.id.view_pager);
        assertEquals(3, vp.getAdapter().getCount());
        // The dot checks follow right after setCurrentItem, so the page change must update the
        // dots before it returns.
        vp.setCurrentItem(1);
        assertEquals(R.drawable.unselected, bg(a.firstDot));
        assertEquals(R.drawable.selected, bg(a.secondDot));
        assertEquals(R.drawable.unselected, bg(a.thirdDot));

        a.findViewById(R.id.button).performClick();
        assertTrue(a.getSharedPreferences("MyprefsFile", 0).getBoolean("hasLoggedIn", false));
        assertEquals(StartActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    static int bg(View v) {
        // Compares dots by the drawable resource their background was created from, since the
        // drawable instances differ.
        return shadowOf(v.getBackground()).getCreatedFromResId();
    }
}
