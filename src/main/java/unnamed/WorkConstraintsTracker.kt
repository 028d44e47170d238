package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector

internal val TAG = tagWithPrefix("WorkConstraintsTracker")

/**
 * Collects the constraint states of [spec] on [dispatcher] and reports each one to [listener].
 *
 * Cancelling the returned job stops the collection.
 */
fun ConstraintsTracker.trackConstraints(
    spec: WorkSpec,
    dispatcher: CoroutineDispatcher,
    listener: WorkConstraintsCallback
): Job {
    // This standalone Job parents the collecting coroutine, so cancelling the returned job cancels
    // the collection.
    val job = Job()
    CoroutineScope(dispatcher + job).launch {
        // collect suspends until the flow completes or the job is cancelled; the listener runs on
        // dispatcher.
        track(spec).collect(WorkConstraintsTrackerCollector(listener, spec))
    }
    return job
}

/**
 * A [FlowCollector] that forwards each constraints state of [spec] to [listener].
 */
class WorkConstraintsTrackerCollector(
    private val listener: WorkConstraintsCallback,
    private val spec : WorkSpec
) : FlowCollector<ConstraintsState> {
    override suspend fun emit(value: ConstraintsState) {
        listener.onConstraintsStateChanged(spec, value)
    }
}
