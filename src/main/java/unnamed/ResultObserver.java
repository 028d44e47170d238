package unnamed;

import io.reactivex.disposables.Disposable;

/**
 * Observer that receives notification about the outcome of an operation.
 *
 * @param <T> the type of the outcome
 */
public interface ResultObserver<T> {
    /**
     * Called once the operation has completed.
     *
     * @param value the result
     */
    void onSuccess(T value);

    /**
     * Called if the operation failed with an exception.
     *
     * @param throwable the exception that caused the failure
     */
    void onError(Throwable throwable);

    /**
     * Called once the operation is subscribed.
     *
     * @param disposable the handle for the operation
     */
    void onSubscribe(Disposable disposable);
}
