/*
 * Final class with no members; it holds no state and does nothing.
 */
package unnamed;

public final class EmptyHolder2 {
}
