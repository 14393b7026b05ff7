/*
 * Builds a closed outline into the caller's Path from the four corner treatments and four edge
 * treatments of a ShapeAppearance, fitted to a bounds rectangle. A first pass asks each corner
 * treatment for its shape and works out two matrices per corner: one places the corner at its
 * corner of the bounds, and one starts at the corner's placed end point, where the following edge
 * begins. A second pass walks clockwise from the top-right, appending each corner and then the
 * edge to the next corner, and can route overlapping edges into a separate path that is merged at
 * the end. The arrays and scratch paths are fields reused by every call, so one instance builds
 * one path at a time.
 */
package app.shape;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import treatment.CornerTreatment;

import java.util.ArrayList;

/**
 * Builds the outline path of a shape from its corner and edge treatments.
 */
public class ShapePathBuilder {
    /**
     * When set, an edge path that overlaps an adjacent corner path is collected in a separate
     * path that is merged into the result at the end.
     */
    public boolean edgeIntersectionCheck = true;

    /**
     * It declares no methods; buildPath casts any non-null listener to
     * ShadowedShape.ShadowRendererListener, so another implementation throws there.
     */
    public interface EdgeListener {}
    /**
     * Index 0 to 3 means top-right, bottom-right, bottom-left and top-left; the array named edges
     * holds the corner shapes, edgeMatrices places each of them and cornerMatrices places the edge
     * that follows.
     */
    public final ShapePath[] edges = new ShapePath[4];
    public final Matrix[] edgeMatrices = new Matrix[4];
    public final Matrix[] cornerMatrices = new Matrix[4];

    public ShapePathBuilder() {
        for (int i = 0; i < 4; i++) {
            edges[i] = new ShapePath();
            edgeMatrices[i] = new Matrix();
            cornerMatrices[i] = new Matrix();
        }
    }

