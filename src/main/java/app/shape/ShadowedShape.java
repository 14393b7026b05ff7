package app.shape;

import java.util.BitSet;

/**
 * A shape that collects the shadow of each corner and edge of its outline as it is built.
 */
public class ShadowedShape {
    /** Bits 0 to 3 are the corners, 4 to 7 the edges; a bit is cleared once its shadow is in. */
    public final BitSet edgeFlags = new BitSet(8);
    public final ShadowComponent[] edgeOps = new ShadowComponent[4];
    public final ShadowComponent[] cornerOps = new ShadowComponent[4];

    public ShadowedShape() {
        edgeFlags.set(0, 8);
    }

    /** Passed to the builder, stores the shadows in owner. */
    public static class ShadowRendererListener implements ShapePathBuilder.EdgeListener {
        public final ShadowedShape owner;

        public ShadowRendererListener(ShadowedShape owner) {
            this.owner = owner;
        }
    }
}
