/*
 * Holds the workouts-per-week choice for a selection screen, seeded from the stored coach
 * assessment. Selecting only updates the state flow. Saving writes the choice back into the
 * assessment, syncs it as a weekly goal when enabled, then emits a next event for the screen.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralnevik.workoutapp.common.domain.model.WorkoutsPerWeek
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.json.JSONObject

class WorkoutsPerWeekSelectionViewModel(
    private val syncEnabled: Boolean,
    private val coachAssessmentRepository: SettingsRepository,
    private val workoutsPerWeekSyncer: WeeklyGoalRepository,
    private val analyticsTracker: JsonSink
) : ViewModel() {

    /**
     * Read once at construction, so the initial value is whatever the assessment held, possibly
     * null.
     */
    private val mutableWorkoutsPerWeek = MutableStateFlow(loadWorkoutsPerWeek())
    val workoutsPerWeekState: StateFlow<WorkoutsPerWeek?> = mutableWorkoutsPerWeek.asStateFlow()

    /**
     * With no replay or buffer, the event only reaches collectors active when it is emitted.
     */
    private val mutableNextEvent = MutableSharedFlow<Unit>()
    val nextEvent: SharedFlow<Unit> = mutableNextEvent.asSharedFlow()

    private fun loadWorkoutsPerWeek() = coachAssessmentRepository.getCoachAssessment().workoutsPerWeek

    fun trackNextClicked() {
        val metadata = JSONObject()
        metadata.put("workoutsPerWeek", workoutsPerWeekState.value)
        analyticsTracker.track("COACH_WORKOUTS_PER_WEEK_NEXT_CLICKED", metadata)
    }

    fun selectWorkoutsPerWeek(workoutsPerWeek: WorkoutsPerWeek) {
        mutableWorkoutsPerWeek.update { workoutsPerWeek }
    }

    fun saveWorkoutsPerWeek(): Job = viewModelScope.launch {
        // With nothing selected, nothing is saved and no next event fires.
        val workoutsPerWeek = workoutsPerWeekState.value ?: return@launch

        // Re-reads the assessment so its other fields are kept when it is written back.
        val coachAssessment = coachAssessmentRepository.getCoachAssessment()
        coachAssessment.workoutsPerWeek = workoutsPerWeek

        coachAssessmentRepository.setCoachAssessment(coachAssessment)

        if (syncEnabled) {
            workoutsPerWeekSyncer.setWeeklyGoal(workoutsPerWeek.value)
        }

        mutableNextEvent.emit(Unit)
    }
}
