// Stand-in for the ad SDK's ad loader: no ad ever exists.
package e4;

import android.os.RemoteException;

/**
 * Loads an ad: every load fails.
 */
public class lo {

    public sh a;

    public void t3(cn orientation) {
    }

    public void A3(sh listener) {
        a = listener;
    }

    public void E0(bq request) throws RemoteException {
        a.b();
    }
}
