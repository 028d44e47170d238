/*
 * Placement callback that puts one measured child at a fixed offset: invoke casts its argument to
 * a placement scope and places the child relative at (x, y) with zero z-index.
 */
package unnamed;

public final class ChildPlacementBlock extends Lambda implements Converter {

    public final Placeable placeable;

    public final int x;

    public final int y;


    public final void place(Placeable.PlacementScope placementScope) {
        Placeable.PlacementScope.placeRelativeDefault(placementScope, this.placeable, this.x, this.y, 0.0f, null, 12, null);
    }

    public ChildPlacementBlock(Placeable placeable, int x, int y) {
        // Arity 1 matches invoke's single scope argument.
        super(1);
        this.placeable = placeable;
        this.x = x;
        this.y = y;
    }

    @Override
    public Object invoke(Object obj) {
        place((Placeable.PlacementScope) obj);
        return Unit.INSTANCE;
    }
}
