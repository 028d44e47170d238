/*
 * equalsSafe counts two nulls as equal; hashAll hashes all its arguments together with
 * Arrays.hashCode.
 */
package unnamed;

import java.util.Arrays;

public final class ObjectHelper extends ma2 {
    public static boolean equalsSafe(Object object, Object other) {
        return object == other || (object != null && object.equals(other));
    }

    public static int hashAll(Object... objects) {
        return Arrays.hashCode(objects);
    }
}
