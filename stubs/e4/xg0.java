// Stand-in for the ad SDK's start-up status: no ad ever exists.
package e4;

import com.google.android.gms.ads.initialization.InitializationStatus;

/**
 * The status of a start-up that had nothing to start.
 */
public class xg0 implements InitializationStatus {

    public xg0(gq manager) {
    }
}
