package unnamed;

/**
 * Supplies a long value on each getValue call.
 */
public interface ValueProvider {
    long getValue();
}
