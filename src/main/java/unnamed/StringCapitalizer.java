/*
 * Title-cases the first code point of each word, where words are split by whitespace or by a given
 * set of delimiter characters.
 */
package unnamed;

import android.text.TextUtils;

public class StringCapitalizer {
    public static String capitalize(String str) {
        return capitalizeWithDelimiters(str, null);
    }

    public static String capitalizeWithDelimiters(String str, char... delimiters) {
        // -1 marks the whitespace default; an explicit empty array means there are no word breaks,
        // so the string is returned unchanged.
        int delimiterCount = delimiters == null ? -1 : delimiters.length;
        if (TextUtils.isEmpty(str) || delimiterCount == 0) {
            return str;
        }
        int length = str.length();
        // One slot per char is enough, because each code point takes at least one char.
        int[] codePoints = new int[length];
        boolean capitalizeNext = true;
        int index = 0;
        int outIndex = 0;
        while (index < length) {
            int codePointAt = str.codePointAt(index);
            if (isDelimiter(codePointAt, delimiters)) {
                codePoints[outIndex] = codePointAt;
                index += Character.charCount(codePointAt);
                // A delimiter is copied as it is and makes the next code point start a word, so
                // "hello world" becomes "Hello World".
                capitalizeNext = true;
                outIndex++;
            } else if (capitalizeNext) {
                int titleCase = Character.toTitleCase(codePointAt);
                codePoints[outIndex] = titleCase;
                index += Character.charCount(titleCase);
                capitalizeNext = false;
                outIndex++;
            } else {
                codePoints[outIndex] = codePointAt;
                index += Character.charCount(codePointAt);
                outIndex++;
            }
        }
        // outIndex counts the code points written, which is fewer than length when surrogate pairs
        // occur.
        return new String(codePoints, 0, outIndex);
    }

    public static boolean isDelimiter(int codePoint, char[] delimiters) {
        if (delimiters == null) {
            return Character.isWhitespace(codePoint);
        }
        for (int i = 0; i < delimiters.length; i++) {
            // Reads each array position as a code point, so a surrogate pair among the delimiters
            // can match a supplementary code point.
            if (Character.codePointAt(delimiters, i) == codePoint) {
                return true;
            }
        }
        return false;
    }
}
