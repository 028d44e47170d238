/*
 * Pairs a workout with its session, which is null when no session is attached.
 */
package com.ralnevik.workoutapp.common.domain.model

data class CoachWorkoutData(
    val id: String,
    val workout: WorkoutData,
    val workoutSession: WorkoutSessionData?
)
