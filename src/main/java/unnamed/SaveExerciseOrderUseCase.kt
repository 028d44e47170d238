/*
 * Stores the session's exercise order as the given id list, then calls updateSession for that
 * session.
 */
package unnamed

class SaveExerciseOrderUseCase(private val workoutSessionRepository: WorkoutSessionRepository) {
    suspend fun execute(workoutSessionId: String, workoutSessionExerciseIds: List<String>) {
        workoutSessionRepository.updateWorkoutSessionExercisesOrder(workoutSessionId, workoutSessionExerciseIds)
        workoutSessionRepository.updateSession(workoutSessionId)
    }
}
