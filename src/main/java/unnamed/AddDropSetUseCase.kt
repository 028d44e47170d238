/*
 * Two steps in a fixed order: the set repository adds the drop set first, then the session
 * repository updates the named session.
 */
package unnamed

/**
 * Inserts a copy of the set right after it and numbers the later sets on.
 */
class AddDropSetUseCase(
    private val workoutSessionRepository: WorkoutSessionRepository,
    private val workoutSetRepository: WorkoutSetRepository,
) {
    suspend fun execute(workoutSessionSetId: String, workoutSessionId: String) {
        workoutSetRepository.addDropSet(workoutSessionSetId)
        workoutSessionRepository.updateSession(workoutSessionId)
    }
}
