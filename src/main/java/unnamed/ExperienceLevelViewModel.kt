/*
 * Holds the experience level chosen on the coach assessment screen. The state starts from the
 * stored assessment, and setExperienceLevel changes only the in-memory value. saveExperienceLevel
 * writes the value back into the assessment and emits a one-off event for the screen to react to.
 * trackNextClicked reports the current choice to analytics.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralnevik.workoutapp.analytics.Analytics
import com.ralnevik.workoutapp.common.domain.model.ExperienceLevel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.json.JSONObject

class ExperienceLevelViewModel(
    private val coachRepository: CoachRepository,
    private val analytics: Analytics,
) : ViewModel() {

    /**
     * The level is read from the repository once, at construction; null means nothing has been
     * chosen yet, and in that case saveExperienceLevel does nothing.
     */
    private val experienceLevelState = MutableStateFlow(loadExperienceLevel())
    val experienceLevel: StateFlow<ExperienceLevel?> = experienceLevelState.asStateFlow()

    private val saveEventFlow = MutableSharedFlow<Unit>()
    val saveEvents: SharedFlow<Unit> = saveEventFlow.asSharedFlow()

    fun trackNextClicked() {
        analytics.track(
            "COACH_EXPERIENCE_LEVEL_NEXT_CLICKED",
            JSONObject().apply {
                put("experienceLevel", experienceLevel.value)
            }
        )
    }

    fun setExperienceLevel(experienceLevel: ExperienceLevel) {
        experienceLevelState.value = experienceLevel
    }

    fun saveExperienceLevel() {
        val experienceLevel = experienceLevel.value
        if (experienceLevel != null) {
            val coachAssessment = coachRepository.getCoachAssessment()
            // The assessment is fetched fresh and only its level is changed, so its other fields
            // are kept when it is saved.
            coachAssessment.experienceLevel = experienceLevel
            coachRepository.saveCoachAssessment(coachAssessment)
            viewModelScope.launch {
                saveEventFlow.emit(Unit)
            }
        }
    }

    private fun loadExperienceLevel(): ExperienceLevel? {
        val coachAssessment = coachRepository.getCoachAssessment()
        return coachAssessment.experienceLevel
    }
}
