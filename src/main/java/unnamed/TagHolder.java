/*
 * Holds one publicly writable static tag string with a fixed starting value.
 */
package unnamed;

public final class TagHolder {
    public static String tag = "c81";
}
