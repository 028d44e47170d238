package unnamed;

import java.io.IOException;

public final class ExceptionUtils {

    /**
     * Throws an {@link IOException} with the given message without declaring it.
     */
    public static void throwIoException(String message) {
        try {
            throw new IOException(message);
        } catch (Throwable e) {throw rethrow(e);}
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
