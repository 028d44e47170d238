package unnamed

import android.net.Uri
import com.ralnevik.workoutapp.common.data.wear.ExercisePreferencesWearContract
import com.ralnevik.workoutapp.common.data.wear.UserPreferencesWearContract
import kotlinx.coroutines.withContext

class WearDataItemProcessor(
    private val context: eb1,
    private val nodeClient: rx4,
    private val scheduleRepository: ScheduleRepository,
    private val coachAssessmentRepository: CoachAssessmentRepository,
    private val measurementUnitsRepository: MeasurementUnitsRepository,
    private val exercisePreferencesRepository: ExercisePreferencesRepository,
    private val workoutSessionRepository: WorkoutSessionSaver,
    private val workoutSessionDeleter: WorkoutSessionDeleter,
    private val coachWorkoutUpdater: CoachWorkoutUpdater,
) {
    @Volatile
    private var nodeId: String? = null

    private companion object {
        private const val PATH_UPDATE_SCHEDULES = "/user_preferences/current_schedules"

        private const val PATH_UPDATE_COACH_ASSESSMENTS = "/user_preferences/current_coach_assessments"

        private const val PATH_UPDATE_MEASUREMENT_UNITS = "/user_preferences/measurement_units"

        private const val PATH_UPDATE_EXERCISE_PREFERENCES = "/exercise_preferences"

        private const val PATH_WORKOUT_SESSION = "/workout_sessions"

        private const val PATH_COACH_WORKOUT = "/coach_workouts"
    }

    // Targets the session's data item path on the sending node and on the local node; failures are ignored.
    private fun sendToNodes(path: String, host: String?) {
        val encodedPath = WorkoutSessionWearContract.buildPath(path)
        // The host and local id are passed together so both copies of the item are reached; a null
        // host or null local id may be among them.
        t97
            .h(arrayOf(host, getNodeId()))
            .forEach { nodeId ->
                val uri = Uri.Builder().scheme("wear").authority(nodeId).path(encodedPath).build()
                // One failing node must not stop the other from being tried.
                try {
                    uv7.a(context.w(uri))
                } catch (exception: Exception) {
                    // ignored
                }
            }
    }

    private fun getNodeId(): String? {
        // The local node id is cached after the first successful lookup; a failed lookup returns
        // null and is retried on the next call.
        nodeId?.let { return nodeId }
        return try {
            uv7.a(nodeClient.y()).id.also {
                nodeId = it
            }
        } catch (exception: Exception) {
            null
        }
    }

    private suspend fun updateWorkoutSession(
        eventItem: qb1,
    ): WearDataItemResult {
        val dataMap = ub1.a(eventItem).b()
        val workoutSessionData = WorkoutSessionWearContract.readWorkoutSession(context, dataMap)
        if (workoutSessionData != null) {
            // A deleted session is removed locally and then its item is targeted on both nodes so
            // the tombstone does not linger.
            if (workoutSessionData.shouldDelete) {
                workoutSessionDeleter.delete(workoutSessionData.id)
                sendToNodes(workoutSessionData.id, eventItem.uri.host)
            } else {
                workoutSessionRepository.save(workoutSessionData)
                // Only completed sessions have their item targeted after saving and report
                // WorkoutSessionCompleted; in-progress sessions keep their item for further
                // updates.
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

    private suspend fun updateSchedules(eventItem: qb1) {
        val dataMap = ub1.a(eventItem).b()
        val schedules = UserPreferencesWearContract.readSchedules(context, dataMap)
        scheduleRepository.saveSchedules(schedules)
    }

    private suspend fun updateCoachAssessments(eventItem: qb1) {
        val dataMap = ub1.a(eventItem).b()
        val coachAssessments = UserPreferencesWearContract.readCoachAssessments(context, dataMap)
        coachAssessmentRepository.saveCoachAssessments(coachAssessments)
    }

    private suspend fun updateMeasurementUnits(eventItem: qb1) {
        val dataMap = ub1.a(eventItem).b()
        val measurementUnits = UserPreferencesWearContract.readMeasurementUnits(dataMap)
        measurementUnitsRepository.saveMeasurementUnits(measurementUnits)
    }

    private suspend fun updateExercisePreferences(eventItem: qb1) {
        val dataMap = ub1.a(eventItem).b()
        val exercisePreferences = ExercisePreferencesWearContract.readExercisePreferences(context, dataMap)
        exercisePreferencesRepository.saveExercisePreferences(exercisePreferences)
    }

    private suspend fun updateCoachWorkout(eventItem: qb1) {
        val dataMap = ub1.a(eventItem).b()
        // An unreadable coach workout is dropped without touching its item.
        val coachWorkoutData = CoachWorkoutWearContract.readCoachWorkout(context, dataMap) ?: return
        context.w(eventItem.uri)
        // The session is saved before the coach workout is linked to its id, so the link never
        // points at an unsaved session.
        coachWorkoutData.workoutSession?.let { workoutSessionData ->
            workoutSessionRepository.save(workoutSessionData)
            coachWorkoutUpdater.update(coachWorkoutData.id, workoutSessionData.id)
        }
    }

    suspend fun save(eventItem: qb1): WearDataItemResult =
        withContext(ro1.b()) {
            // Items whose host is this node are skipped, so changes this node wrote itself are not
            // processed again. If the local id can't be read, the host never equals null and every
            // item is processed.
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
                            // Session and coach workout items carry an id after their prefix, so
                            // they are matched by prefix rather than exact path. Only session
                            // items return a result other than None.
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
            WearDataItemResult.None
        }
}
