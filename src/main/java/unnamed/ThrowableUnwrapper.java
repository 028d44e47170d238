package unnamed;

/**
 * Returns the Throwable held by the given ThrowableHolder.
 */
public final class ThrowableUnwrapper{
    public static Throwable unwrap(ThrowableHolder holder) {
        return holder.getThrowable();
    }
}
