package app.shape;

import android.graphics.Matrix;

import java.util.List;

/**
 * The shadow pieces of one corner or edge, with the matrix that places them.
 */
public class ShadowComponent {
    public final ShapePath shapePath;
    public final List<float[]> operations;
    public final Matrix matrix;

    public ShadowComponent(ShapePath shapePath, List<float[]> operations, Matrix matrix) {
        this.shapePath = shapePath;
        this.operations = operations;
        this.matrix = matrix;
    }
}
