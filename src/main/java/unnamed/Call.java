package unnamed;

import java.io.IOException;

/**
 * A single request and its response; cancel may be called on a queued call.
 */
public interface Call extends Cloneable {

    /**
     * Returns the original request that initiated this call.
     */
    Request request();

    void enqueue(Callback callback);

    /**
     * Cancel request
     */
    void cancel();

    /**
     * {@code true} if {@link #cancel()} was called.
     */
    boolean isCanceled();

    /**
     * Blocks until the response arrives or an IOException is thrown.
     */
    Response execute() throws IOException;

    interface Factory {
        Call newCall(Request request);
    }
}
