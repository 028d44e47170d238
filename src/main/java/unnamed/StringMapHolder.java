/*
 * Holds a lazily built, empty immutable string-to-string map as shared static state.
 */
package unnamed;

public final class StringMapHolder {
  public static final Lazy<ImmutableMap<String, String>> STRING_MAP_CACHE = Lazies.create(() ->
      new ImmutableMap.Builder<String, String>().build()
  );
}
