/*
 * Adapts one pending task to a continuation: it holds an executor, a continuation function and a
 * completion source, and implements success, failure, completion and release listeners around
 * them. onComplete hands the finished task to a ContinuationRunnable run on the executor, so the
 * completing thread does not run that work itself. onSuccess, onFailure and release settle the
 * shared source with a result, an exception or cancellation.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ContinuationTask<TResult, TContinuationResult> implements SuccessListener<TContinuationResult>, FailureListener, Releasable, CompletionListener {
    public final Executor executor;
    public final ContinuationFunction continuation;
    public final CompletionSource source;

    public ContinuationTask(Executor executor, ContinuationFunction continuation, CompletionSource source) {
        this.executor = executor;
        this.continuation = continuation;
        this.source = source;
    }

    @Override
    public final void release() {
        source.setCanceled();
    }


    @Override
    public final void onComplete(final PendingTask task) {
        executor.execute(new ContinuationRunnable(this, task));
    }

    @Override
    public final void onFailure(Exception exception) {
        source.setException(exception);
    }

    @Override
    public final void onSuccess(TContinuationResult result) {
        source.setResult(result);
    }


    public static ContinuationFunction getContinuation(ContinuationTask continuationTask) {

        return continuationTask.continuation;
    }
}
