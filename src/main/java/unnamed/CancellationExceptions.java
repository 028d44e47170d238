/*
 * Builds a CancellationException with the given message and attaches the given throwable as its
 * cause through initCause.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class CancellationExceptions {
    public static final CancellationException createCancellationException(String message, Throwable cause) {
        CancellationException exception = new CancellationException(message);
        exception.initCause(cause);
        return exception;
    }
}
