/*
 * Fixed DrawParams singleton that always reports a zero packed size, a left-to-right layout
 * direction and a Density built from 1.0 and 1.0.
 */
package unnamed;

public final class DefaultDrawParams implements DrawParams {

    public static final DefaultDrawParams INSTANCE = new DefaultDrawParams();

    public static final long zeroSize = Size.Companion.getZero();

    public static final LayoutDirection layoutDirection = LayoutDirection.Ltr;

    public static final Density density = DensityKt.Density(1.0F, 1.0F);

    @Override
    public long getPackedSize() {
        return zeroSize;
    }

    @Override
    public Density getDensity() {
        return density;
    }

    @Override
    public LayoutDirection getLayoutDirection() {
        return layoutDirection;
    }
}
