/*
 * Looks the session exercise up and picks the exercises whose sets get the time. It updates each
 * of those sets one call at a time, then calls updateSession.
 */
package unnamed

import com.ralnevik.workoutapp.common.domain.model.ExerciseType

/**
 * Gives every set of a session exercise (of each member, for a superset) this rest time.
 */
class SaveRestTimeUseCase(
    private val workoutSessionRepository: WorkoutSessionRepository,
    private val exerciseRepository: ExerciseRepository,
    private val workoutSetRepository: WorkoutSetRepository,
) {
    suspend fun execute(workoutSessionExerciseId: String, restTime: Int?, workoutSessionId: String) {
        val exercise = exerciseRepository.getWorkoutSessionExercise(workoutSessionExerciseId) ?: return
        // For a superset only the members' sets change, not any set of the superset entry itself;
        // an unknown id has already returned with nothing written.
        val exercises = when (exercise.type) {
            ExerciseType.EXERCISE -> listOf(exercise)
            ExerciseType.SUPERSET -> exercise.supersetExercises
        }
        exercises.flatMap { it.workoutSessionSets }.forEach { workoutSetRepository.updateRestTime(it.id, restTime) }
        workoutSessionRepository.updateSession(workoutSessionId)
    }
}
