/*
 * Deletes one set, then has the session repository update that session. The delete runs first, so
 * the update sees the set already gone.
 */
package unnamed

class DeleteSetUseCase(
    private val workoutSessionRepository: WorkoutSessionRepository,
    private val workoutSetRepository: WorkoutSetRepository,
) {
    suspend fun execute(workoutSessionSetId: String, workoutSessionId: String) {
        workoutSetRepository.deleteSet(workoutSessionSetId)
        workoutSessionRepository.updateSession(workoutSessionId)
    }
}
