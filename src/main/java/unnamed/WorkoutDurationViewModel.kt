/*
 * Holds the workout duration chosen in a coach step. The value starts from the stored coach
 * assessment, the UI replaces it, and a save writes it back into the assessment and then emits a
 * one-shot next event. Next-button clicks are reported separately to analytics.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralnevik.workoutapp.analytics.Analytics
import com.ralnevik.workoutapp.common.domain.model.WorkoutDuration
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.json.JSONObject

class WorkoutDurationViewModel(private val coachAssessmentRepository: SettingsRepository, private val analytics: Analytics) : ViewModel() {
    /**
     * The repository is read once, at construction; later changes to the stored assessment are not
     * reflected here.
     */
    private val durationState: MutableStateFlow<WorkoutDuration?> = MutableStateFlow(getSavedWorkoutDuration())
    private val workoutDurationFlow: StateFlow<WorkoutDuration?> = durationState.asStateFlow()
    /**
     * With no replay or buffer, an event emitted while nothing collects is lost, and emit suspends
     * until the current collectors receive it.
     */
    private val nextClickEvents: MutableSharedFlow<Unit> = MutableSharedFlow()
    private val nextClicks: SharedFlow<Unit> = nextClickEvents.asSharedFlow()

    fun getSavedWorkoutDuration(): WorkoutDuration? = coachAssessmentRepository.getCoachAssessment().workoutDuration

    fun getNextClicks(): SharedFlow<Unit> = nextClicks

    fun getWorkoutDuration2(): StateFlow<WorkoutDuration?> = workoutDurationFlow

    fun onNextClicked() {
        val properties = JSONObject()
        // org.json removes a key whose value is null, so with no duration chosen the property is
        // left out of the event.
        properties.put("workoutDuration", workoutDurationFlow.value)
        analytics.track("COACH_WORKOUT_DURATION_NEXT_CLICKED", properties)
    }

    fun setWorkoutDuration(duration: WorkoutDuration) {
        durationState.update { duration }
    }

    fun saveWorkoutDuration() {
        // With no duration selected, nothing is saved and no next event is emitted.
        val workoutDuration = workoutDurationFlow.value ?: return
        val coachAssessmentData = coachAssessmentRepository.getCoachAssessment()
        coachAssessmentData.workoutDuration = workoutDuration
        // The event is emitted only after the assessment has been written.
        coachAssessmentRepository.setCoachAssessment(coachAssessmentData)
        viewModelScope.launch {
            nextClickEvents.emit(Unit)
        }
    }
}
