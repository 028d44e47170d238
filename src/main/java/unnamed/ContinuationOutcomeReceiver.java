/*
 * Bridges an OutcomeReceiver callback to a Continuation. Whichever of onResult or onError arrives
 * first resumes the continuation. The inherited AtomicBoolean starts false, and once set it makes
 * every later callback a no-op, so the continuation is resumed at most once.
 */
package unnamed;

import android.os.OutcomeReceiver;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ContinuationOutcomeReceiver<R, E extends Throwable> extends AtomicBoolean implements OutcomeReceiver<R, E> {
    public final Continuation<R> continuation;

    @Override
    public void onError(E e) {
        // compareAndSet flips the flag only for the first outcome; a second callback finds it
        // already true and returns without resuming.
        if (compareAndSet(false, true)) {
            Continuation<R> continuation = this.continuation;
            ResultBox.Companion companion = ResultBox.Companion;
            continuation.resumeWith(ResultBox.of(ResultKt.createFailure(e)));
        }
    }

    @Override
    public void onResult(R r) {
        if (compareAndSet(false, true)) {
            this.continuation.resumeWith(ResultBox.of(r));
        }
    }

    @Override
    public String toString() {
        return "ContinuationOutcomeReceiver(outcomeReceived = " + get() + ")";
    }

    public ContinuationOutcomeReceiver(Continuation<? super R> continuation) {
        super(false);
        this.continuation = (Continuation<R>) continuation;
    }
}
