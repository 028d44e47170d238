/*
 * An exception that carries only a message, handed unchanged to BaseException.
 */
package unnamed;

public final class MessageException extends BaseException {
   public MessageException(String message) {
      super(message);
   }
}
