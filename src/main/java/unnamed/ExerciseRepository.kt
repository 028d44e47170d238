/*
 * Gives a workout-session screen one place to watch and change a session exercise and to look up
 * catalogue exercises. Session calls go to WorkoutSessionExerciseDataSource and catalogue look-ups
 * go to ExerciseResultSource. Every method forwards its arguments unchanged except addSet, which
 * fills in a missing distance unit.
 */
package unnamed

import com.ralnevik.workoutapp.common.domain.model.ExerciseResult
import com.ralnevik.workoutapp.common.domain.model.MeasurementUnit
import com.ralnevik.workoutapp.common.domain.model.WorkoutSessionExerciseData
import kotlinx.coroutines.flow.Flow

/**
 * A session's exercises (WorkoutSessionExerciseDataSource), and the exercise catalogue's
 * look-up by id (ExerciseResultSource).
 */
class ExerciseRepository(
    private val workoutSessionExerciseDataSource: WorkoutSessionExerciseDataSource,
    private val exerciseDataSource: ExerciseResultSource,
) {
    /** The session exercise with this id, again after every change to it, its sets or notes. */
    fun getExercise(id: String): Flow<WorkoutSessionExerciseData?> =
        workoutSessionExerciseDataSource.observeWorkoutSessionExercise(id)

    /**
     * A single suspended read, unlike getExercise's stream; the result is nullable, so the caller
     * must handle an absent exercise.
     */
    suspend fun getWorkoutSessionExercise(id: String): WorkoutSessionExerciseData? =
        workoutSessionExerciseDataSource.getWorkoutSessionExercise(id)

    /** Appends a set; with no distance unit given the weight unit's default distance is used. */
    suspend fun addSet(id: String, weightUnit: MeasurementUnit, distanceUnit: MeasurementUnit?) =
        workoutSessionExerciseDataSource.addSet(id, weightUnit, distanceUnit ?: MeasurementUnit.DEFAULT_DISTANCE_UNIT)

    /** Deletes the session exercise and its sets, closing up the positions after it. */
    suspend fun deleteExercise(id: String) = workoutSessionExerciseDataSource.deleteWorkoutSessionExercise(id)

    /**
     * The tip text goes through exactly as given, with no trimming or checking here.
     */
    suspend fun updateTip(id: String, tip: String) = workoutSessionExerciseDataSource.updateTip(id, tip)

    /**
     * Takes the session exercise's id, not a superset id.
     */
    suspend fun removeExerciseFromSuperset(id: String) =
        workoutSessionExerciseDataSource.removeExerciseFromSuperset(id)

    /** A catalogue exercise: stored ones first, then the built-in ones (inMemory). */
    suspend fun loadExercise(id: String): ExerciseResult? = exerciseDataSource.fetchResult(id)
}
