/*
 * Cancels a receive channel once consumption ends and passes it a CancellationException: the cause
 * itself when it already is one, a wrapping exception for any other throwable, or null when there
 * is no cause.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class ChannelUtils {
  public static final void closeChannel(ReceiveChannel<?> channel, Throwable cause) {
    CancellationException exception = (CancellationException)null;
    if (cause != null) {
      if (cause instanceof CancellationException) {
        exception = (CancellationException)cause;
      }

      if (exception == null) {
        // An IOException cause, for example, becomes a CancellationException with this fixed
        // message and the IOException as its cause.
        CancellationException wrapped = CancellationExceptions.createCancellationException("Channel was consumed, consumer had failed", cause);
        exception = wrapped;
      }
    }

    channel.cancel(exception);
  }
}
