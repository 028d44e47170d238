package unnamed;

/**
 * Callback that receives a string result.
 */
public interface ResultCallback {
    /**
     * The only abstract method, so a lambda can implement the interface.
     */
    void onResult(String result);
}
