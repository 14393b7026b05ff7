// Stand-in for the ad SDK's load listener: no ad ever exists.
package e4;

import c3.AppOpenAd;

/**
 * Passes a load failure on to the caller's callback.
 */
public class sh {

    public final AppOpenAd.AppOpenAdLoadCallback a;

    public sh(AppOpenAd.AppOpenAdLoadCallback callback, String adUnitId) {
        a = callback;
    }

    public void b() {
        a.onAdFailedToLoad();
    }
}
