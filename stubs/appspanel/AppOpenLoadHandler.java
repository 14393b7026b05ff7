// Stand-in for the ad SDK's app-open load handler: no ad ever exists.
package appspanel;

import android.app.Activity;

import c3.AppOpenAd;

/**
 * Ends the app-open step when its load fails.
 */
public class AppOpenLoadHandler extends AppOpenAd.AppOpenAdLoadCallback {

    public final AdLoader.AppOpenListener listener;

    public AppOpenLoadHandler(AdLoader adLoader, Activity activity, AdLoader.AppOpenListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAdFailedToLoad() {
        listener.onAppOpenFinished();
    }
}
