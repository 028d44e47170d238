/*
 * Holds the per-muscle importance choices for a coach assessment step. On creation it reads the
 * gender from genderSource and seeds the state with one of two default tables, female or otherwise
 * male. The UI reads importance, edits entries through onUpdateImportanceLevel, and then calls
 * saveMuscleImportance, which copies each muscle's level into the stored coach assessment and
 * signals nextClickedEvents. trackNextClicked is separate and only reports the current map to
 * analytics.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralnevik.workoutapp.analytics.Analytics
import com.ralnevik.workoutapp.common.domain.model.Gender
import com.ralnevik.workoutapp.common.domain.model.Muscle
import com.ralnevik.workoutapp.common.domain.model.Muscle.ABS
import com.ralnevik.workoutapp.common.domain.model.Muscle.BACK
import com.ralnevik.workoutapp.common.domain.model.Muscle.BICEPS
import com.ralnevik.workoutapp.common.domain.model.Muscle.CALVES
import com.ralnevik.workoutapp.common.domain.model.Muscle.CHEST
import com.ralnevik.workoutapp.common.domain.model.Muscle.FOREARMS
import com.ralnevik.workoutapp.common.domain.model.Muscle.GLUTES
import com.ralnevik.workoutapp.common.domain.model.Muscle.LEGS
import com.ralnevik.workoutapp.common.domain.model.Muscle.SHOULDERS
import com.ralnevik.workoutapp.common.domain.model.Muscle.TRICEPS
import com.ralnevik.workoutapp.common.domain.model.MuscleImportanceLevel
import com.ralnevik.workoutapp.common.domain.model.MuscleImportanceLevel.IMPORTANT
import com.ralnevik.workoutapp.common.domain.model.MuscleImportanceLevel.NOT_IMPORTANT
import com.ralnevik.workoutapp.common.domain.model.MuscleImportanceLevel.SOMEWHAT_IMPORTANT
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.json.JSONObject

class MuscleImportanceViewModel(
    private val genderSource: WeeklyGoalRepository,
    private val coachAssessmentRepository: SettingsRepository,
    private val analyticsTracker: Analytics,
): ViewModel() {

    /**
     * Defaults for any gender value other than FEMALE.
     */
    private val maleMuscleImportanceLevels: Map<Muscle, MuscleImportanceLevel> = mapOf(
        CHEST to IMPORTANT,
        BACK to IMPORTANT,
        SHOULDERS to IMPORTANT,
        LEGS to IMPORTANT,
        BICEPS to IMPORTANT,
        TRICEPS to IMPORTANT,
        FOREARMS to SOMEWHAT_IMPORTANT,
        ABS to SOMEWHAT_IMPORTANT,
        CALVES to SOMEWHAT_IMPORTANT,
        GLUTES to NOT_IMPORTANT
    )
    private val femaleMuscleImportanceLevels: Map<Muscle, MuscleImportanceLevel> = mapOf(
        LEGS to IMPORTANT,
        GLUTES to IMPORTANT,
        CALVES to IMPORTANT,
        BACK to IMPORTANT,
        SHOULDERS to IMPORTANT,
        BICEPS to IMPORTANT,
        TRICEPS to IMPORTANT,
        ABS to SOMEWHAT_IMPORTANT,
        CHEST to SOMEWHAT_IMPORTANT,
        FOREARMS to NOT_IMPORTANT
    )
    /**
     * Stays empty until the init coroutine has read the gender; a save before then writes null for
     * all ten muscles.
     */
    private val _importance = MutableStateFlow<Map<Muscle, MuscleImportanceLevel>>(mapOf())
    val importance = _importance.asStateFlow()
    /**
     * Created with no replay and no buffer, so an event emitted while no collector is active is
     * not kept for a later subscriber.
     */
    private val _nextClickedEvents = MutableSharedFlow<Unit>()
    val nextClickedEvents = _nextClickedEvents.asSharedFlow()

    init {
        // getGender runs inside the coroutine, so the constructor returns before the defaults are
        // in place.
        viewModelScope.launch {
            val gender = genderSource.getGender()
            _importance.value = if (gender == Gender.FEMALE) femaleMuscleImportanceLevels else maleMuscleImportanceLevels
        }
    }

    fun onUpdateImportanceLevel(muscle: Muscle, importanceLevel: MuscleImportanceLevel) {
        // The lambda returns a new map rather than changing the old one, so the StateFlow sees a
        // different value and emits. For example, setting GLUTES to IMPORTANT on the male defaults
        // gives ten entries with only GLUTES changed; a muscle not yet present is added.
        _importance.update {
            val newMuscleImportance = it.toMutableMap()
            newMuscleImportance[muscle] = importanceLevel
            newMuscleImportance
        }
    }

    fun trackNextClicked() {
        val json = JSONObject()
        _importance.value.forEach {
            json.put(it.key.toString(), it.value)
        }
        // The current muscle-to-level map itself is passed as the event payload.
        analyticsTracker.logEvent("COACH_MUSCLE_IMPORTANCE_NEXT_CLICKED", _importance.value)
    }

    fun saveMuscleImportance() {
        // Reads the map once, so all ten fields come from the same snapshot even if an update
        // lands meanwhile.
        val muscleImportance = importance.value
        // The stored assessment is read, changed and written back whole, so its fields not set
        // below keep their stored values.
        val coachAssessmentData = coachAssessmentRepository.getCoachAssessment()
        coachAssessmentData.chestImportanceLevel = muscleImportance[CHEST]
        coachAssessmentData.backImportanceLevel = muscleImportance[BACK]
        coachAssessmentData.shouldersImportanceLevel = muscleImportance[SHOULDERS]
        coachAssessmentData.legsImportanceLevel = muscleImportance[LEGS]
        coachAssessmentData.bicepsImportanceLevel = muscleImportance[BICEPS]
        coachAssessmentData.tricepsImportanceLevel = muscleImportance[TRICEPS]
        coachAssessmentData.absImportanceLevel = muscleImportance[ABS]
        coachAssessmentData.calvesImportanceLevel = muscleImportance[CALVES]
        coachAssessmentData.glutesImportanceLevel = muscleImportance[GLUTES]
        coachAssessmentData.forearmsImportanceLevel = muscleImportance[FOREARMS]
        coachAssessmentRepository.setCoachAssessment(coachAssessmentData)
        // The event is emitted after setCoachAssessment has been called; it is launched in
        // viewModelScope because emit suspends.
        viewModelScope.launch { _nextClickedEvents.emit(Unit) }
    }

}
