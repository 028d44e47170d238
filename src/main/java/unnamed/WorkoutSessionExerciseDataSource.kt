/*
 * Every operation is keyed by the session exercise's id. Reads are a Flow of nullable data and a
 * one-shot nullable get. Writes are suspend calls that delete the exercise, set its tip, take it
 * out of a superset or append a set.
 */
package unnamed

import com.ralnevik.workoutapp.common.domain.model.MeasurementUnit
import com.ralnevik.workoutapp.common.domain.model.WorkoutSessionExerciseData
import kotlinx.coroutines.flow.Flow

/**
 * The exercises of workout sessions in the local store (WorkoutSessionExerciseRealmDataSource).
 */
interface WorkoutSessionExerciseDataSource {
    fun observeWorkoutSessionExercise(id: String): Flow<WorkoutSessionExerciseData?>

    suspend fun deleteWorkoutSessionExercise(id: String)

    suspend fun updateTip(id: String, tip: String)

    suspend fun removeExerciseFromSuperset(id: String)

    suspend fun getWorkoutSessionExercise(id: String): WorkoutSessionExerciseData?

    /** Appends a set; a new set without a unit copied from the first set gets one of these units. */
    suspend fun addSet(id: String, weightMeasurementUnit: MeasurementUnit, distanceMeasurementUnit: MeasurementUnit)
}
