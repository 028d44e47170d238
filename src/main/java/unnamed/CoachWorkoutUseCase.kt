/*
 * Looks the coach workout up by session id through the data source. It adds no logic, so a null
 * result passes through unchanged.
 */
package unnamed

import com.ralnevik.workoutapp.common.domain.model.CoachWorkoutData

/**
 * The coach-plan workout a session was started from, or null for a session outside a coach plan.
 */
class CoachWorkoutUseCase(private val coachWorkoutDataSource: CoachWorkoutDataSource) {
    suspend fun execute(workoutSessionId: String): CoachWorkoutData? =
        coachWorkoutDataSource.findCoachWorkout(workoutSessionId)
}
