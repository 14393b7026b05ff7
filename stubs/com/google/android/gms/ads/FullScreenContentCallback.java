// Stand-in for the ad SDK's full-screen callback: no ad ever exists.
package com.google.android.gms.ads;

/**
 * Told about a full-screen ad being shown.
 */
public class FullScreenContentCallback {
}
