// Stand-in for the ad SDK's app-open manager: no ad ever exists.
package com.pesonal.adsdk;

import android.app.Application;

/**
 * Would show an ad when the app comes to the front; never has one.
 */
public class AppOpenManager {

    public AppOpenManager(Application application) {
    }
}
