// Stand-in for the ad SDK's ad request: no ad ever exists.
package com.google.android.gms.ads;

import e4.bq;

/**
 * An ad request, built by a Builder.
 */
public class AdRequest {

    public final bq a = new bq();

    public AdRequest(Builder builder) {
    }

    /** Builds a request. */
    public static class Builder {
    }
}
