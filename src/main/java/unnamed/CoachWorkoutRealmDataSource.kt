/*
 * Reads and writes coach workouts in the default Realm: one method maps a stored workout to domain
 * data, and the other links an existing workout session to a workout inside a write transaction.
 */
package unnamed

import com.ralnevik.workoutapp.common.data.local.model.CoachWorkout
import com.ralnevik.workoutapp.common.data.local.model.WorkoutSession
import com.ralnevik.workoutapp.common.domain.model.CoachWorkoutData
import io.realm.Realm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CoachWorkoutRealmDataSource: CoachWorkoutDataSource {
    override suspend fun findCoachWorkout(id: String): CoachWorkoutData? {
        val realm = Realm.getDefaultInstance()

        return realm.use {
            // The query matches on the linked session's id, not the workout's own id, so the
            // argument is a session id; the match is mapped while the Realm is still open.
            val coachWorkout = realm.where(CoachWorkout::class.java).equalTo("workoutSession.id", id).findFirst()

            coachWorkout?.let {
                CoachWorkoutMapper.map(coachWorkout)
            }
        }
    }

    override suspend fun updateWorkoutSession(id: String, sessionId: String) {
        // Runs on the IO dispatcher, unlike findCoachWorkout, which queries on the caller's
        // thread.
        withContext(Dispatchers.IO) {
            Realm.getDefaultInstance().use { realm ->
                realm.executeTransaction {
                    linkWorkoutSession(id, sessionId, it)
                }
            }
        }
    }

    private fun linkWorkoutSession(id: String, sessionId: String, realm: Realm) {
        val coachWorkout = realm.where(CoachWorkout::class.java).equalTo("id", id).findFirst()

        // If either id has no match, the transaction commits without any change and without an
        // error.
        coachWorkout?.let {
            val workoutSession = realm.where(WorkoutSession::class.java).equalTo("id", sessionId).findFirst()

            workoutSession?.let {
                coachWorkout.workoutSession = workoutSession
            }
        }
    }
}
