/*
 * Small helpers for u31 continuations: an unchecked cast that narrows the type parameter, and two
 * hooks that do nothing.
 */
package unnamed;

public final class FlowUtilsKt {
    @SuppressWarnings("unchecked")
    public static final <T> u31<T> cast(u31<? super T> continuation) {
        return (u31<T>) continuation;
    }

    public static final void requireNonNull(u31<?> continuation) {
        // No-op hook.
    }

    public static final void checkNotNullBlock(u31<?> continuation) {
        // No-op hook.
    }
}
