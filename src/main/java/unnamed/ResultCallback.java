package unnamed;

/**
 * Callback that receives a result.
 */
public interface ResultCallback<T> {
    /**
     * The only abstract method, so a lambda can implement the interface.
     * Called with the outcome of an operation; T is the result type.
     */
    void onResult(T result);
}
