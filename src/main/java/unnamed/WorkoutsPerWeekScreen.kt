/*
 * Shows a screen that asks how many workouts per week the user wants, choosing from every
 * WorkoutsPerWeek entry. The public composable gets a view model built with syncEnabled, reads its
 * selection state and passes its callbacks to a stateless content composable. Choosing an option
 * calls selectWorkoutsPerWeek. Next calls saveWorkoutsPerWeek and then trackNextClicked. onNext
 * runs only when the view model emits on nextEvent, not directly from the click.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ralnevik.workoutapp.R
import com.ralnevik.workoutapp.common.domain.model.WorkoutsPerWeek

@Composable
fun WorkoutsPerWeekSelectionScreen(
    syncEnabled: Boolean,
    onNext: () -> Unit,
    onBack: () -> Unit,
) {
    // The assisted factory passes syncEnabled in when the view model is created. The
    // creationCallback runs only at creation, so an existing instance keeps the value it was built
    // with.
    val viewModel = hiltViewModel<WorkoutsPerWeekSelectionViewModel, WorkoutsPerWeekSelectionViewModelFactory>(
        creationCallback = { factory -> factory.create(syncEnabled) },
    )

    // The effect is keyed on the flow instance, so collection restarts only if viewModel.nextEvent
    // returns a different flow.
    LaunchedEffect(viewModel.nextEvent) {
        viewModel.nextEvent.collect {
            // Each emission calls onNext once, so two emissions would navigate twice.
            onNext()
        }
    }

    // Collection pauses while the lifecycle is below STARTED. A null value means nothing is
    // selected yet.
    val workoutsPerWeek by viewModel.workoutsPerWeekState.collectAsStateWithLifecycle()

    // The click handler saves the choice before tracking the click. Navigation waits for the
    // nextEvent emission that the view model produces.
    WorkoutsPerWeekSelectionScreenContent(
        workoutsPerWeek = workoutsPerWeek,
        onWorkoutsPerWeekChanged = viewModel::selectWorkoutsPerWeek,
        onNextClicked = {
            viewModel.saveWorkoutsPerWeek()
            viewModel.trackNextClicked()
        },
        onBack = onBack,
    )
}

@Composable
private fun WorkoutsPerWeekSelectionScreenContent(
    workoutsPerWeek: WorkoutsPerWeek?,
    onWorkoutsPerWeekChanged: (WorkoutsPerWeek) -> Unit,
    onNextClicked: () -> Unit,
    onBack: () -> Unit,
) {
    // The list is built once and kept. Its order sets each option's position and so its animation
    // delay.
    val workoutsPerWeeks = remember { WorkoutsPerWeek.entries.toList() }
    // Because this is saveable, after recreation it is restored as true and the effect below
    // changes nothing.
    var questionVisible by rememberSaveable { mutableStateOf(false) }

    // Starts the entrance animations once the screen is first shown.
    LaunchedEffect(Unit) {
        questionVisible = true
    }

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            GDProgressTopBar(progress = 0.5f, onBack = onBack)
        },
    ) { paddingValues ->
        Box(
            modifier = Modifier.padding(paddingValues),
        ) {
            // The LazyColumn takes weight 1f, so the list scrolls in the remaining space and the
            // button stays below it.
            Column(
                modifier = Modifier.padding(PaddingValues()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                LazyColumn(
                    modifier = Modifier.weight(1f),
                    contentPadding = PaddingValues(bottom = 32.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                ) {

                    item {
                        Text(
                            modifier = Modifier.fadeSlideAnimation(
                                visible = questionVisible,
                            ),
                            text = stringResource(R.string.workouts_per_week_question),
                            style = MaterialTheme.typography.headlineSmall.copy(fontWeight = FontWeight.Bold),
                        )
                    }

                    item {
                        Text(
                            text = stringResource(R.string.workouts_per_week_question_description),
                            modifier = Modifier.padding(bottom = 16.dp).fadeSlideAnimation(
                                visible = questionVisible,
                                delayMillis = 100,
                            ),
                            color = LocalExtraColors.current.secondaryText,
                        )
                    }

                    // The delay staggers after the question (0 ms) and the description (100 ms).
                    // For example, the entry at index 2 gets 200 + 2 * 100 = 400 ms. The title
                    // passes value both as the plural count and as the format argument, so a value
                    // of 3 picks the form for 3 and shows 3. When workoutsPerWeek is null, no
                    // option is marked selected.
                    items(workoutsPerWeeks) { workoutsPerWeekOption ->
                        SelectableOptionView(
                            modifier = Modifier.fadeSlideAnimation(
                                visible = questionVisible,
                                delayMillis = 200 + (workoutsPerWeeks.indexOf(workoutsPerWeekOption) * 100),
                            ),
                            title = pluralStringResource(
                                R.plurals.days_per_week,
                                workoutsPerWeekOption.value,
                                workoutsPerWeekOption.value,
                            ),
                            selected = workoutsPerWeek == workoutsPerWeekOption,
                            onClick = { onWorkoutsPerWeekChanged(workoutsPerWeekOption) },
                        )
                    }
                }

                // The button stays disabled until a value is selected, so this button cannot
                // trigger a save with no selection.
                PrimaryButton(
                    modifier = Modifier.padding(top = 8.dp),
                    textRes = R.string.next,
                    enabled = workoutsPerWeek != null,
                    onClick = onNextClicked,
                )
            }
        }
    }
}
