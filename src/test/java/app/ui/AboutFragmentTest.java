/*
 * Opens the home activity on its about tab and clicks three views of the about fragment. The test
 * checks the intent each click starts: a privacy page, the app's store page, and a share chooser
 * carrying text and an image written to external storage.
 */
package app.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.mellenex.gamebooster.Activity.HomeActivity;
import com.mellenex.gamebooster.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class AboutFragmentTest {

    @Test
    public void privacyRateAndShare() {
        HomeActivity home = BoostFragmentTest.home(R.id.menu_about);
        AboutFragment about = home.aboutFragment;
        // Each getNextStartedActivity call takes one intent from the queue, so the checks must
        // follow the click order.
        about.privacyPolicyView.performClick();
        assertEquals("https://app-policy.example", shadowOf(home).getNextStartedActivity().getDataString());
        about.iconLogosView.performClick();
        assertEquals("market://details?id=com.mellenex.gamebooster", shadowOf(home).getNextStartedActivity().getDataString());
        about.openSourceView.performClick();
        // The share click must write the image before the chooser starts. File.length gives 0 for
        // a missing file, so this also fails if the file was never written.
        assertTrue(new File(Environment.getExternalStorageDirectory(), ".temp/temp.png").length() > 0);
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real send intent as its EXTRA_INTENT extra, so the share details
        // are read from that inner intent.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id=com.mellenex.gamebooster"));
        // The image goes as a content uri that the receiving app is allowed to read.
        assertEquals(Uri.parse("content://com.mellenex.gamebooster.provider/temp/temp.png"), send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }
}
