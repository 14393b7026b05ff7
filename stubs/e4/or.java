// Stand-in for the ad SDK's flag list: no ad ever exists.
package e4;

import android.content.Context;

/**
 * The flags; start-up functionality is off.
 */
public class or {

    public static final ir<Boolean> i3 = new ir<>(false);

    public static void a(Context context) {
    }
}
