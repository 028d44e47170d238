/*
 * Declares the local store of per-exercise preferences: a stream of the whole list, a change of
 * one exercise's unit, and a whole-list replacement that ExercisePreferencesRepository uses for
 * the list the watch sends.
 */
package unnamed

import com.ralnevik.workoutapp.common.domain.model.ExercisePreferencesData
import com.ralnevik.workoutapp.common.domain.model.MeasurementUnit
import kotlinx.coroutines.flow.Flow

/**
 * Per-exercise preferences (the measurement unit chosen for an exercise) in the local store.
 */
interface ExercisePreferencesDataSource {
    fun observeExercisePreferences(): Flow<List<ExercisePreferencesData>>

    suspend fun updateMeasurementUnit(exerciseId: String, unit: MeasurementUnit)

    suspend fun replaceExercisePreferences(list: List<ExercisePreferencesData>)
}
