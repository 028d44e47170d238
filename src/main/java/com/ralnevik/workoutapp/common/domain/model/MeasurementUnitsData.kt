/*
 * Pairs weight and distance units, each defaulting to its MeasurementUnit default constant.
 */
package com.ralnevik.workoutapp.common.domain.model

data class MeasurementUnitsData(
    val weightUnit: MeasurementUnit = MeasurementUnit.DEFAULT_WEIGHT_UNIT,
    val distanceUnit: MeasurementUnit = MeasurementUnit.DEFAULT_DISTANCE_UNIT
)
