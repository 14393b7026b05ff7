// Stand-in for the ad SDK's start-up report: no ad ever exists.
package e4;

import f3.b_2;

/**
 * Hands the start-up status to a listener.
 */
public class eq implements Runnable {

    public final gq a;
    public final b_2 b;

    public eq(gq manager, b_2 listener) {
        a = manager;
        b = listener;
    }

    @Override
    public void run() {
        b.a(a.g);
    }
}
