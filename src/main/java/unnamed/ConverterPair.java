/*
 * Holds two converters, one from T to V and one back, and exposes them through the
 * BidirectionalConverter getters.
 */
package unnamed;

public final class ConverterPair<T, V extends ValueType> implements BidirectionalConverter<T, V> {
  public final Converter<T, V> forward;
  public final Converter<V, T> backward;

  public ConverterPair(Converter<? super T, ? extends V> forward,
                       Converter<? super V, ? extends T> backward) {
    // The unchecked casts drop the wildcard bounds so the fields can keep the exact Converter<T,
    // V> and Converter<V, T> types.
    this.forward = (Converter)forward;
    this.backward = (Converter)backward;
  }

  public Converter<T, V> getForward() {
    return this.forward;
  }

  public Converter<V, T> getBackward() {
    return this.backward;
  }
}
