/*
 * A feature check that reports enabled on every call, since isEnabled always returns true.
 */
package unnamed;

public final class FeatureSupportKt {
    public static boolean isEnabled() {
        return true;
    }
}
