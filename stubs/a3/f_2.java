// Stand-in for the ad SDK's ad request: no ad ever exists.
package a3;

import e4.bq;

/**
 * An ad request, built by a_2.
 */
public class f_2 {

    public final bq a = new bq();

    public f_2(a_2 builder) {
    }

    /** Builds a request. */
    public static class a_2 {
    }
}
