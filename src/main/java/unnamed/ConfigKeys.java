/*
 * Holds a single mutable static string that any code in the program can read or reassign.
 */
package unnamed;

public final class ConfigKeys {
    public static String key = "y48";
}
