/*
 * Adds one set to a workout-session exercise, or one set to each member exercise when the entry is
 * a superset, then asks the session repository to refresh the session.
 */
package unnamed

import com.ralnevik.workoutapp.common.domain.model.ExerciseType
import com.ralnevik.workoutapp.common.domain.model.MeasurementUnit
import com.ralnevik.workoutapp.common.domain.model.WorkoutSessionExerciseData

class AddWorkoutSessionSetUseCase(
    private val exerciseRepository: ExerciseRepository,
    private val sessionRepository: WorkoutSessionRepository
) {

    /**
     * If no exercise matches the id, it returns before any set is added or the session is
     * refreshed.
     */
    suspend fun execute(workoutSessionExerciseId: String, settingsUnit: MeasurementUnit, workoutUnit: MeasurementUnit?, sessionId: String) {
        // Add a set to each exercise
        val workoutSessionExercise = exerciseRepository.getWorkoutSessionExercise(workoutSessionExerciseId)
            ?: return

        // A superset gets no set of its own; only its members do, so a superset of three exercises
        // adds three sets.
        val exercises = when (workoutSessionExercise.type) {
            ExerciseType.EXERCISE -> listOf(workoutSessionExercise)
            ExerciseType.SUPERSET -> workoutSessionExercise.supersetExercises
        }

        exercises.forEach {
            // The exercise's own unit takes precedence over both given units
            val measurementUnit = it.exercise?.measurementUnit
            // With no exercise unit, the settings unit and the possibly null workout unit pass
            // through unchanged.
            exerciseRepository.addSet(it.id, measurementUnit ?: settingsUnit, measurementUnit ?: workoutUnit)
        }

        // Update the session
        sessionRepository.updateSession(sessionId)
    }
}
