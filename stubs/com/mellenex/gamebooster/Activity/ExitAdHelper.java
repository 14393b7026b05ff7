// Stand-in for the ad SDK's exit ad: no ad ever exists.
package com.mellenex.gamebooster.Activity;

/**
 * Would show an ad on leaving a screen; there is none.
 */
public class ExitAdHelper {

    public static void onBack() {
    }
}
