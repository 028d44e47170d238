/*
 * Coroutine context element that is told of a Throwable together with its CoroutineScope;
 * DefaultErrorListener is its key.
 */
package unnamed;

public interface ErrorListener extends CoroutineScope.Element {
    DefaultErrorListener DEFAULT_LISTENER = DefaultErrorListener.INSTANCE;

    void onError(CoroutineScope coroutineScope, Throwable th);

    public static final class DefaultErrorListener implements CoroutineScope.Key<ErrorListener> {
        public static final DefaultErrorListener INSTANCE = new DefaultErrorListener();
    }
}
