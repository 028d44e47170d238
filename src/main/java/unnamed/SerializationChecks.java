/*
 * Throws an IllegalStateException reporting a negative serialized size.
 */
package unnamed;

public final class SerializationChecks {

   public static void failNegativeSize(int tagSize, int size) {
      // tagSize only sets the StringBuilder's starting capacity and never appears in the message,
      // so a negative tagSize would throw NegativeArraySizeException before the intended
      // exception.
      throw new IllegalStateException(
              new StringBuilder(tagSize)
                      .append("serialized size must be non-negative, was ")
                      .append(size)
                      .toString());
   }
}
