/*
 * Stores one session exercise's tip text, which cannot be null, then calls updateSession for the
 * session.
 */
package unnamed

class SaveTipUseCase(
    private val workoutSessionRepository: WorkoutSessionRepository,
    private val exerciseRepository: ExerciseRepository,
) {
    suspend fun execute(workoutSessionExerciseId: String, tip: String, workoutSessionId: String) {
        exerciseRepository.updateTip(workoutSessionExerciseId, tip)
        workoutSessionRepository.updateSession(workoutSessionId)
    }
}
