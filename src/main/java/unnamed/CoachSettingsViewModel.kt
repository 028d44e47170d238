/*
 * Backs a coach settings screen. On creation it loads the user's coach assessment and whether it
 * is added to the weekly-goal preferences into one state flow. Each action runs a repository call
 * in viewModelScope and then either changes that state or signals the screen. Delete and restart
 * report completion through shared flows with no replay, so an event emitted while nothing
 * collects is dropped.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralnevik.workoutapp.common.domain.model.CoachAssessmentData
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class CoachSettingsViewModel(
    private val userId: String,
    private val coachRepository: CoachRepository,
    private val userPreferences: WeeklyGoalRepository
) : ViewModel() {
    private val _state = MutableStateFlow(CoachSettingsState())
    val state = _state.asStateFlow()

    private val restartChannel = MutableSharedFlow<Unit>()
    val restartFlow = restartChannel.asSharedFlow()

    private val deleteChannel = MutableSharedFlow<Unit>()
    val deleteFlow = deleteChannel.asSharedFlow()

    init {
        viewModelScope.launch {
            // Both reads run inside update's lambda, and update re-runs the lambda if another
            // write lands first, so a concurrent action can make them repeat.
            _state.update {
                val coachAssessment = coachRepository.getCoachAssessment(userId)
                val isCoachAssessmentAdded = userPreferences.hasCoachAssessment(userId)
                it.copy(
                    coachAssessment = coachAssessment,
                    isCoachAssessmentAdded = isCoachAssessmentAdded
                )
            }
        }
    }

    /**
     * The flag turns true only after the preference write returns; if that call throws, the state
     * keeps its old value.
     */
    fun addCoachAssessmentToUserPreferences() {
        viewModelScope.launch {
            userPreferences.addCoachAssessmentIfMissing(userId)
            _state.update {
                it.copy(
                    isCoachAssessmentAdded = true
                )
            }
        }
    }

    /**
     * This only emits the delete event; the loaded assessment stays in state until something
     * reloads it.
     */
    fun deleteCoachAssessment() {
        viewModelScope.launch {
            coachRepository.deleteCoachAssessment(userId)
            deleteChannel.emit(Unit)
        }
    }

    fun removeCoachAssessmentFromUserPreferences() {
        viewModelScope.launch {
            userPreferences.removeCoachAssessment(userId)
            _state.update {
                it.copy(
                    isCoachAssessmentAdded = false
                )
            }
        }
    }

    fun restartCoachSchedule() {
        viewModelScope.launch {
            coachRepository.restartCoachSchedule(userId)
            restartChannel.emit(Unit)
        }
    }
}

/**
 * These defaults hold until the load in init finishes.
 */
data class CoachSettingsState(
    val coachAssessment: CoachAssessmentData? = null,
    val isCoachAssessmentAdded: Boolean = false
)
