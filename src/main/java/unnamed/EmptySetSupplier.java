package unnamed;

import java.util.Collections;

public final class EmptySetSupplier implements ObjectSupplier {
    @Override
    public final Object get() {
        // Hands out the shared immutable empty set, so callers cannot add to it.
        return Collections.emptySet();
    }
}
