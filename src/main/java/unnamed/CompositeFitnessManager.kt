/*
 * Fans one finished session out to every export in list order, one after another. An exception
 * from one export stops the rest. An empty list saves nothing.
 */
package unnamed

import com.ralnevik.workoutapp.common.data.local.model.WorkoutSession

/**
 * Hands a finished workout to each fitness platform export (SessionRepository) the app has: Google
 * Fit and Health Connect (Injection).
 */
class CompositeFitnessManager(private val exports: List<SessionRepository>) : SessionRepository {
    suspend fun saveWorkout(workoutSession: WorkoutSession) {
        exports.forEach { it.save(workoutSession) }
    }

    /** The session overview hands its finished session here. */
    override suspend fun save(workoutSession: WorkoutSession) = saveWorkout(workoutSession)
}
