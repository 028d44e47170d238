/*
 * Stores changes to workout session sets in Realm. Every method moves to Dispatchers.IO, opens the
 * default Realm instance and runs one transaction that finds a WorkoutSessionSet by its "id" field
 * and changes it. When no set has that id, nothing is changed. The class holds no state, so calls
 * are independent. addDropSet and deleteSet also shift the set numbers of the exercise's other
 * sets around the set they insert or remove.
 */
package unnamed

import com.ralnevik.workoutapp.common.data.local.model.MeasurementLog
import com.ralnevik.workoutapp.common.data.local.model.WorkoutSessionSet
import com.ralnevik.workoutapp.common.domain.model.WorkoutSessionSetData
import io.realm.Realm
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WorkoutSessionSetRealmDataSource : WorkoutSessionSetLocalDataSource {

  override suspend fun updateWeight(id: String, weight: Float?) {
    withContext(Dispatchers.IO) {
      // use closes this Realm instance when the block ends, even on an exception, and
      // executeTransaction cancels on a thrown exception, so a failure leaves the set unchanged.
      Realm.getDefaultInstance().use { realm ->
        realm.executeTransaction {
          realm.where(WorkoutSessionSet::class.java)
            .equalTo("id", id)
            .findFirst()
            ?.let { set ->
              set.weight = weight
            }
        }
      }
    }
  }

  override suspend fun updateReps(id: String, reps: Int?) {
    withContext(Dispatchers.IO) {
      Realm.getDefaultInstance().use { realm ->
        realm.executeTransaction {
          realm.where(WorkoutSessionSet::class.java)
            .equalTo("id", id)
            .findFirst()
            ?.let { set ->
              set.reps = reps
            }
        }
      }
    }
  }

  override suspend fun updateDuration(id: String, duration: Long?) {
    withContext(Dispatchers.IO) {
      Realm.getDefaultInstance().use { realm ->
        realm.executeTransaction {
          realm.where(WorkoutSessionSet::class.java)
            .equalTo("id", id)
            .findFirst()
            ?.let { set ->
              set.duration = duration
            }
        }
      }
    }
  }

  override suspend fun updateDistance(id: String, distance: Float?) {
    withContext(Dispatchers.IO) {
      Realm.getDefaultInstance().use { realm ->
        realm.executeTransaction {
          realm.where(WorkoutSessionSet::class.java)
            .equalTo("id", id)
            .findFirst()
            ?.let { set ->
              set.distance = distance
            }
        }
      }
    }
  }

  override suspend fun updateRestTime(id: String, restTime: Int?) {
    withContext(Dispatchers.IO) {
      Realm.getDefaultInstance().use { realm ->
        realm.executeTransaction {
          realm.where(WorkoutSessionSet::class.java)
            .equalTo("id", id)
            .findFirst()
            ?.let { set ->
              set.restTime = restTime
            }
        }
      }
    }
  }

  /**
   * Overwrites all four values in one transaction; a null argument clears that field rather than
   * keeping the old value.
   */
  override suspend fun updateSetValues(id: String, weight: Float?, reps: Int?, distance: Float?, duration: Long?) {
    withContext(Dispatchers.IO) {
      Realm.getDefaultInstance().use { realm ->
        realm.executeTransaction {
          realm.where(WorkoutSessionSet::class.java)
            .equalTo("id", id)
            .findFirst()
            ?.let { set ->
              set.weight = weight
              set.reps = reps
              set.distance = distance
              set.duration = duration
            }
        }
      }
    }
  }

  /**
   * Reverses completeSet's flag and timestamp; the weight, reps and other values written at
   * completion stay as they are.
   */
  override suspend fun updateSetToIncomplete(id: String) {
    withContext(Dispatchers.IO) {
      Realm.getDefaultInstance().use { realm ->
        realm.executeTransaction {
          realm.where(WorkoutSessionSet::class.java)
            .equalTo("id", id)
            .findFirst()
            ?.let { set ->
              set.setIsComplete(false)
              set.completedDate = null
            }
        }
      }
    }
  }

  override suspend fun updateRpe(id: String, rpe: Float?) {
    withContext(Dispatchers.IO) {
      Realm.getDefaultInstance().use { realm ->
        realm.executeTransaction {
          realm.where(WorkoutSessionSet::class.java)
            .equalTo("id", id)
            .findFirst()
            ?.let { set ->
              set.rpe = rpe
            }
        }
      }
    }
  }

  override suspend fun updateNotes(id: String, notes: String?) {
    withContext(Dispatchers.IO) {
      Realm.getDefaultInstance().use { realm ->
        realm.executeTransaction {
          realm.where(WorkoutSessionSet::class.java)
            .equalTo("id", id)
            .findFirst()
            ?.let { set ->
              set.notes = notes
            }
        }
      }
    }
  }

  /**
   * Inserts an incomplete drop set right after the target. Example: with sets numbered 1, 2, 3 and
   * a drop set added to set 2, set 3 becomes 4 and the copy gets number 3.
   */
  override suspend fun addDropSet(id: String) {
    withContext(Dispatchers.IO) {
      Realm.getDefaultInstance().use { realm ->
        realm.executeTransaction {
          realm.where(WorkoutSessionSet::class.java)
            .equalTo("id", id)
            .findFirst()
            ?.let { targetSet ->
              val workoutSessionExercise = targetSet.workoutSessionExercise
              // Shift the following sets up to make room for the drop set
              workoutSessionExercise.workoutSessionSets.forEach { set ->
                if (set.set > targetSet.set) {
                  set.set = set.set + 1
                }
              }

              // copyFromRealm gives a detached copy, so the edits below do not touch the target,
              // while weight, reps and the other values carry over into the drop set.
              val unmanagedSet = realm.copyFromRealm(targetSet)

              unmanagedSet.apply {
                this.id = UUID.randomUUID().toString()
                this.set = targetSet.set + 1
                this.isDropSet = true
                this.oneRepMax = null
                this.notes = null
                this.rpe = null
                this.targetRpe = null
                this.setIsComplete(false)
                this.completedDate = null
                // The fields cleared above reset per-set results and links, so the drop set starts
                // with no completion, notes, RPE or exercise set link.
                this.workoutExerciseSet = null
              }

              val managedSetCopy = realm.copyToRealm(unmanagedSet)
              // List order is kept apart from set numbers, so the copy is also placed right after
              // the target in the exercise's list.
              val targetSetIndex = workoutSessionExercise.workoutSessionSets.indexOf(targetSet)
              workoutSessionExercise.workoutSessionSets.add(targetSetIndex + 1, managedSetCopy)
            }
        }
      }
    }
  }

  /**
   * Removes the set and moves every later set down by one. Example: deleting set 2 of 1, 2, 3, 4
   * turns 3 and 4 into 2 and 3.
   */
  override suspend fun deleteSet(id: String) {
    withContext(Dispatchers.IO) {
      Realm.getDefaultInstance().use { realm ->
        realm.executeTransaction {
          realm.where(WorkoutSessionSet::class.java)
            .equalTo("id", id)
            .findFirst()
            ?.let { targetSet ->
              targetSet.workoutSessionExercise.workoutSessionSets
                .forEach { set ->
                  if (set.set > targetSet.set) {
                    set.set = set.set - 1
                  }
                }
              // Renumbering happens first because the target can no longer be read after
              // deleteFromRealm.
              targetSet.deleteFromRealm()
            }
        }
      }
    }
  }

  /**
   * Records the final values and marks the set done; duration is not written here, so it keeps
   * whatever updateDuration or updateSetValues last stored.
   */
  override suspend fun completeSet(
    id: String,
    weight: Float?,
    reps: Int?,
    distance: Float?,
    oneRepMax: Float?,
    measurementLogId: String?,
    completedDate: Long
  ) {
    withContext(Dispatchers.IO) {
      Realm.getDefaultInstance().use { realm ->
        realm.executeTransaction {
          realm.where(WorkoutSessionSet::class.java)
            .equalTo("id", id)
            .findFirst()
            ?.let { set ->
              set.weight = weight
              set.reps = reps
              set.distance = distance
              set.oneRepMax = oneRepMax
              // The log is looked up inside the same transaction; when no MeasurementLog matches
              // measurementLogId, findFirst returns null and any earlier link is cleared.
              set.bodyweightMeasurementLog = realm.where(MeasurementLog::class.java)
                .equalTo("id", measurementLogId)
                .findFirst()
              set.setIsComplete(true)
              set.completedDate = completedDate
            }
        }
      }
    }
  }

  /**
   * Writes weight, distance, oneRepMax and measurementUnit from each item onto the stored set with
   * the same id, all in one transaction; items whose id is not found are skipped.
   */
  override suspend fun updateSetsMeasurementUnit(sets: List<WorkoutSessionSetData>) {
    withContext(Dispatchers.IO) {
      // An empty list returns before Realm is opened, so no empty transaction is run.
      if (sets.isEmpty()) {
        return@withContext
      }

      Realm.getDefaultInstance().use { realm ->
        realm.executeTransaction {
          sets.forEach {
            realm.where(WorkoutSessionSet::class.java)
              .equalTo("id", it.id)
              .findFirst()
              ?.let { workoutSet ->
                workoutSet.weight = it.weight
                workoutSet.distance = it.distance
                workoutSet.oneRepMax = it.oneRepMax
                workoutSet.measurementUnit = it.measurementUnit
              }
          }
        }
      }
    }
  }
}
