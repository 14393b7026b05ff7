package app.shape;

import android.graphics.RectF;

/**
 * The size of a corner, an absolute length.
 */
public class EdgeSize {
    public final float size;

    public EdgeSize(float size) {
        this.size = size;
    }

    public float getSize(RectF bounds) {
        return size;
    }
}
