// Stand-in for Play services' object-wrapper proxy, which is not public: no ad ever exists.
package c4;

import android.os.IBinder;

/**
 * A wrapper living in another process, reached through its binder.
 */
public class ObjectWrapperProxy implements IObjectWrapper {

    public final IBinder a;

    public ObjectWrapperProxy(IBinder binder) {
        a = binder;
    }

    @Override
    public IBinder asBinder() {
        return a;
    }
}
