/*
 * Animation spec that turns a vector converter into a mapped animation value.
 */
package unnamed;

public interface ValueMapper<T> extends AnimationSpec<T> {
    <V extends AnimationVector> MappedValue<V> map(VectorConverter<T, V> converter);
}
