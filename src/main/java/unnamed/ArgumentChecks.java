/*
 * Throws an IllegalArgumentException carrying the given message.
 */
package unnamed;

public final class ArgumentChecks {

   public static void throwIllegalArgument(final String message) {
      throw new IllegalArgumentException(message);
   }
}
