package unnamed

import com.ralnevik.workoutapp.common.domain.model.MeasurementUnit

/**
 * The units chosen on the unit-selection screen (UnitSelectionViewModel), until they are saved; it
 * starts at the settings' own defaults.
 */
data class UiState(
    val weightUnit: MeasurementUnit = MeasurementUnit.DEFAULT_WEIGHT_UNIT,
    val distanceUnit: MeasurementUnit = MeasurementUnit.DEFAULT_DISTANCE_UNIT,
)
