/*
 * Immutable holder of two nullable workout session sets plus a list of sets, with no link enforced
 * between them.
 */
package com.ralnevik.workoutapp.data.model

import com.ralnevik.workoutapp.common.data.local.model.WorkoutSessionSet

data class ExercisePersonalBestData(
    val bestWorkoutSessionSet: WorkoutSessionSet?,
    val previousBestWorkoutSessionSet: WorkoutSessionSet?,
    val workoutSessionSets: List<WorkoutSessionSet>
)
