/*
 * At application start, registers an empty completion listener with the object from gq.a(), then
 * constructs an AppOpenManager. Under the lock on manager.b, the flags d and e choose the path. If
 * d is set, the listener is only queued. If e is set, manager.c() is called. Otherwise d is set,
 * the listener is queued and a one-time setup sequence runs.
 */
package com.pesonal.adsdk;

import android.app.Application;
import android.os.RemoteException;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.dynamic.ObjectWrapper;

import e4.a3_2;
import e4.eq;
import e4.fq;
import e4.gq;
import e4.ir;
import e4.or;
import e4.rn;
import e4.s00;
import e4.w80;
import e4.xg0;

import i3.g1_2;

import java.util.Objects;

public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        OnInitializationCompleteListener connector;

        // The body is empty, so completion triggers no action here.
        connector = new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        };

        // Mobile Ads SDK initialization with the listener above
        gq manager = gq.a();
        // Holding the lock makes the check and set of d atomic, so concurrent callers cannot both
        // enter the setup branch.
        synchronized (manager.b) {
            if (manager.d) {
                gq.a().a.add(connector);
            } else if (manager.e) {
                manager.c();
            } else {
                // d is set before setup starts, so later calls queue their listener even if setup
                // throws partway.
                manager.d = true;
                gq.a().a.add(connector);
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    // a3_2.g is created once and reused on later passes.
                    if (a3_2.g == null) {
                        a3_2.g = new a3_2(2);
                    }
                    a3_2.g.a(this, null);
                    manager.d(this);
                    manager.c.R2(new fq(manager));
                    manager.c.L2(new s00());
                    manager.c.b();
                    manager.c.S2(null, ObjectWrapper.wrap(null));
                    Objects.requireNonNull(manager.f);
                    Objects.requireNonNull(manager.f);
                    or.a(this);
                    ir<Boolean> flag = or.i3;
                    // This block runs only when the flag lookup returns false and the string from
                    // manager.b() does not end in "0". In that case, eq, carrying the listener, is
                    // posted through w80.b.
                    if (!rn.d.c.a(flag).booleanValue() && !manager.b().endsWith("0")) {
                        g1_2.f("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                        manager.g = new xg0(manager);
                        w80.b.post(new eq(manager, connector));
                    }
                } catch (RemoteException e) {
                    // A RemoteException from any step is logged and swallowed. d stays true, so
                    // the setup branch does not run again.
                    g1_2.j("MobileAdsSettingManager initialization failed", e);
                }
            }
        }
        // This runs whichever branch was taken, and the instance is not kept in a field here.
        new AppOpenManager(this);
    }


}
