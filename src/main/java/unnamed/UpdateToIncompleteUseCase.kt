/*
 * Marks the set incomplete, then updates its session, and if the first suspend call throws, the
 * session is not updated.
 */
package unnamed

class UpdateToIncompleteUseCase(
    private val workoutSessionRepository: WorkoutSessionRepository,
    private val workoutSetRepository: WorkoutSetRepository,
) {
    suspend fun execute(workoutSessionSetId: String, workoutSessionId: String) {
        workoutSetRepository.updateSetToIncomplete(workoutSessionSetId)
        workoutSessionRepository.updateSession(workoutSessionId)
    }
}
