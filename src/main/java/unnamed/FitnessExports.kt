/*
 * Saves each finished workout session to Google Fit by forwarding it to FitnessManager, as one
 * implementation of SessionRepository.
 */
package unnamed

import com.ralnevik.workoutapp.common.data.local.model.WorkoutSession
import com.ralnevik.workoutapp.googlefit.FitnessManager

/** Google Fit as a fitness export: a finished workout becomes a Google Fit session. */
class GoogleFitExport(private val fitnessManager: FitnessManager) : SessionRepository {
    override suspend fun save(workoutSession: WorkoutSession) {
        fitnessManager.insertWorkoutSession(workoutSession)
    }
}
