/*
 * Looks up a workout by id on Dispatchers.IO. It tries the default realm first and falls back to
 * the realm built from RealmConfigHolder.REALM_CONFIGURATION only on a miss. The flag passed to
 * WorkoutResult records which realm answered. Each realm is closed by use before the call returns,
 * so find maps the object while it is still open, and only domain data leaves.
 */
package unnamed

import com.ralnevik.workoutapp.common.data.local.model.Workout
import com.ralnevik.workoutapp.common.domain.model.WorkoutResult
import io.realm.Realm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Workouts by id: the stored ones first, then those of the REALM_CONFIGURATION realm (inMemory),
 * as ExerciseRealmDataSource does for exercises.
 */
class WorkoutRepository {

    suspend fun getWorkoutResult(id: String): WorkoutResult? = withContext(Dispatchers.IO) {
        Realm.getDefaultInstance().use { realm -> find(realm, id, false) }
            ?: Realm.getInstance(RealmConfigHolder.REALM_CONFIGURATION).use { realm -> find(realm, id, true) }
    }

    private fun find(realm: Realm, id: String, inMemory: Boolean): WorkoutResult? =
        realm.where(Workout::class.java)
            .equalTo("id", id)
            .findFirst()
            ?.let { WorkoutResult(WorkoutMapper.toWorkoutData(it), inMemory) }
}
