/*
 * Starts loading an app-open ad and declares what a loaded ad must provide. The static load checks
 * its arguments, builds a loader through the shared client API, gives it the orientation and a
 * callback wrapping loadCallback and adUnitId, then passes it the request built from adRequest.
 * Subclasses supply the loaded ad's response info, its display on an activity and its full-screen
 * content callback.
 */
package c3;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.common.internal.Preconditions;

import e4.bq;
import e4.cn;
import e4.in;
import e4.lc;
import e4.lo;
import e4.on;
import e4.qn;
import e4.s00;
import e4.sh;
import e4.wm;

import i3.g1_2;

import java.util.Objects;

public abstract class AppOpenAd
{
    /**
     * Failures of the remote call are logged, not thrown, and loadCallback is not invoked for
     * them. A null context or adUnitId fails the Preconditions checks before any work starts.
     */
    public static void load( @RecentlyNonNull Context context, @RecentlyNonNull String adUnitId, @RecentlyNonNull AdRequest adRequest, int orientation,  @RecentlyNonNull AppOpenAdLoadCallback loadCallback ) {
        Preconditions.checkNotNull(context,           "Context cannot be null.");
        Preconditions.checkNotNull(adUnitId,              "adUnitId cannot be null.");
        bq requestParcel      = adRequest.a;
        s00 adapterCreator    = new s00();
        lc requestFactory     = lc.e;
        try {
            on clientApi          = qn.f.b;
            Objects.requireNonNull(clientApi);
            // The loader is built for this context and ad unit; when it comes back null, no
            // request is made and loadCallback is never called.
            lo loader             = (lo) new in( clientApi, context, wm.m(), adUnitId, adapterCreator).d( context, false );
            if (loader != null) {
                // Orientation and callback are given to the loader before E0 receives the request,
                // so both are in place by the time the request is handed over.
                loader.t3( new cn(orientation) );
                loader.A3( new sh(loadCallback, adUnitId) );
                loader.E0( requestFactory.e(context, requestParcel) );
            }
        } catch (RemoteException e) {
            g1_2.l("#007 Could not call remote method.", e);
        }
    }

    public abstract ResponseInfo getResponseInfo();
    public abstract void show( @RecentlyNonNull Activity activity);
    public abstract void setFullScreenContentCallback( @RecentlyNonNull FullScreenContentCallback callback );
    /**
     * Fixes the callback's result type to AppOpenAd, so a successful load delivers an instance of
     * this class.
     */
    public static abstract class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {}
}
