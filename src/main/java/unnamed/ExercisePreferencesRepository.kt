/*
 * Gives the watch sync the local per-exercise preferences, passing both calls straight to the data
 * source with no caching.
 */
package unnamed

import com.ralnevik.workoutapp.common.domain.model.ExercisePreferencesData
import kotlinx.coroutines.flow.Flow

/**
 * The per-exercise preferences (ExercisePreferencesDataSource) as the watch sync uses them: observed
 * to be sent, replaced with the list the watch sends. (ExercisePreferencesRepository.java is the
 * older compiled interface of this class.)
 */
class ExercisePreferencesRepository(private val dataSource: ExercisePreferencesDataSource) {
    fun observeExercisePreferences(): Flow<List<ExercisePreferencesData>> = dataSource.observeExercisePreferences()

    /**
     * The whole list goes over in one call, as a single replacement.
     */
    suspend fun saveExercisePreferences(list: List<ExercisePreferencesData>) = dataSource.replaceExercisePreferences(list)
}
