/*
 * Provides one static method whose body is empty, so calling it has no effect.
 */
package unnamed;

public final class Noop {
    public static void doNothing() {
    }
}
