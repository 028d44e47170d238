/*
 * Builds an IndexOutOfBoundsException message by concatenating prefix, index, separator and size
 * in that order, then always throws it.
 */
package unnamed;

public final class IndexErrors {
   public static void throwOutOfBounds(String prefix, int index, Object separator, int size) {
      StringBuilder message = new StringBuilder(prefix);
      message.append(index);
      message.append(separator);
      message.append(size);
      throw new IndexOutOfBoundsException(message.toString());
   }
}
