// Stand-in for the ad SDK's ad loader: no ad ever exists.
package ads;

import android.app.Activity;
import android.content.Context;
import android.widget.LinearLayout;

/**
 * Loads and shows ads; a native ad container stays empty.
 */
public class AdLoader {

    private static final AdLoader instance = new AdLoader();

    public static AdLoader getInstance(Context context) {
        return instance;
    }

    public void loadNativeAd(Context context, LinearLayout container) {
    }

    public void showNativeAd(Activity activity, LinearLayout container) {
    }

    /** Completes at once: there is no ad to show. */
    public void showAd(Activity activity, ExitCallback callback) {
        callback.onComplete();
    }

    /** Told when an ad is done. */
    public interface ExitCallback {
        void onComplete();
    }
}
