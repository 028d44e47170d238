package unnamed

import com.ralnevik.workoutapp.common.domain.model.WorkoutSessionSetData

/**
 * The values entered for a set when it is completed; reps is a whole number, a blank field null.
 */
data class WorkoutSessionSetInput(
    val weight: Float?,
    val reps: Int?,
    val distance: Float?,
    val workoutSessionSet: WorkoutSessionSetData,
)
