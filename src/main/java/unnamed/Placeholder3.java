/*
 * Empty class whose static noop method does nothing when called.
 */
package unnamed;

public final class Placeholder3 {
    public Placeholder3() {
    }

    public static void noop() {
    }
}
