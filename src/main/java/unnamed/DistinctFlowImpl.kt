/*
 * Wraps an upstream flow and, on each collection, passes a value downstream only when its key is
 * not equivalent to the last emitted key; the first value always passes.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DistinctFlowImpl<T>(
    @JvmField val upstream: Flow<T>,
    @JvmField val keySelector: (T) -> Any?,
    @JvmField val areEquivalent: (Any?, Any?) -> Boolean
) : Flow<T> {

    override suspend fun collect(collector: FlowCollector<T>) {
        var previousKey: Any? = NULL
        upstream.collect { value ->
            val key = keySelector(value)
            // The identity check against the sentinel lets a real null key still be compared, and
            // the key is updated only when a value is emitted.
            if(previousKey === NULL || !areEquivalent(previousKey, key)) {
                previousKey = key
                collector.emit(value)
            }
        }
    }

    // Marks that no key has been seen yet in the current collection.
    private val NULL = Any()

}
