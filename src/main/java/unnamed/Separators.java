/*
 * Builds two constant separator strings: ten "H" characters, and that line twice joined by a
 * newline.
 */
package unnamed;

import kotlin.text.StringsKt;

public final class Separators {
    public static final String separator = StringsKt.repeat("H", 10);
    public static final String doubledSeparator = Separators.separator + "\n" + Separators.separator;

    public static final String getSeparator() {
        return separator;
    }

    public static final String getDoubledSeparator() {
        return doubledSeparator;
    }
}
