/*
 * Takes one session exercise out of its superset through the exercise repository, then calls
 * updateSession for the owning session.
 */
package unnamed

class RemoveFromSupersetUseCase(
    private val workoutSessionRepository: WorkoutSessionRepository,
    private val exerciseRepository: ExerciseRepository,
) {
    suspend fun execute(workoutSessionId: String, workoutSessionExerciseId: String) {
        exerciseRepository.removeExerciseFromSuperset(workoutSessionExerciseId)
        workoutSessionRepository.updateSession(workoutSessionId)
    }
}
