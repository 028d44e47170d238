/*
 * Provider whose supplier wraps a DefaultStateFlags; the three static checks read the running,
 * paused and finished states of whatever StateFlags the shared INSTANCE currently supplies.
 */
package unnamed;

public final class FeatureFlags implements Provider {
    public FeatureFlags() {
        this.supplier = ProviderUtils.of(new DefaultStateFlags());
    }

    public static boolean isFirstFlagEnabled() {
        return ((StateFlags) INSTANCE.get()).isRunning();
    }

    public static boolean isSecondFlagEnabled() {
        return ((StateFlags) INSTANCE.get()).isPaused();
    }

    public static boolean isThirdFlagEnabled() {
        return ((StateFlags) INSTANCE.get()).isFinished();
    }

    public final Provider<StateFlags> supplier;
    /**
     * Public and non-final, so replacing it changes what every static check reads.
     */
    public static FeatureFlags INSTANCE = new FeatureFlags();

    @Override public final Object get() {
        return supplier.get();
    }
}
