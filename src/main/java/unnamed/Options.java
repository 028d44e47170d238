/*
 * Collects option values keyed by OptionKey and serves as a cache key. updateDigest feeds each
 * stored entry to its key's update method, while equals and hashCode rest on the same map, so
 * instances with equal maps compare equal and hash alike.
 */
package unnamed;

import java.security.MessageDigest;

/**
 * Manages a collection of option key value pairs.
 */
public final class Options implements CacheKey {
  public final SimpleArrayMap<OptionKey<?>, Object> values = new ArrayMap<>();

  @SuppressWarnings("unchecked")
  public static <T> void updateEntry(OptionKey<T> option, Object value, MessageDigest digest) {
    // The unchecked cast relies on each key being stored only with a value of its own type, which
    // set enforces through its T parameter.
    option.update((T) value, digest);
  }

  @Override public void updateDigest(MessageDigest digest) {
    for (int i = 0; i < values.size(); i++) {
      OptionKey<?> key = values.f(i);
      Object value = values.k(i);

      updateEntry(key, value, digest);
    }
  }

  /**
   * Returns the value set for the given option, or the option's default value if no value is set.
   */
  public <T> T get(OptionKey<T> option) {
    return values.containsKey(option) ? (T) values.get(option) : option.getDefaultValue();
  }

  public void putAll(Options options) {
    values.g(options.values);
  }

  public <T> Options set(OptionKey<T> option, T value) {
    // Replaces any earlier value for the same key and returns this for chaining.
    values.put(option, value);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof Options) {
      Options other = (Options) o;
      return values.equals(other.values);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return values.hashCode();
  }

  @Override
  public String toString() {
    return "Options{" +
           "values=" + values +
           '}';
  }
}
