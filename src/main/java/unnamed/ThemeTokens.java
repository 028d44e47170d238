/*
 * Constant design tokens for colors, padding and corner shape, with a singleton that exposes three
 * of them through getters.
 */
package unnamed;

public final class ThemeTokens {
    public static final ThemeTokens INSTANCE = new ThemeTokens();
    
    public static final ColorRole PRIMARY_COLOR = ColorRole.Primary;
    
    public static final ColorRole SURFACE_VARIANT_COLOR = ColorRole.SurfaceVariant;
    
    public static final float SMALL_PADDING = DpUnit.of(4.0F);
    
    public static final CornerType CORNER_NONE = CornerType.CornerNone;
    
    public static final ColorRole CONTAINER_COLOR = ColorRole.TertiaryContainer;
    
    /**
     * Aliases PRIMARY_COLOR, so container content uses the same color role as primary.
     */
    public static final ColorRole CONTAINER_CONTENT_COLOR = ThemeTokens.PRIMARY_COLOR;
    
    public static final ColorRole TERTIARY_COLOR = ColorRole.Tertiary;
    
    public static final ColorRole PRIMARY_CONTAINER_COLOR = ColorRole.PrimaryContainer;
    
    public static final float SHAPE_PADDING = DpUnit.of(4.0F);
    
    /**
     * Aliases CORNER_NONE, so the shape corner is the same corner type.
     */
    public static final CornerType SHAPE_CORNER = ThemeTokens.CORNER_NONE;
    
    public final ColorRole getPrimaryColor() {
        return PRIMARY_COLOR;
    }
    
    public final ColorRole getSurfaceVariantColor() {
        return SURFACE_VARIANT_COLOR;
    }
    
    /**
     * Returns SHAPE_PADDING rather than SMALL_PADDING; both are built from 4 dp.
     */
    public final float getSmallPadding() {
        return SHAPE_PADDING;
    }
}
