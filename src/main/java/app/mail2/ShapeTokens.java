/*
 * Defines one shared Shapes value whose five corner slots all use CornerSizes.of(4f).
 */
package app.mail2;

import design.Shapes;

import geometry.CornerSizes;

public final class ShapeTokens {
    public static final Shapes cornerShapes;

    static {
        float f = (float) 4;
        cornerShapes = new Shapes(CornerSizes.of(f), CornerSizes.of(f), CornerSizes.of(f), CornerSizes.of(f), CornerSizes.of(f));
    }
}
