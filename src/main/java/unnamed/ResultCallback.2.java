package unnamed;

public interface ResultCallback<T> {
    /**
     * Called with the outcome of an operation; T is the result type.
     */
    void onResult(T result);
}
