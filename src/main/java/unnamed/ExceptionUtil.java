/*
 * Throws IllegalArgumentException whose message is the given text followed by character c.
 */
package unnamed;

public final class ExceptionUtil {

  public static void throwIllegalChar(String str, int c) {
    throw new IllegalArgumentException(new StringBuilder(str).append((char) c).toString());
  }
}
