/*
 * Implements Flow by wrapping each collector together with the caller's coroutine context, letting
 * the subclass emit through that wrapper in f, and releasing the wrapper's intercepted
 * continuation afterwards, even when f throws.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public abstract class AbstractFlow<T : Any> : Flow<T> {
    @Suppress("INVISIBLE_MEMBER")
    override suspend fun collect(collector: FlowCollector<T>) {
        val safeCollector = fw6(collector, coroutineContext)
        try {
            f(safeCollector)
        } finally {
            @Suppress("INVISIBLE_MEMBER")
            safeCollector.releaseIntercepted()
        }
    }

    // Emits this flow's values into the wrapped collector created by collect.
    protected abstract suspend fun f(collector: FlowCollector<T>)
}
