/*
 * Writes one set's weight, which may be null, and then calls updateSession for the session that
 * holds it.
 */
package unnamed

class SaveWeightUseCase(
    private val workoutSessionRepository: WorkoutSessionRepository,
    private val workoutSetRepository: WorkoutSetRepository,
) {
    suspend fun execute(workoutSessionSetId: String, weight: Float?, workoutSessionId: String) {
        workoutSetRepository.updateWeight(workoutSessionSetId, weight)
        workoutSessionRepository.updateSession(workoutSessionId)
    }
}
