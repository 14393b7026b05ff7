// Stand-in for the ad SDK's load callback: no ad ever exists.
package com.google.android.gms.ads;

/**
 * Told that a load of an ad of type T failed.
 */
public abstract class AdLoadCallback<T> {

    public abstract void onAdFailedToLoad();
}
