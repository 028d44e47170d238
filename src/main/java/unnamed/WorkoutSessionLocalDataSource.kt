/*
 * Declares the suspend reads and writes, and the observing Flows, of workout sessions in the local
 * store, each session addressed by its string id.
 */
package unnamed

import com.ralnevik.workoutapp.common.domain.model.WorkoutSessionData
import kotlinx.coroutines.flow.Flow

/**
 * Workout sessions in the local store (WorkoutSessionRealmDataSource).
 */
interface WorkoutSessionLocalDataSource {
    /**
     * Stores a whole session given as domain data, unlike the overload below that builds a new one
     * from a name.
     */
    suspend fun addWorkoutSession(workoutSessionData: WorkoutSessionData)

    suspend fun updateLastSetCompletionChangedDate(id: String, lastSetCompletionChangedDate: Long)

    /** Creates an empty session with this name, started now, and returns its id. */
    suspend fun addWorkoutSession(name: String): String

    suspend fun getCompletedWorkoutSessionsSince(date: Long): List<WorkoutSessionData>

    suspend fun updateModifiedDate(id: String)

    fun observeWorkoutSession(id: String): Flow<WorkoutSessionData?>

    suspend fun finishWorkoutSession(id: String)

    suspend fun updateRestTime(id: String, restStartDate: Long?, restTime: Long?)

    suspend fun getPreviousWorkoutSessions(workoutId: String, count: Int): List<WorkoutSessionData>

    /**
     * The list type allows null entries, so collectors have to handle them.
     */
    fun observeIncompleteWorkoutSessions(): Flow<List<WorkoutSessionData?>>

    suspend fun getWorkoutSession(id: String): WorkoutSessionData?

    suspend fun updateWorkoutSessionExercisesOrder(id: String, workoutSessionExerciseIds: List<String>)

    suspend fun deleteWorkoutSession(id: String)
}
