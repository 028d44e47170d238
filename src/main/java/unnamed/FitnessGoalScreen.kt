/*
 * Shows an onboarding step where the user picks one main fitness goal from three options. The
 * current choice comes from the view model's state flow, and each tap goes back through
 * selectGoal. The stored goal both highlights the matching option and decides whether the next
 * button is enabled. Once the first composition has run, the content fades and slides in with
 * staggered delays. Pressing next calls saveFitnessGoal, then onNextClicked, then the caller's
 * onNextClick, in that order.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ralnevik.workoutapp.R
import com.ralnevik.workoutapp.common.domain.model.MainGoal

/**
 * The view model defaults to the Hilt-provided instance for the current navigation entry.
 * onNextClick and onBack are left to the caller, so this screen does no navigation itself.
 */
@Composable
fun FitnessGoalScreen(
    viewModel: FitnessGoalViewModel = hiltViewModel(),
    onNextClick: () -> Unit,
    onBack: () -> Unit,
) {
    // Collection pauses while the lifecycle is below STARTED. Each new emission recomposes the
    // screen with the latest goal.
    val uiState by viewModel.fitnessGoalFlow.collectAsStateWithLifecycle()
    // Drives the entrance animation of the content
    val flag = rememberSaveable {
        // Saved state keeps the flag true across configuration changes. When the effect runs again
        // it sets true over true, so there is no change and the entrance animation does not
        // replay.
        mutableStateOf(false)
    }
    // Runs once after the first composition. Setting the flag here, rather than starting it as
    // true, gives fadeSlideAnimation a false-to-true change to animate.
    LaunchedEffect(Unit) {
        flag.value = true
    }
    // The content lambda's padding is applied to the outer column so the content starts below the
    // top bar.
    Scaffold(
        topBar = {
            GDProgressTopBar(
                progress = 0.1f,
                onBack = onBack
            )
        },
        content = {
            Column(
                modifier = Modifier
                    .padding(it)
            ) {
                // Weight 1f gives this scrolling column all the height the button leaves free. The
                // button therefore stays pinned at the bottom while the options scroll.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .verticalScroll(rememberScrollState())
                        .padding(start = 16.dp, end = 16.dp, top = 32.dp)
                ) {
                    Text(
                        text = stringResource(id = R.string.fitness_goal_question),
                        modifier = Modifier.fadeSlideAnimation(visible = flag.value),
                        style = MaterialTheme.typography.headlineSmall.copy(fontWeight = FontWeight.Bold)
                    )
                    // Delays rise by 100 ms per element: 0 for the title, then 100, 200, 300 and
                    // 400 for the items below it. This makes them appear one after another from
                    // top to bottom.
                    Spacer(modifier = Modifier.height(16.dp))
                    Text(
                        text = stringResource(id = R.string.fitness_goal_question_description),
                        modifier = Modifier.fadeSlideAnimation(visible = flag.value, delayMillis = 100),
                        color = LocalExtraColors.current.secondaryText
                    )
                    Spacer(modifier = Modifier.height(32.dp))
                    // Selection is an equality check on the enum, so at most one option shows as
                    // selected. While the goal is null, none of them is.
                    SelectableOptionView(
                        iconRes = R.drawable.ic_build_muscle,
                        title = stringResource(id = R.string.build_muscle),
                        description = stringResource(id = R.string.build_muscle_description),
                        selected = uiState.goal == MainGoal.BUILD_MUSCLE,
                        modifier = Modifier.fadeSlideAnimation(visible = flag.value, delayMillis = 200),
                        onClick = {
                            viewModel.selectGoal(MainGoal.BUILD_MUSCLE)
                        }
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    SelectableOptionView(
                        iconRes = R.drawable.ic_dumbbell,
                        title = stringResource(id = R.string.gain_strength),
                        description = stringResource(id = R.string.gain_strength_description),
                        selected = uiState.goal == MainGoal.GAIN_STRENGTH,
                        modifier = Modifier.fadeSlideAnimation(visible = flag.value, delayMillis = 300),
                        onClick = {
                            viewModel.selectGoal(MainGoal.GAIN_STRENGTH)
                        }
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    SelectableOptionView(
                        iconRes = R.drawable.ic_fire,
                        title = stringResource(id = R.string.lose_fat),
                        description = stringResource(id = R.string.lose_fat_description),
                        selected = uiState.goal == MainGoal.LOSE_FAT,
                        modifier = Modifier.fadeSlideAnimation(visible = flag.value, delayMillis = 400),
                        onClick = {
                            viewModel.selectGoal(MainGoal.LOSE_FAT)
                        }
                    )
                }
                // The button stays disabled until some goal has been selected. Its click handler
                // calls save, then onNextClicked, then the navigation callback, so both view model
                // calls start before the screen is left.
                PrimaryButton(
                    modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 8.dp, bottom = 48.dp),
                    textRes = R.string.next,
                    enabled = uiState.goal != null,
                    onClick = {
                        viewModel.saveFitnessGoal()
                        viewModel.onNextClicked()
                        onNextClick()
                    }
                )
            }
        }
    )
}
