/*
 * One logged measurement value with an optional unit and a Long date.
 */
package com.ralnevik.workoutapp.common.domain.model

data class MeasurementLogData(
    val id: String,
    val measurement: MeasurementData?,
    val value: Float,
    val measurementUnit: MeasurementUnit?,
    val date: Long
)
