/*
 * Writes both units from the received data to the settings on the injected dispatcher, weight
 * first and then distance, within one suspend call.
 */
package unnamed

import com.ralnevik.workoutapp.common.domain.model.MeasurementUnitsData
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * The weight and distance units chosen on another device (the watch) go into the settings.
 */
class MeasurementUnitsRepository(
    private val dispatcher: CoroutineDispatcher,
    private val settings: SettingsRepository,
) {
    suspend fun saveMeasurementUnits(measurementUnits: MeasurementUnitsData) = withContext(dispatcher) {
        settings.setWeightUnit(measurementUnits.weightUnit)
        settings.setDistanceUnit(measurementUnits.distanceUnit)
    }
}
