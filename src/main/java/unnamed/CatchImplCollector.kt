/*
 * Forwards each value downstream and records any exception the downstream throws in the shared
 * reference before rethrowing it, so catchImpl can tell downstream failures from upstream ones.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

internal class CatchImplCollector<T>(
    private val downstream: FlowCollector<T>,
    private val fromDownstream: Ref.ObjectRef<Throwable?>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        try {
            downstream.emit(value)
        } catch (e: Throwable) {
            fromDownstream.element = e
            @Suppress("UNNECESSARY_NOT_NULL_ASSERTION")
            throw fromDownstream.element!!
        }
    }
}
