/*
 * Extends a read-only state holder with a setter for its value.
 */
package unnamed;

public interface MutableStateValue<T> extends UiStateHolder<T> {
    @Override
    T getStateValue();

    void setValue(T value);
}
