/*
 * Builds the reminder-time step: a time picker preset to the next whole hour, with the title,
 * description and picker animated in one after another. ReminderTimeScreen connects it to the view
 * model. Pressing the button passes the chosen hour and minute to setTimeAndSaveReminder. Each
 * value that daysNextFlow emits later calls onNext. The top bar's close action calls onClose
 * directly, without saving. A saveable flag that turns true after the first composition drives the
 * entry animations.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TimePicker
import androidx.compose.material3.TimePickerState
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.ralnevik.workoutapp.R
import java.util.Calendar

@Composable
private fun ReminderTimeContentBody(onNext: () -> Unit) {
    CloseTopBar(onClose = onNext)
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ReminderTimeColumn(
    timeState: TimePickerState,
    onTimeChanged: (Int, Int) -> Unit,
    showDialogState: MutableState<Boolean>,
    paddingValues: PaddingValues
) {
    Box(modifier = Modifier.padding(paddingValues)) {
        Column(modifier = Modifier.padding(PaddingValues())) {
            // The title, description and picker share one flag, with delays of 0, 100 and 200 ms,
            // so they appear in sequence.
            Text(
                text = stringResource(R.string.reminder_time_title),
                modifier = Modifier.fadeSlideAnimation(showDialogState.value),
                style = MaterialTheme.typography.headlineMedium.copy(fontWeight = FontWeight.Bold)
            )
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = stringResource(R.string.reminder_time_description),
                modifier = Modifier.fadeSlideAnimation(showDialogState.value, delayMillis = 100),
                color = LocalExtraColors.current.secondaryText
            )
            Spacer(modifier = Modifier.height(32.dp))
            TimePicker(
                state = timeState,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .fadeSlideAnimation(showDialogState.value, delayMillis = 200)
            )
            Spacer(modifier = Modifier.weight(1f))
            // The picker state is read only at click time, so nothing is saved while the user is
            // still turning the dial.
            PrimaryButton(
                modifier = Modifier.padding(top = 8.dp),
                textRes = R.string.next,
                onClick = { onTimeChanged(timeState.hour, timeState.minute) }
            )
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ReminderTimeContent(
    onTimeChanged: (Int, Int) -> Unit,
    onNext: () -> Unit
) {
    // Starts false and is set true by the effect below. rememberSaveable keeps the true value when
    // the screen is recreated.
    val showBottomSheetDialog = rememberSaveable { mutableStateOf(false) }

    // Запускает анимацию появления элементов экрана
    LaunchedEffect(Unit) {
        showBottomSheetDialog.value = true
    }

    // is24Hour = false shows a 12-hour dial, but hour still reads 0–23. For example, at 22:40 it
    // starts at 23, shown as 11:00 PM.
    val timeState = rememberTimePickerState(
        initialHour = nextHour(),
        initialMinute = 0,
        is24Hour = false
    )

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = { ReminderTimeContentBody(onNext = onNext) }
    ) { paddingValues -> ReminderTimeColumn(timeState, onTimeChanged, showBottomSheetDialog, paddingValues) }
}

@Composable
fun ReminderTimeScreen(
    viewModel: ReminderViewModel,
    onNext: () -> Unit,
    onClose: () -> Unit,
) {
    // Keyed on the flow instance, so collection restarts if that instance changes and stops when
    // the screen leaves composition.
    LaunchedEffect(viewModel.daysNextFlow) {
        // The emitted value is ignored; every emission calls onNext.
        viewModel.daysNextFlow.collect(CallbackCollector(onNext))
    }

    // Moving forward depends on daysNextFlow rather than on the button itself, so a failed save
    // never advances the screen.
    ReminderTimeContent(
        onTimeChanged = { hour, minute -> viewModel.setTimeAndSaveReminder(hour, minute) },
        onNext = onClose
    )
}

private fun nextHour(): Int {
    val calendar = Calendar.getInstance()
    val currentHour = calendar.get(Calendar.HOUR_OF_DAY)
    // The modulo wraps 23 to 0, so at 23:15 the picker opens at 12:00 AM. The hour comes from the
    // device's default time zone.
    return (currentHour + 1) % 24
}
