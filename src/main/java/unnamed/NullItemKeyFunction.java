/*
 * Single-argument function that ignores its input and returns null; INSTANCE is one shared object.
 */
package unnamed;

public final class NullItemKeyFunction extends bv3 implements xq2 {
    public static final NullItemKeyFunction INSTANCE = new NullItemKeyFunction();

    public NullItemKeyFunction() {
        super(1);
    }

    @Override
    public final Void invoke(Object obj) {
        return null;
    }
}
