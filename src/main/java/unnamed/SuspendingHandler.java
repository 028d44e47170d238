/*
 * Abstract handler taking a value and a Continuation, returning Object.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public abstract class SuspendingHandler<T> {
    public abstract Object handle(T t, Continuation<? super Unit> continuation);
}
