// Stand-in for the ad SDK's app-open load handler: no ad ever exists.
package appspanel;

import android.app.Activity;

/**
 * Ends the app-open step when its load fails.
 */
public class AppOpenLoadHandler extends c3.a_2.a_3 {

    public final AdLoader.AppOpenListener listener;

    public AppOpenLoadHandler(AdLoader adLoader, Activity activity, AdLoader.AppOpenListener listener) {
        this.listener = listener;
    }

    @Override
    public void b() {
        listener.onAppOpenFinished();
    }
}
