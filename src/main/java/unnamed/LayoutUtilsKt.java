/*
 * Helpers for a modifier node: finding the parent provider in effect for it, and shifting bounds
 * by one coordinate space's offset within another.
 */
package unnamed;

public final class LayoutUtilsKt {
    public static final ParentProvider resolveProvider(ModifierNode node) {
        if (!node.getNode().isAttached()) {
            return null;
        }
        ParentProvider provider = (ParentProvider) CompositionLocals.currentValueOf(node, ParentProviderLocals.LOCAL_PARENT_PROVIDER);
        // With no provider supplied through the composition local, a default one built for this
        // node is used.
        return provider == null ? DefaultParentProviders.create(node) : provider;
    }

    public static final EditorBounds offsetCoordinates(Coordinates coordinates, Coordinates sourceCoordinates, EditorBounds bounds) {
        // Bounds move by the top-left of the source's bounding box: a box at (10, 20) shifts them
        // by (10, 20).
        return bounds.translate(coordinates.localBoundingBoxOf(sourceCoordinates, false).getTopLeft());
    }

    public static final EditorBounds transformCoordinates(Coordinates coordinates, Coordinates sourceCoordinates, EditorBounds bounds){
        return offsetCoordinates(coordinates, sourceCoordinates, bounds);
    }
}
