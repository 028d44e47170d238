/*
 * Forwards every set operation one-to-one to WorkoutSessionSetLocalDataSource with the same
 * arguments in the same order, adding no logic of its own; two calls are renamed on the way:
 * saveCompletedSet becomes completeSet and updateSet becomes updateSetValues.
 */
package unnamed

import com.ralnevik.workoutapp.common.domain.model.WorkoutSessionSetData

/**
 * The sets of workout sessions (WorkoutSessionSetLocalDataSource).
 */
class WorkoutSetRepository(private val dataSource: WorkoutSessionSetLocalDataSource) {

    /**
     * Completes a set in one call with its entered values, an optional estimated one-rep max, an
     * optional measurement log id and the given timestamp.
     */
    suspend fun saveCompletedSet(
        workoutSessionSetId: String,
        weight: Float?,
        reps: Int?,
        distance: Float?,
        estimatedOneRepMax: Float?,
        measurementLogId: String?,
        timestamp: Long,
    ) = dataSource.completeSet(workoutSessionSetId, weight, reps, distance, estimatedOneRepMax, measurementLogId, timestamp)

    suspend fun updateSet(workoutSessionSetId: String, weight: Float?, reps: Int?, distance: Float?, duration: Long?) =
        dataSource.updateSetValues(workoutSessionSetId, weight, reps, distance, duration)

    suspend fun updateSetToIncomplete(id: String) = dataSource.updateSetToIncomplete(id)

    suspend fun updateWeight(id: String, weight: Float?) = dataSource.updateWeight(id, weight)

    suspend fun updateReps(id: String, reps: Int?) = dataSource.updateReps(id, reps)

    suspend fun updateDistance(id: String, distance: Float?) = dataSource.updateDistance(id, distance)

    suspend fun updateDuration(id: String, duration: Long?) = dataSource.updateDuration(id, duration)

    suspend fun updateRpe(id: String, rpe: Float?) = dataSource.updateRpe(id, rpe)

    suspend fun updateNotes(id: String, notes: String?) = dataSource.updateNotes(id, notes)

    suspend fun updateRestTime(id: String, restTime: Int?) = dataSource.updateRestTime(id, restTime)

    suspend fun deleteSet(id: String) = dataSource.deleteSet(id)

    suspend fun addDropSet(id: String) = dataSource.addDropSet(id)

    /**
     * Passes the whole list of sets in one call rather than one call per set.
     */
    suspend fun updateSetsMeasurementUnit(sets: List<WorkoutSessionSetData>) = dataSource.updateSetsMeasurementUnit(sets)
}
