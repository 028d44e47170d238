/*
 * Writes one set's duration, which may be null, and then calls updateSession for the session that
 * holds it.
 */
package unnamed

class SaveDurationUseCase(
    private val workoutSessionRepository: WorkoutSessionRepository,
    private val workoutSetRepository: WorkoutSetRepository,
) {
    suspend fun execute(workoutSessionSetId: String, duration: Long?, workoutSessionId: String) {
        workoutSetRepository.updateDuration(workoutSessionSetId, duration)
        workoutSessionRepository.updateSession(workoutSessionId)
    }
}
