package unnamed;

import android.os.Binder;

public final class BinderUtils {

    /**
     * Produces a value using {@code supplier}, but if a {@link SecurityException} is thrown in the
     * process, clears the calling identity and tries again.
     */
    public static <V> V runUnchecked(ThrowingSupplier<V> supplier) {
        try {
            return supplier.get();
        } catch (SecurityException e) {
            // The second attempt runs with this process's identity; restoring it in finally keeps
            // the caller's identity for later code even if the retry throws.
            long id = Binder.clearCallingIdentity();
            try {
                return supplier.get();
            } finally {
                Binder.restoreCallingIdentity(id);
            }
        }
    }
}
