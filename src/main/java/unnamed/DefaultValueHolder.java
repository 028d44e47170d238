package unnamed;

/**
 * Holds one shared BooleanState, created as false, which every getDefaultValue call returns.
 */
public final class DefaultValueHolder {

    public static final BooleanState defaultValue = new BooleanState(false);

    public static BooleanState getDefaultValue() {
        return defaultValue;
    }
}
