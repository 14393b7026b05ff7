package app.shape;

/**
 * A straight edge.
 */
public class EdgeTreatment {
    /** Draws the edge along x from the path's start, length long. */
    public void getEdgePath(float length, float center, float interpolation, ShapePath shapePath) {
        shapePath.lineTo(length, 0);
    }
}
