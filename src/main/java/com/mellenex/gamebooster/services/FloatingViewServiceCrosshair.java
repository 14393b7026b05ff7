/*
 * Shows the inflated crosshair layout as an overlay window near the screen centre for as long as
 * the service is alive. onCreate builds the window parameters and adds the view, and onDestroy
 * removes it. The two fields carry the window manager and view from one callback to the other, so
 * onDestroy depends on onCreate having run first.
 */
package com.mellenex.gamebooster.services;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.mellenex.gamebooster.R;

public class FloatingViewServiceCrosshair extends Service {

    public WindowManager windowManager;
    public View crosshairView;

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service cannot be bound, so it runs only while started.
        return null;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onCreate() {
        super.onCreate();

        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);

        LayoutInflater inflater = LayoutInflater.from(this);

        // The parent is null because the view is attached straight to a window, and its size comes
        // from the layout params below rather than from a parent.
        crosshairView = inflater.inflate(R.layout.layout_crosshair, null);

// WindowManager parameters
        WindowManager.LayoutParams params;
        // Before Android O, TYPE_PHONE is used. From O onward, app overlay windows must use
        // TYPE_APPLICATION_OVERLAY, and either type needs the draw-over-other-apps permission for
        // addView to succeed.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            // FLAG_NOT_FOCUSABLE and FLAG_NOT_TOUCH_MODAL let key and touch input outside the view
            // reach the app underneath. FLAG_LAYOUT_NO_LIMITS lets the window extend past the
            // screen, and TRANSLUCENT keeps transparent pixels see-through.
            params = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.TYPE_PHONE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
                    PixelFormat.TRANSLUCENT
            );
        } else {
            params = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
                    PixelFormat.TRANSLUCENT
            );
        }

        // With CENTER gravity, x and y are offsets from the centred position, so the crosshair
        // sits horizontally centred and shifted 100 pixels vertically.
        params.gravity = Gravity.CENTER;
        params.x = 0;
        params.y = 100;

        // Add the crosshair view to the window
        windowManager.addView(crosshairView, params);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Remove the crosshair view from the window
        if (crosshairView != null) {
            // The null check skips removal when the view was never inflated.
            windowManager.removeView(crosshairView);
        }
    }
}
