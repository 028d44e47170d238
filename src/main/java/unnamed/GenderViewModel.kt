/*
 * Keeps a nullable gender choice that starts from the repository's stored value and changes with
 * user picks. On submit the choice is saved before a navigation signal is sent, and Next clicks
 * are reported to the analytics sink.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralnevik.workoutapp.common.domain.model.Gender
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.json.JSONObject

class GenderViewModel(
        private val repository: WeeklyGoalRepository,
        private val analytics: JsonSink
    ): ViewModel() {

    private val selectedGender = MutableStateFlow<Gender?>(null)

    val genderState: StateFlow<Gender?> = selectedGender.asStateFlow()

    init {
        // Runs asynchronously, so a choice set before this load finishes is overwritten by the
        // stored value.
        viewModelScope.launch {
            selectedGender.update { repository.getGender() }
        }

    }

    /**
     * Has no replay, so an event emitted while nothing collects is not delivered later.
     */
    private val mutableNavigationEvents = MutableSharedFlow<Unit>()
    val navigationEvents = mutableNavigationEvents.asSharedFlow()

    fun setSelectedGender(gender: Gender) {
        selectedGender.update { gender }
    }

    fun submitGender() = viewModelScope.launch {
        // Does nothing while no gender is chosen, and the event is emitted only after setGender
        // returns.
        val gender = genderState.value ?: return@launch
        repository.setGender(gender)
        mutableNavigationEvents.emit(Unit)
    }

    fun trackNextClick() {
        analytics.track("COACH_GENDER_NEXT_CLICKED", JSONObject().apply {
            put("gender", selectedGender.value)
        })
    }

}
