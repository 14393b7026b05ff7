// Stand-in for the ad SDK's panel delayed check: no ad ever exists.
package appspanel;

import android.content.Context;

/**
 * A check run after a delay; the stand-in checks nothing.
 */
public class DelayedCheck implements Runnable {

    public DelayedCheck(Context context, PanelActivity activity) {
    }

    @Override
    public void run() {
    }
}
