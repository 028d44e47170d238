/*
 * Applies Wearable data items received from another node to local repositories, choosing the
 * handler by the item's URI path. save is the entry point: it ignores items written by this node,
 * routes preference paths to their repositories, and routes workout-session and coach-workout
 * paths to handlers that also remove the processed data items. The local node id is fetched once
 * and cached in nodeId, and both save and sendToNodes use it. Only a completed workout session
 * produces a result other than None.
 */
package unnamed

import android.net.Uri
import com.google.android.gms.tasks.Tasks
import com.google.android.gms.wearable.DataClient
import com.google.android.gms.wearable.DataItem
import com.google.android.gms.wearable.DataMapItem
import com.google.android.gms.wearable.NodeClient
import com.ralnevik.workoutapp.common.data.wear.ExercisePreferencesWearContract
import com.ralnevik.workoutapp.common.data.wear.UserPreferencesWearContract
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WearDataItemProcessor(
    private val context: DataClient,
    private val nodeClient: NodeClient,
    private val scheduleRepository: WeeklyGoalRepository,
    private val coachAssessmentRepository: WeeklyGoalRepository,
    private val measurementUnitsRepository: MeasurementUnitsRepository,
    private val exercisePreferencesRepository: ExercisePreferencesRepository,
    private val workoutSessionRepository: WorkoutSessionRepository,
    private val workoutSessionDeleter: WorkoutSessionRepository,
    private val coachWorkoutUpdater: CoachWorkoutDataSource,
) {
    /**
     * Cached local node id; it is volatile because save runs on IO threads, so a value stored by
     * one call is seen by later ones.
     */
    @Volatile
    private var nodeId: String? = null

    private companion object {
        /**
         * The first four paths are matched exactly in save; the session and coach-workout paths
         * are only matched as prefixes.
         */
        private const val PATH_UPDATE_SCHEDULES = "/user_preferences/current_schedules"

        private const val PATH_UPDATE_COACH_ASSESSMENTS = "/user_preferences/current_coach_assessments"

        private const val PATH_UPDATE_MEASUREMENT_UNITS = "/user_preferences/measurement_units"

        private const val PATH_UPDATE_EXERCISE_PREFERENCES = "/exercise_preferences"

        private const val PATH_WORKOUT_SESSION = "/workout_sessions"

        private const val PATH_COACH_WORKOUT = "/coach_workouts"
    }

    // Targets the session's data item path on the sending node and on the local node; failures are ignored.
    private fun sendToNodes(path: String, host: String?) {
        val encodedPath = WorkoutSessionDataMapper.INSTANCE.getSessionPath(path)
        // A null sender host, or a local id that could not be fetched, is dropped here. If the
        // sender is the local node, the same URI is deleted twice.
        arrayOf(host, getNodeId())
            .filterNotNull()
            .forEach { nodeId ->
                val uri = Uri.Builder().scheme("wear").authority(nodeId).path(encodedPath).build()
                try {
                    Tasks.await(context.deleteDataItems(uri))
                } catch (exception: Exception) {
                    // ignored
                }
            }
    }

    private fun getNodeId(): String? {
        // A failed lookup leaves the cache empty, so the next call tries again.
        nodeId?.let { return nodeId }
        return try {
            Tasks.await(nodeClient.localNode).id.also {
                nodeId = it
            }
        } catch (exception: Exception) {
            null
        }
    }

    private suspend fun updateWorkoutSession(
        eventItem: DataItem,
    ): WearDataItemResult {
        // Delete requests and completed saves both clear the session's data item on the nodes. A
        // delete, an in-progress save, or a map that reads as null all end in None.
        val dataMap = DataMapItem.fromDataItem(eventItem).dataMap
        val workoutSessionData = WorkoutSessionDataMapper.INSTANCE.readSession(context, dataMap)
        if (workoutSessionData != null) {
            if (workoutSessionData.shouldDelete) {
                workoutSessionDeleter.deleteWorkoutSession(workoutSessionData.id)
                sendToNodes(workoutSessionData.id, eventItem.uri.host)
            } else {
                workoutSessionRepository.saveSession(workoutSessionData)
                return if (workoutSessionData.isComplete) {
                    sendToNodes(workoutSessionData.id, eventItem.uri.host)
                    WearDataItemResult.WorkoutSessionCompleted(workoutSessionData)
                } else {
                    WearDataItemResult.None
                }
            }
        }
        return WearDataItemResult.None
    }

    private suspend fun updateSchedules(eventItem: DataItem) {
        val dataMap = DataMapItem.fromDataItem(eventItem).dataMap
        val schedules = UserPreferencesWearContract.readSchedules(context, dataMap)
        scheduleRepository.setSchedules(schedules)
    }

    private suspend fun updateCoachAssessments(eventItem: DataItem) {
        val dataMap = DataMapItem.fromDataItem(eventItem).dataMap
        val coachAssessments = UserPreferencesWearContract.readCoachAssessments(context, dataMap)
        coachAssessmentRepository.setCoachAssessments(coachAssessments)
    }

    private suspend fun updateMeasurementUnits(eventItem: DataItem) {
        val dataMap = DataMapItem.fromDataItem(eventItem).dataMap
        val measurementUnits = UserPreferencesWearContract.readMeasurementUnits(dataMap)
        measurementUnitsRepository.saveMeasurementUnits(measurementUnits)
    }

    private suspend fun updateExercisePreferences(eventItem: DataItem) {
        val dataMap = DataMapItem.fromDataItem(eventItem).dataMap
        val exercisePreferences = ExercisePreferencesWearContract.readExercisePreferences(context, dataMap)
        exercisePreferencesRepository.saveExercisePreferences(exercisePreferences)
    }

    private suspend fun updateCoachWorkout(eventItem: DataItem) {
        val dataMap = DataMapItem.fromDataItem(eventItem).dataMap
        // An unreadable coach workout returns before anything is deleted or saved.
        val coachWorkoutData = CoachWorkoutWearContract.readCoachWorkout(context, dataMap) ?: return
        // Removes the received item once its payload has been read.
        context.deleteDataItems(eventItem.uri)
        // Nothing is stored without an embedded session; otherwise the session is saved first and
        // then linked to the coach workout's id.
        coachWorkoutData.workoutSession?.let { workoutSessionData ->
            workoutSessionRepository.saveSession(workoutSessionData)
            coachWorkoutUpdater.updateWorkoutSession(coachWorkoutData.id, workoutSessionData.id)
        }
    }

    /**
     * Runs on the IO dispatcher because the handlers block on Tasks.await. For example, an item at
     * /workout_sessions/abc from another node reaches updateWorkoutSession through the prefix
     * branch.
     */
    suspend fun save(eventItem: DataItem): WearDataItemResult =
        withContext(Dispatchers.IO) {
            // Skips this node's own items echoed back. If the local id is unavailable, getNodeId
            // returns null and every item with a host is processed.
            if (eventItem.uri.host != getNodeId()) {
                eventItem.uri.path?.let { path ->
                    when (path) {
                        PATH_UPDATE_SCHEDULES -> {
                            updateSchedules(eventItem)
                        }

                        PATH_UPDATE_COACH_ASSESSMENTS -> {
                            updateCoachAssessments(eventItem)
                        }

                        PATH_UPDATE_MEASUREMENT_UNITS -> {
                            updateMeasurementUnits(eventItem)
                        }

                        PATH_UPDATE_EXERCISE_PREFERENCES -> {
                            updateExercisePreferences(eventItem)
                        }

                        else -> {
                            // Prefix matching accepts any path under these roots; paths that match
                            // neither root are left unhandled.
                            when {
                                path.startsWith(PATH_WORKOUT_SESSION) -> {
                                    return@withContext updateWorkoutSession(eventItem)
                                }

                                path.startsWith(PATH_COACH_WORKOUT) -> {
                                    updateCoachWorkout(eventItem)
                                }
                            }
                            // do nothing
                        }
                    }
                }
            }
            // Every branch except the workout-session one falls through to None.
            WearDataItemResult.None
        }
}
