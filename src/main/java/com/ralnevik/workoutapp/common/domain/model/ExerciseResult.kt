/*
 * Wraps an exercise together with an inMemory flag.
 */
package com.ralnevik.workoutapp.common.domain.model

data class ExerciseResult(
  val exercise: ExerciseData,
  val inMemory: Boolean
)
