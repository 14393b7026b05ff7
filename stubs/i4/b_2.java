// Stand-in for the ad SDK's binder base: no ad ever exists.
package i4;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * A binder that answers a lookup of its descriptor with itself.
 */
public class b_2 extends Binder implements IInterface {

    public b_2(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
