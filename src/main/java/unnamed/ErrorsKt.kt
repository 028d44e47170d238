package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import java.util.concurrent.CancellationException

/**
 * Возвращает поток, который перехватывает исключения вышестоящего потока и передаёт их в [action].
 * Исключения, выброшенные нижестоящим коллектором, пробрасываются дальше.
 */
public fun <T> Flow<T>.catch(action: suspend FlowCollector<T>.(Throwable) -> Unit): Flow<T> =
    CatchingFlow(this, action)

/**
 * Собирает поток [flow] в [collector] и возвращает исключение вышестоящего потока, если оно было.
 */
internal suspend fun <T> catchImpl(flow: Flow<T>, collector: FlowCollector<T>): Throwable? {
    // Lets the wrapping collector record a downstream failure, so the catch block below can tell
    // it apart from an upstream one.
    val fromDownstream = Ref.ObjectRef<Throwable?>()
    try {
        flow.collect(CatchImplCollector(collector, fromDownstream))
    } catch (cause: Throwable) {
        /*
         * An exception of the downstream collector or of the cancellation is propagated as is.
         * Otherwise the exception came from upstream: it is returned when the downstream did not fail,
         * else both exceptions are propagated together, one suppressed by the other.
         */
        val downstreamCause = fromDownstream.element
        if (isSameException(cause, downstreamCause) || isCancelledWith(cause, coroutineContext)) throw cause
        if (downstreamCause == null) return cause
        // A cancellation is never the primary exception here: the downstream failure is thrown,
        // carrying the cancellation as suppressed.
        if (cause is CancellationException) {
            downstreamCause.addSuppressed(cause)
            throw downstreamCause
        }
        cause.addSuppressed(downstreamCause)
        throw cause
    }
    return null
}

@OptIn(InternalCoroutinesApi::class)
internal fun isCancelledWith(e: Throwable, context: CoroutineContext): Boolean {
    // False when the context has no Job or the Job is not cancelled; otherwise compares with the
    // Job's own cancellation exception.
    return context[Job]?.isCancelled == true && isSameException(e, context[Job]!!.getCancellationException())
}

/**
 * A null second argument never matches; comparison uses equals.
 */
internal fun isSameException(e: Throwable, e1: Throwable?): Boolean {
    return e1 != null && e1 == e
}
