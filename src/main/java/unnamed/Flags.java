/*
 * Reports a feature as enabled with no condition; isEnabled returns true on every call.
 */
package unnamed;

public final class Flags {
  public static boolean isEnabled() {
    return true;
  }
}
