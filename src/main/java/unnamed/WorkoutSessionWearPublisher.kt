/*
 * Pushes workout session data to paired Wear devices through the Wearable DataClient. Each session
 * becomes a data map at a path built from its id. publishSession fires the put without waiting,
 * while sendWorkoutSession loads a session by id and suspends until the put completes.
 * observeIncompleteWorkoutSessions must be called to start relaying the incomplete-sessions
 * stream. onSessionChanged republishes a session flagged for deletion at the same path.
 */
package unnamed

import com.google.android.gms.wearable.DataClient
import com.google.android.gms.wearable.PutDataMapRequest
import com.google.android.gms.wearable.PutDataRequest
import com.ralnevik.workoutapp.common.data.local.model.WorkoutSession
import com.ralnevik.workoutapp.common.domain.model.WorkoutSessionData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.tasks.await

class WorkoutSessionWearPublisher(
    private val wearClient: DataClient,
    private val incompleteSessions: IncompleteSessionsSource,
    private val sessionRepository: WorkoutSessionRepository,
) : SessionHelper, SessionTracker {
    /**
     * SupervisorJob keeps one failed publish from cancelling the scope and its other jobs.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private fun buildRequest(data: WorkoutSessionData): PutDataRequest {
        val dataMap = WorkoutSessionDataMapper.INSTANCE.toDataMap(data)
        // The path depends only on the session id, so a later put for the same id replaces the
        // earlier data item.
        val request =
            PutDataMapRequest.create(WorkoutSessionDataMapper.INSTANCE.getSessionPath(data.id)).apply {
                this.dataMap.putAll(dataMap)
            }
        return request.asPutDataRequest()
    }

    fun observeIncompleteWorkoutSessions() {
        scope.launch(Dispatchers.Default) {
            incompleteSessions
                .observe()
                .debounce(500L)
                .collect { sessions ->
                    scope.launch { publishAll(sessions) }
                }
        }
    }

    suspend fun sendWorkoutSession(id: String) {
        withContext(Dispatchers.IO) {
            // An unknown id returns without sending anything.
            val data = sessionRepository.getWorkoutSession(id) ?: return@withContext
            val request = buildRequest(data)

            // send to Wear
            wearClient.putDataItem(request)
                .await()
        }
    }

    /**
     * This does not wait for the put to finish; callers that need completion use
     * sendWorkoutSession.
     */
    override fun publishSession(data: WorkoutSessionData) {
        wearClient.putDataItem(buildRequest(data))
    }

    /**
     * A session about to be deleted or reopened: the watch drops its copy; a reopened one comes
     * back to it as unfinished through observeIncompleteWorkoutSessions.
     */
    override fun onSessionChanged(session: WorkoutSession) =
        publishSession(WorkoutSessionMapper.toDomain(session).copy(shouldDelete = true))

    /**
     * Each session in the list is published separately, in list order.
     */
    private fun publishAll(list: List<WorkoutSessionData>) = list.forEach(::publishSession)

    companion object
}
