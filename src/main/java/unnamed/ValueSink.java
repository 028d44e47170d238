package unnamed;

/**
 * Receives values stored under typed keys.
 */
public interface ValueSink {
  /**
   * Puts a given value for the given key.
   *
   * @param <T> The type of value being stored
   */
  public <T> void put(m47<T> key, T value);
}
