package com.ralnevik.workoutapp.common.domain.model

/**
 * An exercise of a session with its logged sets, or a superset whose exercises are in
 * supersetExercises. workoutExercise is the planned entry it was made from, if any.
 */
data class WorkoutSessionExerciseData(
    val id: String,
    val position: Int,
    val type: ExerciseType,
    val exercise: ExerciseData?,
    val workoutSessionSets: List<WorkoutSessionSetData>,
    val supersetExercises: List<WorkoutSessionExerciseData>,
    val workoutExercise: WorkoutExerciseData?,
    val tip: String?
) {
    /** How many of this exercise's sets are complete. */
    val setsCompleted: Int
        get() = workoutSessionSets.count { it.isComplete }
}
