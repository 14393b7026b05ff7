// Stand-in for the ad SDK's main-thread utility: no ad ever exists.
package e4;

import android.os.Handler;
import android.os.Looper;

/**
 * The main-thread handler.
 */
public class w80 {

    public static final Handler b = new Handler(Looper.getMainLooper());
}
