package c2;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;

import d2.i_2;

import java.util.HashMap;
import java.util.Map;

import k2.c_2;

public class a_2 {

    public final AssetManager d;

    public String e = ".ttf";

    public final Map<i_2, Typeface> b = new HashMap();
    public final Map<String, Typeface> c = new HashMap();

    public final i_2 a = new i_2(0);

    /**
     * Assets are read through the view's context. When the callback is not a View, d stays null.
     */
    public a_2(Drawable.Callback callback) {
        AssetManager assetManager;
        if (!(callback instanceof View)) {
            c_2.a("LottieDrawable must be inside of a view for images to work.");
            assetManager = null;
        } else {
            assetManager = ((View) callback).getContext().getAssets();
        }
        d = assetManager;
    }
}
