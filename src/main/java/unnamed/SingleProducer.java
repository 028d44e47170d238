/*
 * Emits one fixed value to a subscriber on the first positive request, then completes it. The
 * inherited AtomicBoolean flag allows at most one emission across repeated or concurrent requests.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SingleProducer<T> extends AtomicBoolean implements RequestProducer
{
    public final ValueSubscriber<? super T> child;
    public final T value;
    
    public SingleProducer(final ValueSubscriber<? super T> child, final T value) {
        this.child = child;
        this.value = value;
    }
    
    @Override
    public void request(final long n) {
        // A negative count is rejected; a zero count does nothing and leaves the value pending.
        if (n < 0L) {
            ArgumentChecks.throwIllegalArgument("n >= 0 required");
        }
        else if (n != 0L && this.compareAndSet(false, true)) {
            final ValueSubscriber<? super T> child = this.child;
            final T value = this.value;
            // The flag is already set, so a child that has unsubscribed never receives the value,
            // even on a later request.
            if (!child.isUnsubscribed()) {
                try {
                    child.onNext(value);
                }
                catch (Throwable t) {
                    // An onNext failure goes to throwOrReport, and completion is skipped.
                    ErrorReporting.throwOrReport(t, child, value);
                    return;
                }
                // Checked again because onNext may have unsubscribed the child.
                if (!child.isUnsubscribed()) {
                    child.onCompleted();
                }
            }
        }
    }
}
