// Stand-in for the ad SDK's panel ad loader: no ad ever exists.
package appspanel;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * The panel's ad settings and ads; no ad is ever loaded.
 */
public class AdLoader {

    public static SharedPreferences preferences;
    public static int appOpenStatus;
    public static int adsStatus;
    public static String appOpenAdUnitId = "";
    public static AppOpenListener appOpenListener;

    private static final AdLoader instance = new AdLoader();

    public static AdLoader getInstance(Context context) {
        return instance;
    }

    public static boolean isAppOpenLoaded() {
        return false;
    }

    public void initialize(Activity activity) {
    }

    /** Completes at once: there is no ad to show. */
    public void showAd(Activity activity, AdListener listener) {
        listener.onAdFinished();
    }

    /** Told when the app-open ad step is over. */
    public interface AppOpenListener {
        void onAppOpenFinished();
    }

    /** Told when an ad is done. */
    public interface AdListener {
        void onAdFinished();
    }
}
