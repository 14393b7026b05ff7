// Stand-in for the ad SDK's start-up report: no ad ever exists.
package e4;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Hands the start-up status to a listener.
 */
public class eq implements Runnable {

    public final gq a;
    public final OnInitializationCompleteListener b;

    public eq(gq manager, OnInitializationCompleteListener listener) {
        a = manager;
        b = listener;
    }

    @Override
    public void run() {
        b.onInitializationComplete(a.g);
    }
}
