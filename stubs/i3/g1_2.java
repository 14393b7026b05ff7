// Stand-in for the ad SDK's logger: no ad ever exists.
package i3;

import android.util.Log;

/**
 * Log calls of the ads runtime.
 */
public class g1_2 {

    public static void f(String message) {
        Log.i("Ads", message);
    }

    public static void j(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static void l(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
