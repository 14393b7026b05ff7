/*
 * Supplies exactly three pages, and each one is a new IntroFragment with no arguments.
 */
package intro;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.ui.IntroFragment;

/**
 * The three intro pages.
 */
public class IntroPagerAdapter extends FragmentPagerAdapter {

    public IntroPagerAdapter(FragmentManager fragmentManager) {
        // With this behavior only the visible page is resumed, and the other pages stop at
        // started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public Fragment getItem(int position) {
        return new IntroFragment();
    }

    @Override
    public int getCount() {
        return 3;
    }
}
