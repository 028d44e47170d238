/*
 * Marks the session finished, refreshes it, then reads it back, so the returned data, possibly
 * null, reflects both earlier steps.
 */
package unnamed

import com.ralnevik.workoutapp.common.domain.model.WorkoutSessionData

class FinishWorkoutSessionUseCase(
    private val sessionRepository: WorkoutSessionRepository
) {

    suspend fun execute(sessionId: String): WorkoutSessionData? {
        sessionRepository.finishWorkoutSession(sessionId)
        sessionRepository.updateSession(sessionId)
        return sessionRepository.getWorkoutSession(sessionId)
    }
}
