/*
 * Holds the weekly workout goal for a screen, loading the saved value at creation with 3 as the
 * default. setGoal changes only the in-memory value, while updateWeeklyGoal saves it, logs an
 * analytics event and then emits on goalEventsFlow.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralnevik.workoutapp.analytics.Analytics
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

class WeeklyGoalViewModel(
    private val repository: WeeklyGoalRepository,
    private val analytics: Analytics,
) : ViewModel() {

    private val _goal = MutableStateFlow(3)

    val goal: StateFlow<Int> = _goal.asStateFlow()

    private val _goalEvents = MutableSharedFlow<Unit>()
    val goalEventsFlow: SharedFlow<Unit> = _goalEvents.asSharedFlow()

    init {
        viewModelScope.launch {
            // A null from the repository means no saved goal, so 3 is used.
            _goal.update { repository.getWeeklyGoal() ?: 3 }
        }
    }

    fun setGoal(goal: Int) {
        _goal.value = goal
    }

    fun updateWeeklyGoal(): Job = viewModelScope.launch {
        repository.setWeeklyGoal(goal.value)
        sendGoalSetEvent()
        // This flow has no replay or buffer, so emit waits for collectors to take the event, and
        // with no collectors the event is lost.
        _goalEvents.emit(Unit)
    }

    private fun sendGoalSetEvent() {
        val properties = JSONObject()
        properties.put("weeklyGoal", goal.value)
        analytics.logEvent("WEEKLY_GOAL_SET_GOAL_CLICKED", properties)
    }

    companion object
}
