/*
 * Pairs an exercise with an optional measurement unit under its own id.
 */
package com.ralnevik.workoutapp.common.domain.model

data class ExercisePreferencesData(
  val id: String,
  val exercise: ExerciseData,
  val measurementUnit: MeasurementUnit?
)
