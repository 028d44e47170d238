/*
 * Converts between the stored preference record and its domain form, in both directions.
 */
package unnamed

import com.ralnevik.workoutapp.common.data.local.model.Exercise
import com.ralnevik.workoutapp.common.data.local.model.ExercisePreferences
import com.ralnevik.workoutapp.common.domain.model.ExercisePreferencesData

/**
 * Null when the stored preference has lost its exercise.
 */
fun ExercisePreferences.toExercisePreferencesData(): ExercisePreferencesData? {
    val exercise = exercise ?: return null
    // requireNotNull throws IllegalArgumentException when the stored id is null, so every record
    // that comes through has an id.
    return ExercisePreferencesData(requireNotNull(id), ExerciseMappersKt.toExerciseData(exercise), measurementUnit)
}

/**
 * An unmanaged stored copy linked to the given exercise, which the caller has already stored.
 */
fun ExercisePreferencesData.toExercisePreferences(exercise: Exercise): ExercisePreferences =
    ExercisePreferences().also {
        it.id = id
        // The link is the Exercise argument, not the exercise inside the data, so the record
        // points at the caller's stored object.
        it.exercise = exercise
        it.measurementUnit = measurementUnit
    }
