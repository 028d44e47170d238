/*
 * Holds one static, non-final string key that any code can read or reassign.
 */
package unnamed;

public final class ConfigKeys2 {
    public static String key = "r6";
}
