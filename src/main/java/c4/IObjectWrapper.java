package c4;

import android.os.IBinder;
import android.os.IInterface;

import androidx.annotation.RecentlyNonNull;

public interface a_2 extends IInterface {
    static abstract class a_3 extends i4.b_2 implements a_2 {
        public a_3() {
            super("com.google.android.gms.dynamic.IObjectWrapper");
        }

        @RecentlyNonNull
        public static a_2 l0 (@RecentlyNonNull IBinder iBinder) {
            // A null binder yields null. A same-process object is returned as is. Anything else is
            // wrapped in d_2.
            if (iBinder != null) {
                IInterface queryLocalInterface = iBinder.queryLocalInterface( "com.google.android.gms.dynamic.IObjectWrapper" );
                if (queryLocalInterface instanceof a_2) {
                    return (a_2) queryLocalInterface;
                }
                return new d_2( iBinder );
            }
            return null;
        }
    }
}
