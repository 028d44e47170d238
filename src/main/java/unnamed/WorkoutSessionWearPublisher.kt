package unnamed

import com.ralnevik.workoutapp.common.domain.model.WorkoutSessionData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.debounce

class WorkoutSessionWearPublisher(
    private val wearClient: WearClient,
    private val incompleteSessions: IncompleteSessionsSource,
    private val sessionRepository: WorkoutSessionRepository,
) {
    /**
     * SupervisorJob keeps one failed publish from cancelling the observer or other sends launched
     * in this scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private fun buildRequest(data: WorkoutSessionData): SendRequest {
        val dataMap = WorkoutSessionRequests.toDataMap(data)
        val request =
            DataMapRequest.create(WorkoutSessionRequests.path(data.id)).apply {
                this.dataMap.putAll(dataMap)
            }
        return request.request.build()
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
            // A missing session is skipped without sending anything.
            val data = sessionRepository.getWorkoutSession(id) ?: return@withContext
            val request = buildRequest(data)

            // send to Wear
            wearClient.send(request)
                .awaitTask()
        }
    }

    /**
     * Fire-and-forget: the send is not awaited, unlike sendWorkoutSession.
     */
    fun publishSession(data: WorkoutSessionData) {
        wearClient.send(buildRequest(data))
    }

    private fun publishAll(list: List<WorkoutSessionData>) = list.forEach(::publishSession)

    companion object
}
