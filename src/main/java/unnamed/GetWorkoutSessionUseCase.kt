/*
 * Fetches one workout session by id from WorkoutSessionRepository and returns it unchanged, null
 * included.
 */
package unnamed

import com.ralnevik.workoutapp.common.domain.model.WorkoutSessionData

class GetWorkoutSessionUseCase(private val workoutSessionRepository: WorkoutSessionRepository) {
    suspend fun execute(workoutSessionId: String): WorkoutSessionData? =
        workoutSessionRepository.getWorkoutSession(workoutSessionId)
}