    /**
     * The nested holder class is loaded, and its instance created, only on first access.
     */
    public static class InstanceHolder {
      public static final ShapePathBuilder instance = new ShapePathBuilder();
    }
    public final PointF tempPoint = new PointF();
    public final Path edgePath = new Path();
    public final Path clipPath = new Path();
    public final ShapePath scratchEdge = new ShapePath();
    public final float[] tempPoints = new float[2];
    public final float[] tempPoints2 = new float[2];
    public final Path cornerPath = new Path();
    public final Path intersectPath = new Path();
    public void buildPath(
        ShapeAppearance shapeAppearance,
        float interpolation,
        RectF bounds,
        EdgeListener listener,
        Path path
    ) {
        path.rewind();
        edgePath.rewind();
        clipPath.rewind();
        // clipPath is the bounds rectangle, used when an overlapping edge piece is trimmed.
        clipPath.addRect(bounds, Path.Direction.CW);
        for (int index = 0; index < 4; index++) {
            EdgeSize edgeSize;
            switch (index) {
            case 0:
                edgeSize = shapeAppearance.topRightCornerSize;
                break;
            case 1:
                edgeSize = shapeAppearance.bottomRightCornerSize;
                break;
            case 2:
                edgeSize = shapeAppearance.bottomLeftCornerSize;
                break;
            case 3:
                edgeSize = shapeAppearance.topLeftCornerSize;
                break;
            default:
                edgeSize = shapeAppearance.topRightCornerSize;
          }
          CornerTreatment cornerTreatment;
            switch (index) {
            case 0:
                cornerTreatment = shapeAppearance.topRightCorner;
                break;
            case 1:
                cornerTreatment = shapeAppearance.bottomRightCorner;
                break;
            case 2:
                cornerTreatment = shapeAppearance.bottomLeftCorner;
                break;
            case 3:
                cornerTreatment = shapeAppearance.topLeftCorner;
                break;
            default:
                cornerTreatment = shapeAppearance.topRightCorner;
          }

            // Each corner is built in its own frame with a 90 degree sweep, at the size this
            // corner has for these bounds.
            cornerTreatment.getCornerPath(edges[index], 90, interpolation, edgeSize.getSize(bounds));
            // Index 0 gives 90 degrees, 1 gives 180, 2 gives 270 and 3 gives 360.
            float startAngle = (index + 1) * 90;
            edgeMatrices[index].reset();

            switch (index) {
              case 1:
                tempPoint.set(bounds.right, bounds.bottom);
                break;
              case 2:
                tempPoint.set(bounds.left, bounds.bottom);
                break;
              case 3:
                tempPoint.set(bounds.left, bounds.top);
                break;
              default:
                tempPoint.set(bounds.right, bounds.top);
          }

          // setTranslate followed by preRotate means points are rotated first and then moved, so
          // the corner turns about its own origin before landing on its bounds corner.
          edgeMatrices[index].setTranslate(tempPoint.x, tempPoint.y);
            edgeMatrices[index].preRotate(startAngle);
            tempPoints[0] = edges[index].endX;
            tempPoints[1] = edges[index].endY;
            // The corner's end point, mapped to view space, becomes the origin of cornerMatrices,
            // so the following edge starts where this corner ends.
            edgeMatrices[index].mapPoints(tempPoints);
            cornerMatrices[index].reset();
            cornerMatrices[index].setTranslate(tempPoints[0], tempPoints[1]);
            cornerMatrices[index].preRotate(startAngle);
        }
        // This pass needs every matrix from the first pass, since each step also reads the next
        // corner's matrix.
        for (int index = 0; index < 4; index++) {
            tempPoints[0] = edges[index].startX;
            tempPoints[1] = edges[index].startY;
            edgeMatrices[index].mapPoints(tempPoints);
            // The first corner's start opens the contour; each later one is joined by a straight
            // line from where the previous edge ended.
            if (index == 0) {
                path.moveTo(tempPoints[0], tempPoints[1]);
            } else {
                path.lineTo(tempPoints[0], tempPoints[1]);
            }
            edges[index].applyToPath(edgeMatrices[index], path);
            if (listener != null) {
                ShadowedShape.ShadowRendererListener rendererListener =
                    (ShadowedShape.ShadowRendererListener) listener;
                // Flags 0 to 3 belong to corners and 4 to 7 to edges; the shadow operations and
                // matrix are copied because the shape and matrix are reused on the next call.
                rendererListener.owner.edgeFlags.set(index, false);
                edges[index].addConnectingShadow(edges[index].endShadowAngle);
                rendererListener.owner.edgeOps[index] = new ShadowComponent(
                    edges[index],
                    new ArrayList<>(edges[index].shadowOperations),
                    new Matrix(edgeMatrices[index]));
            }

            // (3 + 1) % 4 = 0, so the top-left corner is followed by the top-right one.
            int nextIndex = (index + 1) % 4;
            tempPoints[0] = edges[index].endX;
            tempPoints[1] = edges[index].endY;
            edgeMatrices[index].mapPoints(tempPoints);
            tempPoints2[0] = edges[nextIndex].startX;
            tempPoints2[1] = edges[nextIndex].startY;
            edgeMatrices[nextIndex].mapPoints(tempPoints2);
            // The gap from this corner's end to the next corner's start is the length the edge
            // must span; 0.001 is taken off and the result kept at zero or above, so a gap of
            // 0.0005 becomes 0.
            float boundsDist =
                ((float)
                    Math.hypot(
                        tempPoints[0] - tempPoints2[0],
                        tempPoints[1] - tempPoints2[1]));
            boundsDist = Math.max(boundsDist - 0.001f, 0);
            tempPoints[0] = edges[index].endX;
            tempPoints[1] = edges[index].endY;
            edgeMatrices[index].mapPoints(tempPoints);
            float centerDist;
            // For indexes 1 and 3 this is the horizontal distance to the centre, otherwise the
            // vertical one; with bounds from x 0 to 100 and a corner end at x 90 it is 40.
            if (index == 1 || index == 3) {
                centerDist = Math.abs(bounds.centerX() - tempPoints[0]);
            } else {
                centerDist = Math.abs(bounds.centerY() - tempPoints[1]);
            }
            // The edge is built from the origin at angle 270 and is taken from the right, bottom,
            // left or top edge for index 0, 1, 2 or 3.
            scratchEdge.reset(0, 0, 270, 0);
            (index != 1
                ? index != 2
                    ? index != 3 ? shapeAppearance.rightEdge : shapeAppearance.topEdge
                    : shapeAppearance.leftEdge
                : shapeAppearance.bottomEdge)
                .getEdgePath(boundsDist, centerDist, interpolation, scratchEdge);
            cornerPath.reset();
            scratchEdge.applyToPath(cornerMatrices[index], cornerPath);
            Path cornerTransparencyPath;
            // With the check on and an overlap with either neighbouring corner, the edge goes into
            // edgePath as its own contour starting at its mapped start point, instead of
            // continuing the main contour.
            if (edgeIntersectionCheck
                && (intersectsEdge(cornerPath, index)
                    || intersectsEdge(cornerPath, nextIndex))) {
                cornerPath.op(cornerPath, clipPath, Path.Op.DIFFERENCE);
                tempPoints[0] = scratchEdge.startX;
                tempPoints[1] = scratchEdge.startY;
                cornerMatrices[index].mapPoints(tempPoints);
                edgePath.moveTo(tempPoints[0], tempPoints[1]);
                cornerTransparencyPath = edgePath;
            } else {
                cornerTransparencyPath = path;
            }

            scratchEdge.applyToPath(cornerMatrices[index], cornerTransparencyPath);
            if (listener != null) {
                ShadowedShape.ShadowRendererListener rendererListener =
                    (ShadowedShape.ShadowRendererListener) listener;
                rendererListener.owner.edgeFlags.set(index + 4, false);
                scratchEdge.addConnectingShadow(scratchEdge.endShadowAngle);
                rendererListener.owner.cornerOps[index] = new ShadowComponent(
                    scratchEdge,
                    new ArrayList<>(scratchEdge.shadowOperations),
                    new Matrix(cornerMatrices[index]));
            }
        }

        path.close();
        edgePath.close();
        // The separate edge contours are joined by a union only when any were collected.
        if (!edgePath.isEmpty()) {
            path.op(edgePath, Path.Op.UNION);
        }
    }

    /**
     * Draws corner edgeIndex into intersectPath and intersects the given path with it in place, so
     * the caller's path afterwards holds only the overlap; the result is true when that overlap's
     * bounding box is not empty.
     */
    public final boolean intersectsEdge(Path corner, int edgeIndex) {
        intersectPath.reset();
        edges[edgeIndex].applyToPath(edgeMatrices[edgeIndex], intersectPath);
        RectF bounds = new RectF();
        corner.computeBounds(bounds, true);
        intersectPath.computeBounds(bounds, true);
        corner.op(intersectPath, Path.Op.INTERSECT);
        corner.computeBounds(bounds, true);
        return !bounds.isEmpty() || (bounds.width() > 1 && bounds.height() > 1);
    }


}
