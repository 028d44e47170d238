package unnamed

import com.ralnevik.workoutapp.common.data.local.model.WorkoutSession

/**
 * Hands a finished workout to each fitness platform export (SessionRepository) the app has; none is
 * built yet (Injection passes an empty list), so a workout stays in the app's own store only.
 */
class CompositeFitnessManager(private val exports: List<SessionRepository>) {
    suspend fun saveWorkout(workoutSession: WorkoutSession) {
        exports.forEach { it.save(workoutSession) }
    }
}
