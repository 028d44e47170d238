/*
 * Single flag check that returns true on every call, with no inputs or state.
 */
package unnamed;

public final class FeatureFlags2 {
	public static boolean isEnabled() {
		return true;
	}
}
