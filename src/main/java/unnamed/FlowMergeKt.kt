package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Default concurrency for flow operators, overridable by a system property.
 */
val defaultConcurrency =
    systemProp(
        "kotlinx.coroutines.flow.defaultConcurrency",
        16,
        1,
        Integer.MAX_VALUE
    )

/**
 * When a new value arrives, the transform still running for the previous value is cancelled, so a
 * slow transform only emits for the latest value.
 */
public fun <T, R> Flow<T>.mapLatest(transform: suspend (T) -> R): Flow<R> =
    transformLatest { emit(transform(it)) }

/**
 * Merges given flows into a single flow
 */
public fun <T> Iterable<Flow<T>>.merge(): Flow<T> = ChannelFlowMerge(this)

/**
 * Merges given flows into a single flow
 */
public fun <T> merge(vararg flows: Flow<T>): Flow<T> = flows.asIterable().merge()

public fun <T, R> Flow<T>.transformLatest(
    transform: suspend FlowCollector<R>.(value: T) -> Unit
): Flow<R> = ChannelFlowTransformLatest(transform, this)
