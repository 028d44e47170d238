/*
 * Creates lazily computed values whose thread-safety depends on the requested mode, after
 * rejecting null arguments.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public class LazyFactory {
    public static <T> LazyValue<T> lazyWithMode(LazyMode mode, Function0<? extends T> initializer) {
        Intrinsics.checkNotNullParameter(mode, "mode");
        Intrinsics.checkNotNullParameter(initializer, "initializer");
        // Each mode maps to its own implementation class.
        switch (mode) {
            case SYNCHRONIZED:
                // Uses the same constructor call as synchronizedLazy, so both paths build
                // identical objects.
                return new SynchronizedLazy<>(initializer, null, 2, null);
            case PUBLICATION:
                return new PublicationLazy<>(initializer);
            case NONE:
                return new UnsafeLazy<>(initializer);
            default:
                Unreachable.noBranchMatched();
                return null;
        }
    }

    /**
     * Shortcut for the SYNCHRONIZED mode that skips the mode check.
     */
    public static <T> LazyValue<T> synchronizedLazy(Function0<? extends T> initializer) {
        Intrinsics.checkNotNullParameter(initializer, "initializer");
        return new SynchronizedLazy<>(initializer, null, 2, null);
    }
}
