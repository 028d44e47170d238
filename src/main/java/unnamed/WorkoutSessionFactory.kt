/*
 * Creates a workout session from a workout through the add-session use case and returns it as an
 * object of the given Realm, so the caller can link it inside its own store work.
 */
package unnamed

import com.ralnevik.workoutapp.common.data.local.model.Workout
import com.ralnevik.workoutapp.common.data.local.model.WorkoutSession
import com.ralnevik.workoutapp.common.domain.model.MeasurementUnit
import io.realm.Realm
import kotlinx.coroutines.runBlocking

/**
 * Starts a session of a workout for a caller that holds [realm] (CoachWorkoutPresenter): the
 * session is built by AddWorkoutSessionFromWorkoutUseCase and handed back managed by [realm].
 */
class WorkoutSessionFactory(private val realm: Realm) {
    /**
     * Returns null when the use case gives no session id; runBlocking holds the calling thread
     * until the use case returns.
     */
    fun createSession(workout: Workout, distanceUnit: MeasurementUnit?, weightUnit: MeasurementUnit?): WorkoutSession? {
        // The use case writes on its own thread; the caller links the session right after.
        val sessionId = runBlocking {
            Injection.provideAddWorkoutSessionFromWorkoutUseCase().execute(workout.id, distanceUnit, weightUnit)
        } ?: return null
        // Brings this Realm up to the latest committed version; without it the query below could
        // miss the session just written.
        realm.refresh()
        return realm.where(WorkoutSession::class.java).equalTo("id", sessionId).findFirst()
    }
}
