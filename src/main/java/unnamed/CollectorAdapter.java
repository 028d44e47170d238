/*
 * Adapts a send channel into a flow collector: each emitted value is sent on, and emit either
 * suspends along with the channel or reports completion.
 */
package unnamed;

public final class CollectorAdapter<T> implements FlowCollector<T> {

    public final SendChannel<T> delegate;

    public CollectorAdapter(SendChannel<? super T> channel) {
        this.delegate = (SendChannel<T>) channel;
    }

    @Override
    public Object emit(T value, Continuation<? super UnitResult> continuation) {
        Object result = this.delegate.send(value, continuation);
        // The suspend marker is passed through so the caller suspends; any other send result
        // becomes the unit result.
        return result == CoroutineSuspended.marker() ? result : UnitResult.INSTANCE;
    }
}
