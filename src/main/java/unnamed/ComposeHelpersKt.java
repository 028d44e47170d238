/*
 * Small helpers over semantics and node objects: testing a configuration for the focused key,
 * invalidating semantics through the layout node, and reading bounds in root.
 */
package unnamed;

public final class ComposeHelpersKt {
    public static final boolean isFocusedNode(SemanticsConfig $this$isFocusedNode) {
        return SemanticsConfigs.getOrNull($this$isFocusedNode, SemanticsKeys.Companion.getFocused()) != null;
    }
    
    public static final void invalidateNode(SemanticsModifier $this$invalidateNode) {
        NodeHelpers.requireLayoutNode($this$invalidateNode).invalidateSemantics();
    }
    
    public static final EditorBounds getInsetsOrZero(androidx.compose.ui.d.c $this$insetsOrZero, boolean useScaledDensity) {
        // Gives zero bounds when w().H1() is false. Otherwise it takes the coordinator for
        // NodeKinds.of(8) and returns its bounds in root, or its touch bounds in root when
        // useScaledDensity is true.
        return !$this$insetsOrZero.w().H1() ? EditorBounds.Companion.getZero() : (!useScaledDensity ? CoordinatesHelpers.boundsInRoot(NodeHelpers.requireCoordinator($this$insetsOrZero, NodeKinds.of(8))) : NodeHelpers.requireCoordinator($this$insetsOrZero, NodeKinds.of(8)).touchBoundsInRoot());
    }
}
