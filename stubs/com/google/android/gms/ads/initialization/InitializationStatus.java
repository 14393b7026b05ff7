// Stand-in for the ad SDK's initialization status: no ad ever exists.
package com.google.android.gms.ads.initialization;

/**
 * The status handed to an initialization listener.
 */
public interface InitializationStatus {
}
