/*
 * Returns a new list and leaves the input untouched; an index out of range returns the input list
 * itself.
 */
package unnamed

import com.ralnevik.workoutapp.common.domain.model.WorkoutSessionExerciseData

/**
 * Moves one exercise of a list to another index (a drag in the session overview), in memory.
 */
class ReorderExercisesUseCase {
    fun reorder(exercises: List<WorkoutSessionExerciseData>, fromIndex: Int, toIndex: Int): List<WorkoutSessionExerciseData> {
        if (fromIndex !in exercises.indices || toIndex !in exercises.indices) return exercises
        val reordered = exercises.toMutableList()
        // Example: [A, B, C] moved from 0 to 2 gives [B, C, A].
        reordered.add(toIndex, reordered.removeAt(fromIndex))
        return reordered
    }
}
