/*
 * Immutable holder for one data point: a start date, a volume, its unit and a list of sets,
 * compared by value.
 */
package com.ralnevik.workoutapp.data.model

import com.ralnevik.workoutapp.common.data.local.model.WorkoutSessionSet
import com.ralnevik.workoutapp.common.domain.model.MeasurementUnit

data class ExerciseVolumeDataPoint(
    val startDate: Long,
    val volume: Float,
    val weightUnit: MeasurementUnit,
    val workoutSessionSets: List<WorkoutSessionSet>
)
