/*
 * Pushes user preferences to the wearable data layer: measurement units from shared preferences,
 * and schedules and coach assessments from repositories. Each observe method starts a long-running
 * collection in the class's own scope and hands every emission to the matching send method. Each
 * send method launches a further coroutine that serializes the value through the wear contract and
 * puts an urgent data item at a fixed path.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import com.ralnevik.workoutapp.common.data.wear.UserPreferencesWearContract
import com.ralnevik.workoutapp.common.domain.model.CoachAssessmentData
import com.ralnevik.workoutapp.common.domain.model.MeasurementUnitsData
import com.ralnevik.workoutapp.common.domain.model.ScheduleData
import com.google.android.gms.wearable.DataClient
import com.google.android.gms.wearable.PutDataMapRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged

class UserPreferencesWearPublisher(
    private val context: Context,
    private val settings: SettingsRepository,
    private val wearClient: DataClient,
    private val scheduleRepository: WeeklyGoalRepository,
    private val coachAssessmentRepository: WeeklyGoalRepository,
) {
    companion object

    /**
     * SupervisorJob keeps one failed launch from cancelling the other collections and sends that
     * share this scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Reads both units synchronously from settings each time it is called.
     */
    fun readMeasurementUnits(): MeasurementUnitsData = MeasurementUnitsData(
        distanceUnit = settings.getDistanceUnit(),
        weightUnit = settings.getWeightUnit(),
    )

    /**
     * Returns a Flow of [MeasurementUnitsData] that updates whenever the
     * distance or weight unit preferences change in shared preferences.
     */
    fun measurementUnitsFlow(): Flow<MeasurementUnitsData> = callbackFlow {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)

        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
            if (key == "WEIGHT_UNIT" || key == "DISTANCE_UNIT") {
                // trySend is used because the listener is a plain callback that cannot suspend; if
                // the channel cannot take the value, it is dropped rather than blocking the
                // callback.
                trySend(readMeasurementUnits())
            }
        }

        // Registering before sending the initial value means a change made in between still
        // produces an emission.
        prefs.registerOnSharedPreferenceChangeListener(listener)

        // Emit current units as the initial value.
        send(readMeasurementUnits())

        // Unregister when the Flow is cancelled.
        awaitClose { prefs.unregisterOnSharedPreferenceChangeListener(listener) }
    }.distinctUntilChanged()

    fun observeCurrentCoachAssessments() {
        // Debouncing by 500 ms means a burst of repository updates within half a second publishes
        // only the last list.
        scope.launch(Dispatchers.Main) {
            coachAssessmentRepository.observeCoachAssessments()
                .debounce(500L)
                .collect(::sendCurrentCoachAssessments)
        }
    }

    fun observeCurrentSchedules() {
        scope.launch(Dispatchers.Main) {
            scheduleRepository.observeSchedules()
                .debounce(500L)
                .collect(::sendCurrentSchedules)
        }
    }

    fun observeMeasurementUnits() {
        // No debounce here; identical consecutive units are already suppressed by
        // distinctUntilChanged.
        scope.launch {
            measurementUnitsFlow().collect(::sendMeasurementUnits)
        }
    }

    fun sendCurrentCoachAssessments(list: List<CoachAssessmentData>) {
        scope.launch {
            val items = UserPreferencesWearContract.writeCoachAssessments(list)
            // Because the path is the same on every call, each put replaces the previous data item
            // rather than adding a new one.
            val request = PutDataMapRequest.create("/user_preferences/current_coach_assessments")
            request.dataMap.putAll(items)
            // setUrgent asks the data layer to sync now instead of batching.
            wearClient.putDataItem(request.asPutDataRequest().setUrgent())
        }
    }

    fun sendCurrentSchedules(list: List<ScheduleData>) {
        scope.launch {
            val items = UserPreferencesWearContract.writeSchedules(list)
            // Same pattern as coach assessments, under its own fixed path.
            val request = PutDataMapRequest.create("/user_preferences/current_schedules")
            request.dataMap.putAll(items)
            wearClient.putDataItem(request.asPutDataRequest().setUrgent())
        }
    }

    fun sendMeasurementUnits(data: MeasurementUnitsData) {
        scope.launch {
            val items = UserPreferencesWearContract.writeMeasurementUnits(data)
            // Unit changes use their own path, so they never overwrite the schedule or assessment
            // items.
            val request = PutDataMapRequest.create("/user_preferences/measurement_units")
            request.dataMap.putAll(items)
            wearClient.putDataItem(request.asPutDataRequest().setUrgent())
        }
    }
}
