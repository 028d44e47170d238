/*
 * Shows an age-entry step of a flow. AgeScreen gets an AgeViewModel through Hilt, collects its
 * state and passes plain values and callbacks to AgeScreenContent, which draws the form. Typing
 * goes to the view model's onAgeFieldChanged, and the Next button calls the view model's
 * onNextClicked. The caller's onNextClicked runs only when the view model emits on its events
 * flow. On first composition the content fades its texts and field in and focuses the field after
 * a pause.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ralnevik.workoutapp.R
import kotlinx.coroutines.delay

@Composable
fun AgeScreen(
    viewModel: AgeViewModel = hiltViewModel(),
    onNextClicked: () -> Unit,
    onBack: () -> Unit,
) {
    // Keyed on the events flow, so a new flow instance restarts collection. Each emitted value
    // triggers navigation, and its content is ignored.
    LaunchedEffect(viewModel.events) {
        viewModel.events.collect { onNextClicked() }
    }

    // Collection pauses while the lifecycle is below STARTED, so state updates are not drawn in
    // the background.
    val state by viewModel.state.collectAsStateWithLifecycle()

    // The content composable gets only state and lambdas, so it can be composed with any
    // AgeUiState and no view model.
    AgeScreenContent(
        state = state,
        onAgeFieldChanged = viewModel::onAgeFieldChanged,
        onNextClicked = viewModel::onNextClicked,
        onBack = onBack,
    )
}

@Composable
fun AgeScreenContent(
    state: AgeUiState,
    onAgeFieldChanged: (TextFieldValue) -> Unit,
    onNextClicked: () -> Unit,
    onBack: () -> Unit,
) {
    // The flag is saveable, so after a configuration change it comes back as true rather than
    // starting hidden again.
    var progressVisible by rememberSaveable { mutableStateOf(false) }

    // The flag starts false and turns true only after the first composition, so the first frame is
    // composed with visible set to false.
    LaunchedEffect(Unit) {
        progressVisible = true
    }

    val focusRequester = remember { FocusRequester() }

    // Give the age field focus after a short delay.
    LaunchedEffect(Unit) {
        // Keyed on Unit, this runs once per entry into composition, not on recomposition. Leaving
        // composition within the second cancels it before any focus request.
        delay(1000)
        focusRequester.requestFocus()
    }

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = { GDProgressTopBar(0.3f, onBack) },
    ) { innerPadding ->
        Box(modifier = Modifier.padding(innerPadding)) {
            // The IME padding shrinks the weighted spacer below, so the button stays above an open
            // keyboard.
            Column(
                modifier =
                    Modifier
                        .padding(contentPadding())
                        .imePadding(),
            ) {
                Text(
                    text = stringResource(R.string.age_question),
                    modifier = Modifier.fadeSlideAnimation(visible = progressVisible),
                    style = MaterialTheme.typography.headlineSmall.copy(fontWeight = FontWeight.Bold),
                )

                Spacer(modifier = Modifier.height(16.dp))

                // The delays of 0, 100 and 200 ms stagger the three entrance animations.
                Text(
                    text = stringResource(R.string.age_question_description),
                    modifier = Modifier.fadeSlideAnimation(visible = progressVisible, delayMillis = 100),
                    color = LocalExtraColors.current.secondaryText,
                )

                Spacer(modifier = Modifier.height(32.dp))

                // The field shows only what state.ageField holds, so text, cursor and selection
                // change only when the view model updates the state. The Number keyboard type
                // requests a numeric keyboard but does not filter input.
                TextField(
                    value = state.ageField,
                    onValueChange = onAgeFieldChanged,
                    modifier =
                        Modifier
                            .fillMaxWidth(0.4f)
                            .align(Alignment.CenterHorizontally)
                            .focusRequester(focusRequester)
                            .fadeSlideAnimation(visible = progressVisible, delayMillis = 200),
                    textStyle =
                        MaterialTheme.typography.headlineLarge.copy(
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Center,
                        ),
                    keyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Number),
                    singleLine = true,
                    colors =
                        TextFieldDefaults.colors(
                            focusedContainerColor = Color.Transparent,
                            unfocusedContainerColor = Color.Transparent,
                        ),
                )

                // Takes all remaining height, pushing the button to the bottom.
                Spacer(modifier = Modifier.weight(1f))

                // This onNextClicked is the view model callback. Navigation waits for an event on
                // the events flow.
                PrimaryButton(
                    Modifier.padding(top = 8.dp),
                    R.string.next,
                    state.isNextButtonEnabled,
                    onNextClicked,
                )
            }
        }
    }
}
