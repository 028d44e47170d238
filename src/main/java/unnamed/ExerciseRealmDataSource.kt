/*
 * Reads and soft-deletes Exercise records held in Realm, moving each call onto the IO dispatcher.
 * fetchResult checks the default Realm first and falls back to the Realm opened with
 * RealmConfigHolder.REALM_CONFIGURATION, flagging the result inMemory only when it came from that
 * second Realm. Each call opens its own instance and closes it through use.
 */
package unnamed

import com.ralnevik.workoutapp.common.data.local.model.Exercise
import com.ralnevik.workoutapp.common.domain.model.ExerciseResult
import io.realm.Realm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ExerciseRealmDataSource constructor() : ExerciseResultSource {
  override suspend fun remove(id: String) {
    return withContext(context = Dispatchers.IO) {
      val realm = Realm.getDefaultInstance()
      realm.use {
        // Removal only looks in the default Realm, so a record held only in the configured Realm
        // stays as it is.
        realm.executeTransaction { realm ->
          markDeleted(id, realm)
        }
      }
    }
  }

  private fun markDeleted(id: String, realm: Realm) {
    val exercise = realm.where(Exercise::class.java)
        .equalTo("id", id)
        .findFirst()

    // Soft delete: the object stays stored with isDeleted set, and an unknown id changes nothing.
    exercise?.isDeleted = true
  }

  override suspend fun fetchResult(id: String): ExerciseResult? {
    return withContext(context = Dispatchers.IO) {
      // Look up in the default realm first
      val exerciseResult = Realm.getDefaultInstance().use { realm ->
        realm.where<Exercise>(Exercise::class.java)
            .equalTo("id", id)
            .findFirst()
            ?.let { ExerciseResult(exercise = ExerciseMappersKt.toExerciseData(it), inMemory = false) }
      }

      // Otherwise look up in the realm of REALM_CONFIGURATION
      exerciseResult ?: Realm.getInstance(RealmConfigHolder.REALM_CONFIGURATION).use { realm ->
        realm.where<Exercise>(Exercise::class.java)
            .equalTo("id", id)
            .findFirst()
            ?.let { ExerciseResult(exercise = ExerciseMappersKt.toExerciseData(it), inMemory = true) }
      }
    }
  }
}
