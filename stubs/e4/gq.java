// Stand-in for the ad SDK's start-up manager: no ad ever exists.
package e4;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.dynamic.IObjectWrapper;

import java.util.ArrayList;

/**
 * The process-wide start-up state of the ads runtime.
 */
public class gq {

    private static final gq h = new gq();

    public final ArrayList<OnInitializationCompleteListener> a = new ArrayList<>();
    public final Object b = new Object();
    public a_3 c;
    public boolean d;
    public boolean e;
    public final Object f = new Object();
    public xg0 g;

    public static gq a() {
        return h;
    }

    /** The runtime version; the stand-in has none. */
    public String b() {
        return "";
    }

    public void c() {
    }

    public void d(Context context) {
        c = new a_3();
    }

    /** The settings link; nothing answers it. */
    public static class a_3 {

        public void R2(fq listener) {
        }

        public void L2(s00 creator) {
        }

        public void b() {
        }

        public void S2(String id, IObjectWrapper context) {
        }
    }
}
