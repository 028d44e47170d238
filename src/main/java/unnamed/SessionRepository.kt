package unnamed

import com.ralnevik.workoutapp.common.data.local.model.WorkoutSession

/**
 * Where a finished session is handed outside the app's store (the fitness platform's export, as
 * googlefit.FitnessManager.insertWorkoutSession did for the older overview). Nothing here
 * implements it yet: the overview is built without one and skips the export.
 */
interface SessionRepository {
    suspend fun save(workoutSession: WorkoutSession)
}
