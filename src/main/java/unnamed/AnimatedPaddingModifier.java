/*
 * Applies window insets as padding around one child and passes an animated version of them down
 * the modifier-local chain. update reads the insets an ancestor provides under InsetsLocal.key().
 * From them it derives the target insets used for measuring and the animated insets exposed
 * through getValue, and stores both in state holders. measure shrinks the child's constraints by
 * the target insets, sizes the layout to the child plus the insets, and places the child through
 * InsetsPlacementBlock. Equality and hashing use only the constructor insets.
 */
package unnamed;

import androidx.compose.ui.Modifier;

public final class AnimatedPaddingModifier implements IntrinsicSizeModifier, ContentUpdatable, ModifierLocalProvider<WindowInsets> {
    public final WindowInsets insets;
    /**
     * Both state holders start at the constructor insets until the first update call replaces
     * them.
     */
    public final MutableStateValue animatedInsets$delegate;
    public final MutableStateValue targetInsets$delegate;

    public AnimatedPaddingModifier(WindowInsets insets) {
        this.insets = insets;
        this.targetInsets$delegate = StateFactory.mutableStateOf$default(insets, null, 2, null);
        this.animatedInsets$delegate = StateFactory.mutableStateOf$default(insets, null, 2, null);
    }

    private final WindowInsets getTargetInsets() {
        return (WindowInsets) this.targetInsets$delegate.getStateValue();
    }

    private final void setTargetInsets(WindowInsets windowInsets) {
        this.targetInsets$delegate.setValue(windowInsets);
    }

    @Override
    public int maxIntrinsicHeight(IntrinsicMeasureScope intrinsicMeasureScope, IntrinsicMeasurable intrinsicMeasurable, int i) {
        return IntrinsicSizeDelegates.maxIntrinsicHeight(this, intrinsicMeasureScope, intrinsicMeasurable, i);
    }

    @Override
    public int maxIntrinsicWidth(IntrinsicMeasureScope intrinsicMeasureScope, IntrinsicMeasurable intrinsicMeasurable, int i) {
        return IntrinsicSizeDelegates.maxIntrinsicWidth(this, intrinsicMeasureScope, intrinsicMeasurable, i);
    }

    @Override
    public int minIntrinsicHeight(IntrinsicMeasureScope intrinsicMeasureScope, IntrinsicMeasurable intrinsicMeasurable, int i) {
        return IntrinsicSizeDelegates.minIntrinsicHeight(this, intrinsicMeasureScope, intrinsicMeasurable, i);
    }

    @Override
    public int minIntrinsicWidth(IntrinsicMeasureScope intrinsicMeasureScope, IntrinsicMeasurable intrinsicMeasurable, int i) {
        return IntrinsicSizeDelegates.minIntrinsicWidth(this, intrinsicMeasureScope, intrinsicMeasurable, i);
    }

    @Override
    public void update(ModifierLocalScope scope) {
        // The target comes from this modifier's insets checked against the ancestor's. The
        // animated value takes the same two arguments in the opposite order.
        WindowInsets local = scope.getLocal(InsetsLocal.key());
        setTargetInsets(InsetsCalculator.targetInsets(this.insets, local));
        setAnimatedInsets(InsetsCalculator.animatedInsets(local, this.insets));
    }

    @Override
    public MeasureResult measure(ViewModelScope viewModelScope, Measurable measurable, long j) {
        int horizontal = getTargetInsets().horizontal(viewModelScope, viewModelScope.getLayoutDirection());
        int top = getTargetInsets().top(viewModelScope);
        int bottom = getTargetInsets().bottom(viewModelScope, viewModelScope.getLayoutDirection());
        int vertical = getTargetInsets().vertical(viewModelScope);
        // The child is measured with constraints offset inward by these two totals. Example:
        // horizontal 8, top 4, bottom 6 and vertical 2 give totals of 14 and 6. A 100 × 50 child
        // then yields a 114 × 56 layout, clamped to the incoming constraints, with the child
        // placed at (8, 4).
        int totalHorizontal = bottom + horizontal;
        int totalVertical = vertical + top;
        Placeable placeable = measurable.measure(ConstraintsKt.offset(j, -totalHorizontal, -totalVertical));
        return LayoutKt.layout$default(viewModelScope, ConstraintsKt.constrainWidth(j, placeable.getWidth() + totalHorizontal), ConstraintsKt.constrainHeight(j, placeable.getHeight() + totalVertical), null, new InsetsPlacementBlock(placeable, horizontal, top), 4, null);
    }

    @Override
    public boolean d(ThrowableHandler predicate) {
        return ElementDefaults.test(this, predicate);
    }

    @Override
    public Object g(Object obj, FoldOperation operation) {
        return ElementDefaults.fold(this, obj, operation);
    }

    @Override
    public ModifierLocal<WindowInsets> getKey() {
        return InsetsLocal.key();
    }

    @Override
    public WindowInsets getValue() {
        return getAnimatedInsets();
    }

    @Override
    public int hashCode() {
        return this.insets.hashCode();
    }

    @Override
    public Modifier then(Modifier other) {
        return ModifierDefaults.then(this, other);
    }

    /**
     * Two instances with equal constructor insets are equal even when their state holders differ,
     * which matches hashCode.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AnimatedPaddingModifier)) {
            return false;
        }
        return Intrinsics.areEqual(((AnimatedPaddingModifier) other).insets, this.insets);
    }

    public final WindowInsets getAnimatedInsets() {
        return (WindowInsets) this.animatedInsets$delegate.getStateValue();
    }

    public final void setAnimatedInsets(WindowInsets windowInsets) {
        this.animatedInsets$delegate.setValue(windowInsets);
    }
}
