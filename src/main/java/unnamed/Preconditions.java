/*
 * Always throws IllegalArgumentException. Its message is the prefix, the three values and the
 * suffix appended in order, and null values print as "null".
 */
package unnamed;

public final class Preconditions {
    // Utility class with a single method
    static public void throwIllegalArgument(String prefix, Object value1, Object value2, Object value3, Object suffix) {
        throw new IllegalArgumentException(
            new StringBuilder(prefix)
                .append(value1)
                .append(value2)
                .append(value3)
                .append(suffix)
                .toString()
        );
    }
}
