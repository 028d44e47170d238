/*
 * Merges several flows into one by collecting every source concurrently into the channel behind a
 * ChannelFlow, so values interleave in arrival order. The ChannelFlow base calls produceImpl,
 * whose producer coroutine runs collectTo. It calls create to rebuild the flow with new context,
 * capacity or overflow settings.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlinx.coroutines.flow.internal.SendingCollector

internal class ChannelMergeFlow<T>(
    private val sources: Iterable<Flow<T>>,
    context: CoroutineContext = EmptyCoroutineContext,
    capacity: Int = Channel.BUFFERED,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {

    /**
     * Sources run as children of the producer scope, so the channel closes only after all of them
     * finish, and a failing source cancels the others.
     */
    override suspend fun collectTo(scope: ProducerScope<T>) {
        // One collector is shared by all sources; each value is sent into the channel and suspends
        // while the buffer is full under SUSPEND.
        val collector = SendingCollector(scope)
        sources.forEach { source ->
            scope.launch { source.collect(collector) }
        }
    }

    /**
     * Keeps the same sources and swaps only the fused settings.
     */
    override fun create(
        context: CoroutineContext,
        capacity: Int,
        onBufferOverflow: BufferOverflow
    ): ChannelFlow<T> =
        ChannelMergeFlow(sources, context, capacity, onBufferOverflow)

    override fun produceImpl(scope: CoroutineScope): ReceiveChannel<T> =
        scope.produce(context, capacity, block = collectToFun)
}
