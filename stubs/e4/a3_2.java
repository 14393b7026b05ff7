// Stand-in for the ad SDK's native-library loader: no ad ever exists.
package e4;

import android.content.Context;

/**
 * Loads the runtime's libraries; the stand-in loads nothing.
 */
public class a3_2 {

    public static a3_2 g;

    public a3_2(int mode) {
    }

    public void a(Context context, String id) {
    }
}
