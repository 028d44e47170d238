package unnamed;

/**
 * Something that may be either enabled or disabled.
 */
public interface Enableable {
  /** Returns whether or not it is enabled. */
  boolean isEnabled();
}
