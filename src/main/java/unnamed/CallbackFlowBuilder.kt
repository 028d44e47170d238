/*
 * Wraps a channel-flow builder so collection fails when the producer scope is still open for
 * sending once the superclass's collection has returned. This forces the producer to close the
 * channel itself, usually by suspending in awaitClose.
 */
package unnamed

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/*
 * Channel flow builder that fails when its block returns without closing the channel.
 */
class CallbackFlowBuilder<T>(
  private val block: suspend ProducerScope<T>.() -> Unit,
  context: CoroutineContext = EmptyCoroutineContext,
  capacity: Int = Channel.BUFFERED,
  onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND,
) : ChannelFlowBuilder<T>(block, context, capacity, onBufferOverflow) {
  override suspend fun collectTo(scope: ProducerScope<T>) {
    super.collectTo(scope)
    // The check runs only after super.collectTo returns normally. A block that returns with the
    // channel still open gets an IllegalStateException instead of completing quietly.
    if (!scope.isClosedForSend) {
      throw IllegalStateException(
        "'awaitClose { yourCallbackOrListener.cancel() }' should be used in the end of callbackFlow block.\n" +
          "Otherwise, a callback/listener may leak in case of external cancellation.\n" +
          "See callbackFlow API documentation for the details.",
      )
    }
  }

  /**
   * Fusing operators such as buffer or flowOn call create to rebuild the flow with new settings.
   * Returning this subclass keeps the closed-channel check after fusion.
   */
  override fun create(
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow,
  ): ChannelFlow<T> = CallbackFlowBuilder(block, context, capacity, onBufferOverflow)
}
