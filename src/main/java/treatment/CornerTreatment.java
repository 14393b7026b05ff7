package treatment;

import app.shape.ShapePath;

/**
 * A corner cut straight at its size; size 0 leaves it sharp.
 */
public class CornerTreatment {
    /**
     * Draws the corner with its tip at the origin: from size along the incoming edge (on y) to
     * size along the outgoing one, angle degrees away.
     */
    public void getCornerPath(ShapePath shapePath, float angle, float interpolation, float size) {
        float cut = size * interpolation;
        shapePath.reset(0, cut, 180, 180 - angle);
        double a = Math.toRadians(angle);
        shapePath.lineTo((float) (Math.sin(a) * cut), (float) (Math.cos(a) * cut));
    }
}
