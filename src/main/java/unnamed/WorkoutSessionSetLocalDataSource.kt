/*
 * Declares suspend operations that change stored workout session sets, each addressed by the set's
 * string id. They cover single-field edits, combined value writes, completion toggling, drop-set
 * insertion, deletion and a batch unit update.
 */
package unnamed

import com.ralnevik.workoutapp.common.domain.model.WorkoutSessionSetData

interface WorkoutSessionSetLocalDataSource {
  suspend fun updateSetValues(id: String, weight: Float?, reps: Int?, distance: Float?, duration: Long?)

  suspend fun updateSetToIncomplete(id: String)

  suspend fun updateRpe(id: String, rpe: Float?)

  suspend fun updateNotes(id: String, notes: String?)

  suspend fun updateWeight(id: String, weight: Float?)

  suspend fun updateReps(id: String, reps: Int?)

  suspend fun updateDuration(id: String, duration: Long?)

  suspend fun updateDistance(id: String, distance: Float?)

  suspend fun updateRestTime(id: String, restTime: Int?)

  suspend fun deleteSet(id: String)

  suspend fun addDropSet(id: String)

  /**
   * Marks a set complete and records its final values, its one rep max, an optional measurement
   * log reference and the completion time.
   */
  suspend fun completeSet(
    id: String,
    weight: Float?,
    reps: Int?,
    distance: Float?,
    oneRepMax: Float?,
    measurementLogId: String?,
    completedDate: Long
  )

  suspend fun updateSetsMeasurementUnit(sets: List<WorkoutSessionSetData>)
}
