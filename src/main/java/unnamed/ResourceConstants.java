/*
 * Holds a single resource id integer, set once in a static initializer.
 */
package unnamed;

public final class ResourceConstants {
    public static final int resource;

    static {
        resource = 2131297222;
    }
}
