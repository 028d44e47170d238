package unnamed

import androidx.lifecycle.viewModelScope
import com.ralnevik.workoutapp.common.domain.model.WorkoutDuration
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.json.JSONObject

class WorkoutDurationViewModel(private val coachAssessmentRepository: UserPreferences, private val analytics: Analytics) : sq8() {
    /**
     * Starts from the stored duration so a returning user sees their earlier choice.
     */
    private val durationState: ks4<WorkoutDuration?> = cl7.a(getSavedWorkoutDuration())
    private val workoutDurationFlow: al7<WorkoutDuration?> = vh2.b(durationState)
    private val nextClickEvents: fs4<Unit> = jc7.b()
    private val nextClicks: gc7<Unit> = vh2.a(nextClickEvents)

    fun getSavedWorkoutDuration(): WorkoutDuration? = coachAssessmentRepository.getCoachAssessmentData().workoutDuration

    fun getNextClicks(): gc7<Unit> = nextClicks

    fun getWorkoutDuration2(): al7<WorkoutDuration?> = workoutDurationFlow

    fun onNextClicked() {
        val properties = JSONObject()
        properties.put("workoutDuration", workoutDurationFlow.value)
        analytics.track("COACH_WORKOUT_DURATION_NEXT_CLICKED", properties)
    }

    fun setWorkoutDuration(duration: WorkoutDuration) {
        durationState.update { duration }
    }

    fun saveWorkoutDuration() {
        // Nothing is saved and no next event is sent until a duration has been chosen.
        val workoutDuration = workoutDurationFlow.value ?: return
        val coachAssessmentData = coachAssessmentRepository.getCoachAssessmentData()
        // The whole assessment is read, changed and written back so its other fields are kept.
        coachAssessmentData.workoutDuration = workoutDuration
        coachAssessmentRepository.setCoachAssessmentData(coachAssessmentData)
        // The next event is sent only after the assessment is stored, so listeners see the saved
        // duration.
        viewModelScope.launch {
            nextClickEvents.c(Unit)
        }
    }
}
