package app.shape;

import android.graphics.Matrix;
import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

/**
 * A piece of outline in a local frame: the lines drawn from a start point and the shadow pieces
 * they cast. Shadow angles are in degrees, 0 pointing right and 270 up.
 */
public class ShapePath {
    public float startX;
    public float startY;
    public float endX;
    public float endY;
    public float currentShadowAngle;
    public float endShadowAngle;
    /** End points {x, y} of the lines drawn. */
    public final List<float[]> operations = new ArrayList<>();
    /**
     * Shadow pieces {x1, y1, x2, y2, startAngle, sweepAngle}: a line cast at startAngle, or a turn
     * at one point by sweepAngle.
     */
    public final List<float[]> shadowOperations = new ArrayList<>();

    public void reset(float startX, float startY, float shadowStartAngle, float shadowSweepAngle) {
        this.startX = endX = startX;
        this.startY = endY = startY;
        currentShadowAngle = shadowStartAngle;
        endShadowAngle = shadowStartAngle + shadowSweepAngle;
        operations.clear();
        shadowOperations.clear();
    }

    /** Draws a line to (x, y); its shadow points to the line's left, outward for a clockwise outline. */
    public void lineTo(float x, float y) {
        float angle = ((float) Math.toDegrees(Math.atan2(y - endY, x - endX)) + 270) % 360;
        addConnectingShadow(angle);
        shadowOperations.add(new float[] {endX, endY, x, y, angle, 0});
        operations.add(new float[] {x, y});
        endX = x;
        endY = y;
    }

    /** Turns the shadow at the end point to angle. */
    public void addConnectingShadow(float angle) {
        float sweep = (angle - currentShadowAngle + 360) % 360;
        shadowOperations.add(new float[] {endX, endY, endX, endY, currentShadowAngle, sweep});
        currentShadowAngle = angle;
    }

    /** Appends the lines, placed by matrix, to path. */
    public void applyToPath(Matrix matrix, Path path) {
        for (float[] op : operations) {
            float[] p = op.clone();
            matrix.mapPoints(p);
            path.lineTo(p[0], p[1]);
        }
    }
}
