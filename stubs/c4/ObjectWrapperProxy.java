// Stand-in for the ad SDK's object-wrapper proxy: no ad ever exists.
package c4;

import android.os.IBinder;

/**
 * A wrapper living in another process, reached through its binder.
 */
public class d_2 implements a_2 {

    public final IBinder a;

    public d_2(IBinder binder) {
        a = binder;
    }

    @Override
    public IBinder asBinder() {
        return a;
    }
}
