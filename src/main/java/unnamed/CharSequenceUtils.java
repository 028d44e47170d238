/*
 * Tests whether a text input matches over its whole span, from 0 to its length.
 */
package unnamed;

public final class CharSequenceUtils {
    public static final boolean matchesEntireRange(TextInput text) {
        return text.matches(0, text.length());
    }
}
