/*
 * Shows a picker for a weekly workout goal of 1 to 7 days, followed by a confirm button.
 * WeeklyGoalScreen connects the view model to the stateless WeeklyGoalScreenContent. Tapping an
 * option passes its day count to setGoal. The view model's goal flow then marks that option
 * selected. The button calls updateWeeklyGoal, and each event later emitted on goalEventsFlow
 * triggers onGoalSaved.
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
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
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

@Composable
fun WeeklyGoalScreen(
    viewModel: WeeklyGoalViewModel = hiltViewModel(),
    mode: GoalMode,
    onBackClick: () -> Unit,
    onGoalSaved: () -> Unit
) {
    // Keyed on the flow instance, so collection restarts only if the view model exposes a
    // different flow. It is cancelled when the screen leaves composition.
    LaunchedEffect(viewModel.goalEventsFlow) {
        viewModel.goalEventsFlow.collect {
            // The event's value is ignored: every emission counts as a completed save.
            onGoalSaved()
        }
    }

    // Collection pauses while the lifecycle is below STARTED, so goal keeps its last value until
    // collection resumes.
    val goal by viewModel.goal.collectAsStateWithLifecycle()
    // Method references are passed down, so the content holds no goal state and only reports
    // choices upward.
    WeeklyGoalScreenContent(
        mode = mode,
        goal = goal,
        onGoalChanged = viewModel::setGoal,
        onBackClick = onBackClick,
        onSetGoalClick = viewModel::updateWeeklyGoal
    )
}

@Composable
fun WeeklyGoalScreenContent(
    mode: GoalMode,
    goal: Int,
    onGoalChanged: (Int) -> Unit,
    onBackClick: () -> Unit,
    onSetGoalClick: () -> Unit
) {
    // The values are day counts, not positions, and they double as the selection key compared
    // against goal. A goal outside 1..7 highlights no option.
    val listData = remember { (1..7).toList() }
    // Starts false and flips to true after the first composition. That gives fadeSlideAnimation a
    // change from hidden to visible rather than content that starts out visible.
    var goalSelectorVisible by remember { mutableStateOf(false) }

    LaunchedEffect(Unit) {
        goalSelectorVisible = true
    }

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = { BackTopBar(onBackClick) }
    ) { paddingValues ->
        Box(modifier = Modifier.padding(paddingValues)) {
            // The button sits below the list and is shared by both modes. Only its label changes,
            // showing next during ONBOARDING and set goal otherwise. In both modes it calls
            // onSetGoalClick.
            Column(
                modifier = Modifier.padding(PaddingValues(start = 0.dp)),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // weight(1f) gives the list only the height left after the button, which keeps the
                // button on screen. Each option's delay is 100 + value × 100 ms, so option 1
                // appears at 200 ms and option 7 at 800 ms. The count also selects the plural form
                // and fills the text.
                LazyColumn(
                    modifier = Modifier.weight(1f),
                    contentPadding = PaddingValues(vertical = 32.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    // Title
                    item {
                        // The title has no delay, so it animates in first.
                        Text(
                            modifier =
                                Modifier.fadeSlideAnimation(visible = goalSelectorVisible),
                            text = stringResource(R.string.set_your_weekly_goal),
                            style = MaterialTheme.typography.titleLarge.copy(fontWeight = FontWeight.Bold)
                        )
                    }

                    // Description
                    item {
                        // A 100 ms delay places the description after the title and before option
                        // 1.
                        Text(
                            modifier =
                                Modifier.fadeSlideAnimation(visible = goalSelectorVisible, delayMillis = 100)
                                    .padding(bottom = 16.dp),
                            text = stringResource(R.string.set_your_weekly_goal_description),
                            color = LocalContentColor.current
                        )
                    }

                    // List of workout goals
                    items(listData) { index ->
                        SelectableOptionView(
                            modifier =
                                Modifier.fadeSlideAnimation(
                                    visible = goalSelectorVisible,
                                    delayMillis = 100 + index * 100
                                ),
                            title = pluralStringResource(R.plurals.days_per_week, index, index),
                            selected = index == goal,
                            onClick =
                                remember(onGoalChanged, index) {
                                    {
                                        // On goal changed
                                        onGoalChanged(index)
                                    }
                                }
                        )
                    }
                }

                // CTA button
                PrimaryButton(
                    Modifier.padding(top = 8.dp),
                    if (mode == GoalMode.ONBOARDING) R.string.next
                    else R.string.set_goal,
                    onClick = onSetGoalClick
                )
            }
        }
    }
}
