package unnamed

import com.ralnevik.workoutapp.common.domain.model.CoachWorkoutData

/**
 * Coach-plan workouts in the local store (CoachWorkoutRealmDataSource).
 */
interface CoachWorkoutDataSource {
    /** The coach workout whose session has this id. */
    suspend fun findCoachWorkout(id: String): CoachWorkoutData?

    /** Links the session to the coach workout with this id. */
    suspend fun updateWorkoutSession(id: String, sessionId: String)
}
