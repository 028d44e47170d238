package unnamed

import androidx.lifecycle.ViewModel
import com.ralnevik.workoutapp.common.domain.model.MainGoal
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import org.json.JSONObject

/**
 * ## Overview
 * The `FitnessGoalViewModel` is a view model that represents the fitness goal screen.
 *
 * ## View model state
 * - **fitnessGoalFlow** <br> Represents the [FitnessGoalState] object to represent view model state
 *
 * ## Events
 * - **selectGoal(goal)** <br> When the user selects a fitness goal
 * - **onNextClicked** <br> When the user clicks "Next". This event sends an analytics event with the selected goal
 */
class FitnessGoalViewModel(
  private val preferences: SettingsRepository,
  private val analytics: JsonSink,
) : ViewModel() {

  /**
   * Seeded from the stored assessment, so the screen opens on the last saved goal.
   */
  private val fitnessGoalState = MutableStateFlow(FitnessGoalState(preferences.getCoachAssessment().fitnessGoal))
  val fitnessGoalFlow: StateFlow<FitnessGoalState> = fitnessGoalState.asStateFlow()

  fun selectGoal(goal: MainGoal) = fitnessGoalState.update { state ->
    state.withGoal(goal)
  }

  /**
   * Only reports the selection; nothing is stored until saveFitnessGoal() runs.
   */
  fun onNextClicked() {
    analytics.track("COACH_FITNESS_GOAL_NEXT_CLICKED", JSONObject().apply {
      put("fitnessGoal", fitnessGoalState.value.goal)
    })
  }

  fun saveFitnessGoal() {
    // Re-read at save time and only fitnessGoal is replaced, so other fields keep their current
    // stored values rather than those from construction.
    val coachProfile = preferences.getCoachAssessment()
    preferences.setCoachAssessment(coachProfile.copy(fitnessGoal = fitnessGoalState.value.goal))
  }
}
