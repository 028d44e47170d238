/*
 * Writes one set's RPE, which may be null, then calls updateSession for the session that holds it.
 */
package unnamed

class SaveRpeUseCase(
    private val workoutSessionRepository: WorkoutSessionRepository,
    private val workoutSetRepository: WorkoutSetRepository,
) {
    suspend fun execute(workoutSessionSetId: String, rpe: Float?, workoutSessionId: String) {
        workoutSetRepository.updateRpe(workoutSessionSetId, rpe)
        workoutSessionRepository.updateSession(workoutSessionId)
    }
}
