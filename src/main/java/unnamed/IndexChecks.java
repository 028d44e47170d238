/*
 * Throws an IllegalArgumentException whose message shows the rejected index and the object that
 * expects non-negative indices.
 */
package unnamed;

public final class IndexChecks {
    public static void throwIllegalIndex(final int i, final Object object) {
        throw new IllegalArgumentException(("Illegal index " + i + ", " + object + " expects only non-negative indices").toString());

    }
}
