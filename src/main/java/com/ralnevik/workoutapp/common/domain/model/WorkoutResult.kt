package com.ralnevik.workoutapp.common.domain.model

/**
 * inMemory marks results not read from stored data, as in ExerciseResult.
 */
data class WorkoutResult(
    val workout: WorkoutData,
    val inMemory: Boolean
)
