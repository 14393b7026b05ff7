// Stand-in for the ad SDK's loader factory: no ad ever exists.
package e4;

import android.content.Context;

/**
 * Builds an ad loader.
 */
public class in {

    public in(on client, Context context, wm size, String adUnitId, s00 creator) {
    }

    public Object d(Context context, boolean remote) {
        return new lo();
    }
}
