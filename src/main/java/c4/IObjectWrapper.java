/*
 * Declares the binder interface for a wrapped object, with a stub base class whose asInterface
 * turns an IBinder into that interface under a fixed descriptor string.
 */
package c4;

import android.os.IBinder;
import android.os.IInterface;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.internal.common.zzb;

public interface IObjectWrapper extends IInterface {
    static abstract class Stub extends zzb implements IObjectWrapper {
        public Stub() {
            super("com.google.android.gms.dynamic.IObjectWrapper");
        }

        @RecentlyNonNull
        public static IObjectWrapper asInterface (@RecentlyNonNull IBinder iBinder) {
            // A null binder yields null. A same-process object is returned as is. Anything else is
            // wrapped in ObjectWrapperProxy.
            if (iBinder != null) {
                // queryLocalInterface gives back an object only when the binder lives in this
                // process and was registered under this descriptor. Across processes it returns
                // null, so the proxy branch below is taken.
                IInterface queryLocalInterface = iBinder.queryLocalInterface( "com.google.android.gms.dynamic.IObjectWrapper" );
                if (queryLocalInterface instanceof IObjectWrapper) {
                    return (IObjectWrapper) queryLocalInterface;
                }
                return new ObjectWrapperProxy( iBinder );
            }
            return null;
        }
    }
}
