/*
 * Holds the four corner sizes and the corner and edge treatments that a path builder reads to
 * outline a shape. Every treatment starts as a fresh default object, and the constructor gives all
 * corners one size.
 */
package app.shape;

import treatment.CornerTreatment;

/**
 * The corners and edges of a shape: every corner cut at one size (0 is sharp), straight edges.
 */
public class ShapeAppearance {
    public EdgeSize topRightCornerSize;
    public EdgeSize bottomRightCornerSize;
    public EdgeSize bottomLeftCornerSize;
    public EdgeSize topLeftCornerSize;
    public CornerTreatment topRightCorner = new CornerTreatment();
    public CornerTreatment bottomRightCorner = new CornerTreatment();
    public CornerTreatment bottomLeftCorner = new CornerTreatment();
    public CornerTreatment topLeftCorner = new CornerTreatment();
    public EdgeTreatment rightEdge = new EdgeTreatment();
    public EdgeTreatment bottomEdge = new EdgeTreatment();
    public EdgeTreatment leftEdge = new EdgeTreatment();
    public EdgeTreatment topEdge = new EdgeTreatment();

    public ShapeAppearance(float cornerSize) {
        // The chained assignment makes all four fields point to one EdgeSize object. Its size is
        // final, so the corners cannot drift apart through it. Assigning a new EdgeSize to one
        // field changes only that corner.
        topRightCornerSize = bottomRightCornerSize = bottomLeftCornerSize = topLeftCornerSize =
            new EdgeSize(cornerSize);
    }
}
