package com.ralnevik.workoutapp.common.domain.model

/**
 * A logged set. expectedDuration is the planned duration and duration the recorded one; weight,
 * distance and oneRepMax are in measurementUnit. Null values were not recorded.
 */
data class WorkoutSessionSetData(
    val id: String,
    val set: Int,
    val warmUp: Boolean,
    val dropSet: Boolean,
    val untilFailure: Boolean,
    val minReps: Int?,
    val maxReps: Int?,
    val restTime: Int?,
    val reps: Int?,
    val weight: Float?,
    val oneRepMax: Float?,
    val expectedDuration: Long?,
    val distance: Float?,
    val duration: Long?,
    val notes: String?,
    val measurementUnit: MeasurementUnit?,
    val bodyweightMeasurementLog: MeasurementLogData?,
    val rpe: Float?,
    val targetRpe: Float?,
    val isComplete: Boolean,
    val completedDate: Long?,
    val workoutExerciseSet: WorkoutExerciseSetData?
)
