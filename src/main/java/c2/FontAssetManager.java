/*
 * Gets an asset manager through the context of the view that hosts a drawable, so font files can
 * be loaded, and keeps two typeface maps and a pair object. Font names default to the ".ttf"
 * extension.
 */
package c2;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.airbnb.lottie.model.MutablePair;
import com.airbnb.lottie.utils.Logger;

import java.util.HashMap;
import java.util.Map;

public class FontAssetManager {

    public final AssetManager assetManager;

    public String fontExtension = ".ttf";

    public final Map<MutablePair<String>, Typeface> b = new HashMap();
    public final Map<String, Typeface> c = new HashMap();

    public final MutablePair<String> a = new MutablePair<>();

    /**
     * Assets are read through the view's context. When the callback is not a View, assetManager
     * stays null.
     */
    public FontAssetManager(Drawable.Callback callback) {
        AssetManager assetManager;
        // A null callback also fails the instanceof test, so it takes the warning branch too.
        if (!(callback instanceof View)) {
            Logger.warning("LottieDrawable must be inside of a view for images to work.");
            assetManager = null;
        } else {
            assetManager = ((View) callback).getContext().getAssets();
        }
        this.assetManager = assetManager;
    }
}
