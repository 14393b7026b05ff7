// Stand-in for the ad SDK's panel activity: no ad ever exists.
package appspanel;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

/**
 * An activity that asks the panel for its ad settings.
 */
public class PanelActivity extends AppCompatActivity {

    public PanelCallback panelCallback;
    public SharedPreferences.Editor editor;
    public int needInternet;
    public Handler handler;
    public DelayedCheck delayedCheck;
    public String requestUrl;

    public void prepare(Activity activity) {
    }

    /** Told when the panel step is over. */
    public interface PanelCallback {
        void onPanelReady();
    }
}
