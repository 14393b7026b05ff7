/*
 * Builds a path for a 100 by 60 rectangle with one corner size for every corner and interpolation
 * 1, then checks the outline's bounds, which pixels it covers, and the shadow pieces that a
 * listener collects.
 */
package app.shape;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShapePathBuilderTest {
    final RectF bounds = new RectF(0, 0, 100, 60);
    final Path path = new Path();

    void build(float cornerSize, ShapePathBuilder.EdgeListener listener) {
        new ShapePathBuilder().buildPath(new ShapeAppearance(cornerSize), 1f, bounds, listener, path);
    }

    @Test
    public void sharpCornersFillTheBounds() {
        // With size 0 each corner cut has zero length, so the outline is the rectangle itself.
        // This call also shows that the builder accepts a null listener.
        build(0f, null);
        RectF out = new RectF();
        path.computeBounds(out, true);
        Rect rounded = new Rect();
        out.round(rounded);
        assertEquals(new Rect(0, 0, 100, 60), rounded);
    }

    @Test
    public void cutCornersLeaveEachBoundsCornerOutAndTheCentreIn() {
        build(10f, null);
        Region region = new Region();
        // Clipping to the bounds rasterizes the path into pixels inside 0 to 100 by 0 to 60.
        region.setPath(path, new Region(0, 0, 100, 60));
        assertTrue(region.contains(50, 30));
        // A cut of 10 removes a triangle at each corner of the bounds. The far corners are probed
        // at 99 and 59 because a region's right and bottom edges are exclusive.
        for (int[] p : new int[][] {{0, 0}, {99, 0}, {99, 59}, {0, 59}}) {
            assertFalse(region.contains(p[0], p[1]));
        }
    }

    @Test
    public void listenerGetsTheShadowOfEachCornerAndEdge() {
        ShadowedShape shape = new ShadowedShape();
        build(10f, new ShadowedShape.ShadowRendererListener(shape));
        // ShadowedShape starts with all eight bits set, so an empty set shows that every corner
        // and edge reported its shadow.
        assertTrue(shape.edgeFlags.isEmpty());
        for (int i = 0; i < 4; i++) {
            assertFalse(shape.edgeOps[i].operations.isEmpty());
            assertFalse(shape.cornerOps[i].operations.isEmpty());
        }
    }
}
