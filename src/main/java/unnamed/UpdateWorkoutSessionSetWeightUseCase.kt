/*
 * Stores a new, possibly null, weight on a workout session, then marks the template set as
 * updated.
 */
package unnamed

class UpdateWorkoutSessionSetWeightUseCase(
    private val sessionRepository: SessionRepository,
    private val setRepository: SetRepository,
) {
    suspend fun execute(workoutSessionId: String, weight: Float?, templateSetId: String) {
        sessionRepository.updateWeight(workoutSessionId, weight)
        setRepository.markSetUpdated(templateSetId)
    }
}
