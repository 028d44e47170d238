/*
 * Returns the Kotlin runtime version as a string, or null when the Kotlin version class cannot be
 * loaded.
 */
package unnamed;

public final class VersionReader {
    public static String readVersion() {
        try {
            return kotlin.KotlinVersion.CURRENT.toString();
        } catch (NoClassDefFoundError e) {
            return null;
        }
    }
}
