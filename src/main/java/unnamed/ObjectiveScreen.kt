/*
 * Shows a choice screen with a title, a description and three options, where each tap records a
 * PremiumEntryPoint on the view model, calls proceed, then starts another activity. In every
 * handler select runs before proceed, so the view model already holds the choice when proceed is
 * called. The shared visible flag starts false and is set true once, which gives every
 * fadeSlideAnimation modifier a change to animate. Their delays stagger the entries at 0, 100,
 * 200, 300 and 400 ms.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.ralnevik.workoutapp.R
import com.ralnevik.workoutapp.backupdata.BackupDataActivity
import com.ralnevik.workoutapp.coachassessment.CoachAssessmentActivity
import com.ralnevik.workoutapp.weeklygoal.WeeklyGoalActivity

/**
 * The opt-in is needed because TopAppBar is marked experimental in Material 3.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ObjectiveScreen(viewModel: ObjectiveViewModel = viewModel()) {
    // The context is read during composition so that the click lambdas below can use it to start
    // activities.
    val context = LocalContext.current
    var visible by remember { mutableStateOf(false) }
    // LaunchedEffect(Unit) runs once when the screen enters composition and not again on
    // recomposition, so the entry animations play only once.
    LaunchedEffect(Unit) { visible = true }

    // The top bar has an empty title, and its padding is applied to the outer Column so the
    // content starts below the bar.
    Scaffold(topBar = { TopAppBar(title = {}) }) { paddingValues ->
        Column(modifier = Modifier.padding(paddingValues)) {
            Column(
                modifier = Modifier
                    .padding(start = 16.dp, top = 32.dp, end = 16.dp, bottom = 48.dp)
            ) {
                // The title passes no delay, so it animates first.
                Text(
                    text = stringResource(R.string.objective_title),
                    modifier = Modifier.fadeSlideAnimation(visible = visible),
                    style = MaterialTheme.typography.headlineSmall.copy(fontWeight = FontWeight.Bold)
                )

                Spacer(modifier = Modifier.height(16.dp))

                Text(
                    text = stringResource(R.string.objective_description),
                    modifier = Modifier.fadeSlideAnimation(visible = visible, delayMillis = 100),
                    color = LocalExtraColors.current.secondaryText
                )

                Spacer(modifier = Modifier.height(32.dp))

                // Each option waits 100 ms longer than the one before it, so they appear from top
                // to bottom.
                SelectableOptionView(
                    modifier = Modifier.fadeSlideAnimation(visible = visible, delayMillis = 200),
                    iconRes = R.drawable.ic_calendar_range,
                    title = stringResource(R.string.personalized_workout_plan_objective),
                    onClick = {
                        viewModel.select(PremiumEntryPoint.PERSONALIZED_WORKOUT_PLAN)
                        viewModel.proceed()
                        CoachAssessmentActivity.startWithOnboarding(context, onboarding = true)
                    }
                )

                Spacer(modifier = Modifier.height(16.dp))

                // This option opens the weekly goal flow in its onboarding mode.
                SelectableOptionView(
                    modifier = Modifier.fadeSlideAnimation(visible = visible, delayMillis = 300),
                    iconRes = R.drawable.ic_construction,
                    title = stringResource(R.string.build_own_workouts_objective),
                    onClick = {
                        viewModel.select(PremiumEntryPoint.BUILD_WORKOUTS)
                        viewModel.proceed()
                        WeeklyGoalActivity.launcher.startOnboarding(context)
                    }
                )

                Spacer(modifier = Modifier.height(16.dp))

                // The restore option opens the backup screen in RESTORE mode.
                SelectableOptionView(
                    modifier = Modifier.fadeSlideAnimation(visible = visible, delayMillis = 400),
                    iconRes = R.drawable.ic_cloud_download,
                    title = stringResource(R.string.restore_data_objective),
                    onClick = {
                        viewModel.select(PremiumEntryPoint.RESTORE_DATA)
                        viewModel.proceed()
                        BackupDataActivity.start(context, BackupDataMode.RESTORE)
                    }
                )
            }
        }
    }
}
