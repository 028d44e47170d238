package com.ralnevik.workoutapp.common.domain.model

/**
 * A workout session. Dates are epoch millis; restStartDate and restTime describe a running rest
 * timer. shouldDelete is never stored: it marks a copy sent between phone and watch after a delete.
 */
data class WorkoutSessionData(
    val id: String,
    val name: String?,
    val workout: WorkoutData?,
    val workoutSessionExercises: List<WorkoutSessionExerciseData>,
    val startDate: Long,
    val endDate: Long,
    val modifiedDate: Long,
    val lastSetCompletionChangedDate: Long? = null,
    val isComplete: Boolean,
    val notes: String?,
    val restTime: Long? = null,
    val restStartDate: Long? = null,
    val shouldDelete: Boolean = false
)
