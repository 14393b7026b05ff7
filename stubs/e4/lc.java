// Stand-in for the ad SDK's request builder: no ad ever exists.
package e4;

import android.content.Context;

/**
 * Turns request data into what a loader is sent.
 */
public class lc {

    public static final lc e = new lc();

    public bq e(Context context, bq request) {
        return request;
    }
}
