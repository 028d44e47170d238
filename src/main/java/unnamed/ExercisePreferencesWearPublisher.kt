/*
 * Mirrors the repository's exercise preference list to the Wear Data Layer. A collector on the IO
 * dispatcher watches the preferences flow and drops consecutive equal lists. For each new list it
 * launches a send that turns the list into a data map through the wear contract and writes it as
 * one urgent data item at a fixed path.
 */
package unnamed

import com.ralnevik.workoutapp.common.data.wear.ExercisePreferencesWearContract
import com.ralnevik.workoutapp.common.domain.model.ExercisePreferencesData
import com.google.android.gms.wearable.DataClient
import com.google.android.gms.wearable.PutDataMapRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

/**
 * Subscribes to preferences and pushes exercise preference data to Wear Data Layer.
 */
class ExercisePreferencesWearPublisher(
    private val dataClient: DataClient,
    private val preferencesRepository: ExercisePreferencesRepository
) {
    /**
     * The SupervisorJob keeps one failed send from cancelling the collector or the other sends.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    fun observeExercisePreferences() {
        scope.launch(Dispatchers.IO) {
            preferencesRepository.observeExercisePreferences()
                .distinctUntilChanged()
                .collect { list ->
                    scope.launch { sendExercisePreferences(list) }
                }
        }
    }

    private fun sendExercisePreferences(list: List<ExercisePreferencesData>) {
        val dataMap = ExercisePreferencesWearContract.writeExercisePreferences(list)
        // Every send writes to this same path, so each new list replaces the previous item rather
        // than adding another.
        val request = PutDataMapRequest.create("/exercise_preferences")
        request.dataMap.putAll(dataMap)
        dataClient.putDataItem(request.asPutDataRequest().setUrgent())
    }
}
