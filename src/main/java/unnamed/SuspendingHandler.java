package unnamed;

public abstract class SuspendingHandler<T> {
    /**
     * Returns Object so a suspending implementation can signal suspension instead of returning a
     * result.
     */
    public abstract Object handle(T t, Continuation<? super UnitResult> continuation);
}
