/*
 * Immutable holder of current and previous total volume, a unit, an interval, start and end dates,
 * and data points; the constructor checks no field against another.
 */
package com.ralnevik.workoutapp.data.model

import com.ralnevik.workoutapp.common.domain.model.MeasurementUnit
import unnamed.DateInterval

data class ExerciseVolumeData(
    val totalVolume: Float,
    val previousTotalVolume: Float,
    val weightUnit: MeasurementUnit,
    val dateInterval: DateInterval,
    val startDate: Long,
    val endDate: Long,
    val exerciseVolumeDataPoints: List<ExerciseVolumeDataPoint>
)
