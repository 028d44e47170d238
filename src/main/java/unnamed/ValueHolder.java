/*
 * Exposes a single Value created once, at class load, by ValueFactory.
 */
package unnamed;

public final class ValueHolder {
    public static final Value value = ValueFactory.create(1008);

    public static final Value getValue() {
        return value;
    }
}
