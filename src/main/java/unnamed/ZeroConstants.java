package unnamed;

/**
 * Holds a single integer constant, set to zero in a static initializer.
 */
public class ZeroConstants {

    public static final int Zero;

    static {
        Zero = 0;
    }
}
