/*
 * Placement callback that places one measured child at a fixed left and top offset; it is invoked
 * with the layout's PlacementScope.
 */
package unnamed;

public final class InsetsPlacementBlock extends Lambda implements ThrowableHandler {
    public final int left;
    public final Placeable placeable;
    public final int top;

    public InsetsPlacementBlock(Placeable placeable, int i, int i2) {
        super(1);
        this.placeable = placeable;
        this.left = i;
        this.top = i2;
    }

    public final void placeInsets(Placeable.PlacementScope layout) {
        // placeRelative mirrors the x offset in right-to-left layouts, and the child is placed
        // with a zIndex of 0.
        Placeable.PlacementScope.placeRelative$default(layout, this.placeable, this.left, this.top, 0.0f, 4, null);
    }

    @Override
    public Object invoke(Object obj) {
        placeInsets((Placeable.PlacementScope) obj);
        return UnitResult.INSTANCE;
    }
}
