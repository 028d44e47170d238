/*
 * Holds one schedule week as an id plus its list of coach workouts.
 */
package com.ralnevik.workoutapp.common.domain.model

data class CoachWeekData(
    val id: String,
    val coachWorkouts: List<CoachWorkoutData>
)
