/*
 * A single suspending save for a workout session. Being suspend, it must be called from a
 * coroutine and may suspend until the save completes.
 */
package unnamed

import com.ralnevik.workoutapp.common.data.local.model.WorkoutSession

/**
 * Where a finished session is handed outside the app's store (the fitness platform's export, as
 * googlefit.FitnessManager.insertWorkoutSession did for the older overview): Google Fit
 * (GoogleFitExport) and Health Connect (WorkoutSessionLocalRepository), both through
 * CompositeFitnessManager, which the overview is given.
 */
interface SessionRepository {
    suspend fun save(workoutSession: WorkoutSession)
}
