/*
 * Describes a measurement, its optional goal value and unit, and custom and tracked flags.
 */
package com.ralnevik.workoutapp.common.domain.model

data class MeasurementData(
    val id: String,
    val name: String,
    val custom: Boolean,
    val measurementType: MeasurementType?,
    val goalValue: Float?,
    val goalUnit: MeasurementUnit?,
    val tracked: Boolean
)
