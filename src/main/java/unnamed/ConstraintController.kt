/*
 * Turns a tracker's callback-driven value changes into a cold Flow of constraint states, and also
 * gives a one-off check against the tracker's current system state. Subclasses supply the
 * constraint type, which Tags they apply to, and how a tracker value maps to constrained.
 */
package unnamed

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

abstract class ConstraintController<T>(private val tracker: ConstraintTracker<T>) {

    abstract val constraintType: Int

    abstract fun isWorkSpecSupported(workSpec: Tag): Boolean

    abstract fun isConstrained(accessor: T): Boolean

    fun track(): Flow<ConstraintState> =
        callbackFlow {
            val listener = object : ConstraintTrackerListener<T> {

                override fun onConstraintChanged(value: T) {
                    val state =
                        if (isConstrained(value)) {
                            ConstraintState.Constrained(constraintType)
                        } else {
                            ConstraintState.Unconstrained
                        }
                    channel.trySend(state)
                }
            }

            tracker.addListener(listener)
            // The listener stays registered only while the flow is being collected, and it is
            // removed when the collector cancels. trySend does not suspend, so a state is dropped
            // if the channel buffer is full.
            awaitClose { tracker.removeListener(listener) }
        }

    fun isWorkSpecConstrained(workSpec: Tag): Boolean {
        // The && short-circuits, so readSystemState is only called for Tags the subclass supports.
        return isWorkSpecSupported(workSpec) && isConstrained(tracker.readSystemState())
    }
}
