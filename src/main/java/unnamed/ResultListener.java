/*
 * Callback that receives a request together with its response.
 */
package unnamed;

public interface ResultListener {
    void onResult(Request request, Response result);
}
