package unnamed;

/**
 * Holds a static enabled flag, false by default, and one shared callback. That callback is the
 * NoOpCallback singleton, whose handler does nothing.
 */
public final class FlagHolder {

    public static boolean enabled;

    /**
     * No-op callback.
     */
    public static final ThrowableHandler<CallbackInput, UnitResult> callback = NoOpCallback.INSTANCE;

    public static boolean isEnabled() {
        return enabled;
    }

    public static ThrowableHandler<CallbackInput, UnitResult> getCallback() {
        return callback;
    }
}
