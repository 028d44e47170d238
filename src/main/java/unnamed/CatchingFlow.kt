/*
 * Collects upstream through catchImpl. Only an upstream exception it returns reaches the handler,
 * which runs on the same collector and may emit further values.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CatchingFlow<T>(
    private val upstream: Flow<T>,
    private val handler: suspend FlowCollector<T>.(Throwable) -> Unit
) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        val fromUpstream = catchImpl(upstream, collector)
        if (fromUpstream != null) handler(collector, fromUpstream)
    }
}
