/*
 * Holds the workout setup chosen on this step in a StateFlow seeded from the saved coach
 * assessment. saveWorkoutSetup writes it into the assessment in SettingsRepository, and proceed
 * tracks the choice and emits a one-off event on actions for the screen to move on.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralnevik.workoutapp.analytics.Analytics
import com.ralnevik.workoutapp.common.domain.model.WorkoutSetup
import com.ralnevik.workoutapp.data.model.EquipmentId
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * The coach assessment's workout setup step: the chosen setup goes into the assessment being filled
 * in (the equipment step presets from it, and is skipped for dumbbells only and no equipment).
 */
class WorkoutSetupViewModel(
    private val settings: SettingsRepository,
    private val analytics: Analytics,
    private val equipmentRepository: EquipmentRepository,
) : ViewModel() {
    /**
     * Read once at construction and nullable; until the user picks a setup, save and proceed do
     * nothing.
     */
    private val _setupState = MutableStateFlow(settings.getCoachAssessment().workoutSetup)
    val setupState = _setupState.asStateFlow()

    /**
     * No replay and no buffer: an event emitted while nothing collects actions is dropped.
     */
    private val _actions = MutableSharedFlow<Unit>()
    val actions = _actions.asSharedFlow()

    fun onWorkoutSetupChanged(setup: WorkoutSetup) {
        _setupState.value = setup
    }

    fun saveWorkoutSetup() {
        val setup = _setupState.value ?: return
        val assessment = settings.getCoachAssessment()
        assessment.workoutSetup = setup
        // The equipment step is skipped for these two setups, so the preset it gives them
        // (EquipmentSelectionViewModel.filterEquipmentForSetup) is saved here.
        if (setup == WorkoutSetup.NO_EQUIPMENT) assessment.equipment = emptyList()
        settings.setCoachAssessment(assessment)
        // Dumbbells need the equipment list from a suspend call, so the assessment is saved twice:
        // first with the setup, then again with only dumbbells once the list arrives. Setups other
        // than these two keep whatever equipment was stored.
        if (setup == WorkoutSetup.DUMBBELL_ONLY) viewModelScope.launch {
            assessment.equipment = equipmentRepository.getAllEquipment().filter { it.id == EquipmentId.DUMBBELLS.id }
            settings.setCoachAssessment(assessment)
        }
    }

    /** Moves on once a setup is chosen. */
    fun proceed() {
        // proceed stores nothing itself; only saveWorkoutSetup writes the setup.
        val setup = _setupState.value ?: return
        analytics.track("COACH_WORKOUT_SETUP_NEXT_CLICKED", JSONObject().put("workoutSetup", setup))
        viewModelScope.launch { _actions.emit(Unit) }
    }
}
