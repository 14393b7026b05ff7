// Stand-in for the ad SDK's response info: no ad ever exists.
package com.google.android.gms.ads;

/**
 * What is known about an ad response.
 */
public class ResponseInfo {
}
