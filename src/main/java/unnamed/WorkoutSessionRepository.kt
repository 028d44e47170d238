/*
 * Declares the session operations presenters and use cases call: creating, reading, observing,
 * finishing and deleting sessions, and keeping their rest timer, modified and last-set-completion
 * times and exercise order. Sessions are addressed by string id and returned as
 * WorkoutSessionData.
 */
package unnamed

import com.ralnevik.workoutapp.common.domain.model.WorkoutSessionData
import kotlinx.coroutines.flow.Flow

/**
 * Workout sessions, as presenters and use cases use them (WorkoutSessionRepositoryDelegate over
 * WorkoutSessionLocalDataSource).
 */
interface WorkoutSessionRepository {
    /** Creates an empty session with this name, started now, and returns its id. */
    suspend fun addWorkoutSession(name: String): String

    /** Completed sessions started at or after this time. */
    suspend fun getWorkoutSessionsSince(date: Long): List<WorkoutSessionData>

    /** Deletes the session with its exercises and sets. */
    suspend fun deleteWorkoutSession(id: String)

    fun observeWorkoutSession(id: String): Flow<WorkoutSessionData?>

    /** Sets the end date, marks the session complete and clears its rest timer. */
    suspend fun finishWorkoutSession(id: String)

    /**
     * Start time and duration, named in milliseconds, may each be null.
     */
    suspend fun setRestTimer(workoutSessionId: String, startTimeMillis: Long?, startDurationMillis: Long?)

    suspend fun clearRestTimer(workoutSessionId: String)

    /** The latest sessions of a workout, newest first. */
    suspend fun getSessions(workoutId: String, limit: Int): List<WorkoutSessionData>

    /**
     * The list type allows null entries, which collectors must handle.
     */
    fun observeIncompleteWorkoutSessions(): Flow<List<WorkoutSessionData?>>

    suspend fun saveSession(workoutSessionData: WorkoutSessionData)

    /** Marks the session modified now. */
    suspend fun updateSession(id: String)

    suspend fun updateLastCompletedTime(workoutSessionId: String, timestamp: Long)

    /**
     * Nullable, so a caller must handle no session being returned.
     */
    suspend fun getWorkoutSession(id: String): WorkoutSessionData?

    /** Puts the session's exercises in this order; ignored unless every exercise is named. */
    suspend fun updateWorkoutSessionExercisesOrder(id: String, workoutSessionExerciseIds: List<String>)
}
