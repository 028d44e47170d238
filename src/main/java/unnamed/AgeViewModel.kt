/*
 * The field keeps at most three digits, and Next is enabled only for ages 13 to 100. On start, a
 * stored year of birth, if any, is turned back into an age to fill the field. Next checks the
 * range again, saves current year minus age, then emits one Unit event.
 */
package unnamed

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.util.Calendar

data class AgeUiState(
    val ageField: TextFieldValue = TextFieldValue(""),
    val isNextButtonEnabled: Boolean = false,
)

/**
 * The coach assessment's age step: the age typed in (digits only) is stored as the year of birth.
 */
class AgeViewModel(
    private val repository: WeeklyGoalRepository,
    private val analytics: JsonSink,
) : ViewModel() {
    private val _state = MutableStateFlow(AgeUiState())
    val state = _state.asStateFlow()

    /**
     * A shared flow with no replay, so the Unit sent after saving reaches only collectors active
     * at that moment.
     */
    private val _events = MutableSharedFlow<Unit>()
    val events = _events.asSharedFlow()

    init {
        viewModelScope.launch {
            val yearOfBirth = repository.getYearOfBirth() ?: return@launch
            onAgeFieldChanged(TextFieldValue((currentYear() - yearOfBirth).toString()))
        }
    }

    fun onAgeFieldChanged(value: TextFieldValue) {
        // Example: typing "1a2b34" keeps "123"; an empty result gives a null age and a disabled
        // button.
        val digits = value.text.filter(Char::isDigit).take(3)
        val age = digits.toIntOrNull()
        _state.update { AgeUiState(value.copy(text = digits), age != null && age in MIN_AGE..MAX_AGE) }
    }

    fun onNextClicked() {
        val age = _state.value.ageField.text.toIntOrNull() ?: return
        if (age !in MIN_AGE..MAX_AGE) return
        analytics.track("COACH_AGE_NEXT_CLICKED", JSONObject().put("age", age))
        viewModelScope.launch {
            repository.setYearOfBirth(currentYear() - age)
            // The event is sent only after the year is saved, so a collector that reads it back
            // gets the new value.
            _events.emit(Unit)
        }
    }

    private fun currentYear() = Calendar.getInstance().get(Calendar.YEAR)

    private companion object {
        const val MIN_AGE = 13
        const val MAX_AGE = 100
    }
}
