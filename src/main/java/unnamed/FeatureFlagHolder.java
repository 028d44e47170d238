/*
 * Singleton provider that returns FeatureFlags from a FeatureFlagsFactory wrapped by
 * ProviderUtils.memoize; isEnabled reads the flag through the shared INSTANCE.
 */
package unnamed;

public final class FeatureFlagHolder implements Provider {
  public static FeatureFlagHolder INSTANCE = new FeatureFlagHolder();
  public final Provider<FeatureFlags> provider =
          ProviderUtils.memoize(new FeatureFlagsFactory());

  public static boolean isEnabled() {
    // The flag comes through INSTANCE.get, so the cast relies on the wrapped provider returning
    // FeatureFlags.
    Object instance = INSTANCE.get();
    FeatureFlags featureFlags = (FeatureFlags) instance;
    return featureFlags.isEnabled();
  }

  @Override
  public final Object get() {
    return (FeatureFlags)this.provider.get();
  }
}
