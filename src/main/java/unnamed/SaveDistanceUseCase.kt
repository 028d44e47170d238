/*
 * Writes one set's distance, which may be null, and then calls updateSession for the session that
 * holds it.
 */
package unnamed

class SaveDistanceUseCase(
    private val workoutSessionRepository: WorkoutSessionRepository,
    private val workoutSetRepository: WorkoutSetRepository,
) {
    suspend fun execute(workoutSessionSetId: String, distance: Float?, workoutSessionId: String) {
        workoutSetRepository.updateDistance(workoutSessionSetId, distance)
        workoutSessionRepository.updateSession(workoutSessionId)
    }
}
