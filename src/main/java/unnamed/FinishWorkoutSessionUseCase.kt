package unnamed

import com.ralnevik.workoutapp.common.domain.model.WorkoutSessionData

class FinishWorkoutSessionUseCase(
    private val sessionRepository: SessionRepository
) {

    /**
     * The end time is set before the session update so the returned data includes it.
     */
    suspend fun execute(sessionId: String): WorkoutSessionData {
        sessionRepository.setEndTime(sessionId)
        sessionRepository.updateSession(sessionId)
        return sessionRepository.getSessionData(sessionId)
    }
}
