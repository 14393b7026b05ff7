// Stand-in for the ad SDK's start-up status: no ad ever exists.
package e4;

import f3.a_2;

/**
 * The status of a start-up that had nothing to start.
 */
public class xg0 implements a_2 {

    public xg0(gq manager) {
    }
}
