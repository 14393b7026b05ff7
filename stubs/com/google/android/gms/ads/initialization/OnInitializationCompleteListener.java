// Stand-in for the ad SDK's initialization listener: no ad ever exists.
package com.google.android.gms.ads.initialization;

/**
 * Told when initialization has ended.
 */
public interface OnInitializationCompleteListener {

    void onInitializationComplete(InitializationStatus status);
}
