/*
 * Shows a workout-duration question whose answer options are held by an injected view model and
 * whose Next action leads to navigation. WorkoutDurationScreen collects the current duration and a
 * stream of Next clicks from the view model and passes plain values and callbacks down to
 * WorkoutDurationScreenContent. The content composable keeps only animation state of its own, so
 * selection changes always go back through the view model before they appear.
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ralnevik.workoutapp.R
import com.ralnevik.workoutapp.common.domain.model.WorkoutDuration

@Composable
fun WorkoutDurationScreen(
    viewModel: WorkoutDurationViewModel = hiltViewModel(),
    onNavigateNext: () -> Unit,
    onBackClick: () -> Unit,
) {
    // Each value emitted by the next-clicks flow triggers one onNavigateNext call, for as long as
    // this effect stays in the composition.
    LaunchedEffect(viewModel.getNextClicks()) {
        viewModel.getNextClicks().collect { onNavigateNext() }
    }

    // The value is collected only while the lifecycle is at least started; it stays null until a
    // duration is chosen.
    val duration by viewModel.getWorkoutDuration2().collectAsStateWithLifecycle()

    // On Next, saveWorkoutDuration is called before onNextClicked, so the save request is issued
    // before the click is signalled.
    WorkoutDurationScreenContent(
        duration = duration,
        onWorkoutDurationChanged = viewModel::setWorkoutDuration,
        onNextClick = {
            viewModel.saveWorkoutDuration()
            viewModel.onNextClicked()
        },
        onBackClick = onBackClick,
    )
}

@Composable
fun WorkoutDurationScreenContent(
    duration: WorkoutDuration?,
    onWorkoutDurationChanged: (WorkoutDuration) -> Unit,
    onNextClick: () -> Unit,
    onBackClick: () -> Unit,
) {
    // The enum entries are read once and kept, so list order and indexOf stay stable across
    // recompositions.
    val durationOptions = remember { WorkoutDuration.entries.toList() }
    // Starting false and switching to true after the first frame gives fadeSlideAnimation a change
    // to animate; being saveable, it comes back true after recreation.
    var questionVisible by rememberSaveable { mutableStateOf(false) }

    LaunchedEffect(Unit) {
        questionVisible = true
    }

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = { GDProgressTopBar(0.6f, onBackClick) },
    ) { contentPadding ->
        Box(modifier = Modifier.padding(contentPadding)) {
            Column(
                modifier = Modifier.padding(PaddingValues()),
            ) {
                // The weight fills the height left after the button, so the button stays below the
                // scrolling list.
                LazyColumn(
                    modifier = Modifier.weight(1f),
                    contentPadding = PaddingValues(bottom = 32.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                ) {
                    item {
                        Text(
                            text = stringResource(R.string.workout_duration_question),
                            modifier = Modifier
                                .padding(bottom = 16.dp)
                                .fadeSlideAnimation(visible = questionVisible),
                            style = MaterialTheme.typography.titleLarge.copy(fontWeight = FontWeight.Bold),
                        )
                    }

                    // With the 200 ms base, the first option starts at 200 ms and the third at 400
                    // ms.
                    items(durationOptions) { option ->
                        // Each option appears 100 ms after the previous one
                        SelectableOptionView(
                            modifier = Modifier.fadeSlideAnimation(
                                visible = questionVisible,
                                delayMillis = 200 + durationOptions.indexOf(option) * 100,
                            ),
                            title = stringResource(R.string.number_of_minutes, option.value),
                            selected = duration == option,
                            onClick = { onWorkoutDurationChanged(option) },
                        )
                    }
                }

                // The third argument is true only once a duration is selected; with null, no
                // option is marked selected either.
                PrimaryButton(
                    Modifier.padding(top = 8.dp),
                    R.string.next,
                    duration != null,
                    onNextClick,
                )
            }
        }
    }
}
