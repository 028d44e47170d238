package com.ralnevik.workoutapp.common.domain.model

/**
 * A planned set of a workout exercise. Null reps, rest, duration or RPE mean the plan sets none.
 */
data class WorkoutExerciseSetData(
    val id: String,
    val set: Int,
    val targetRpe: Float?,
    val warmUp: Boolean,
    val dropSet: Boolean,
    val untilFailure: Boolean,
    val restTime: Int?,
    val duration: Long?,
    val minReps: Int?,
    val maxReps: Int?
)
