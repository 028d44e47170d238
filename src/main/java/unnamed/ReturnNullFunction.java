package unnamed;

/**
 * Content type function that returns null for every item.
 */
public final class ReturnNullFunction extends bv3 implements xq2 {
    public static final ReturnNullFunction INSTANCE = new ReturnNullFunction();

    public ReturnNullFunction() {
        super(1);
    }

    @Override
    public final Void invoke(Object obj) {
        return null;
    }
}
