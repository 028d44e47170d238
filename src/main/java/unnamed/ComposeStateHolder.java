/*
 * Carries a HolderState as a modifier element that exposes it as parent data; combining, folding
 * and predicate checks use the shared element defaults.
 */
package unnamed;

import androidx.compose.ui.Modifier;

public final class ComposeStateHolder implements ParentDataElement {
    public final HolderState state;

    public ComposeStateHolder(HolderState state) {
        this.state = state;
    }

    @Override
    public boolean all(ThrowableHandler throwableHandler) {
        return ElementDefaults.all(this, throwableHandler);
    }

    @Override
    public Object foldIn(Object obj, AccumulatorFunction operation) {
        return ElementDefaults.foldIn(this, obj, operation);
    }

    @Override
    public Modifier then(Modifier other) {
        return ModifierDefaults.then(this, other);
    }

    @Override
    public ComposeStateHolder modifyParentData(DensityScope density, Object obj) {
        return this;
    }

    public final HolderState getState() {
        return this.state;
    }
}
