/*
 * Both checks return false for any argument, so no size class counts as compact or expanded.
 */
package unnamed;

public final class WindowSizeClassKt {
    public static boolean isCompact(WindowSizeClass windowSizeClass) {
        return false;
    }

    public static boolean isExpanded(WindowSizeClass windowSizeClass) {
        return false;
    }
}
