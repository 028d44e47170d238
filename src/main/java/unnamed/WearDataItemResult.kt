/*
 * Sealed, so a when over a result covers both cases without an else: no action, or the finished
 * session's data.
 */
package unnamed

import com.ralnevik.workoutapp.common.domain.model.WorkoutSessionData

/**
 * What WearDataItemProcessor.save made of an item from the watch: a session the watch finished,
 * or nothing the caller acts on.
 */
sealed class WearDataItemResult {
    object None : WearDataItemResult()

    data class WorkoutSessionCompleted(val value: WorkoutSessionData) : WearDataItemResult()
}
