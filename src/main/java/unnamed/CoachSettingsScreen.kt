/*
 * Shows the coach plan settings for one user. The entry composable gets a view model for the id,
 * reads its state and two one-shot flows, and passes plain values and click callbacks to a
 * stateless content composable. The restart, end and delete clicks only open confirmation dialogs,
 * each tied to a local remembered flag. Confirming a dialog calls the matching view model action;
 * starting the plan calls the view model directly, with no dialog. Events emitted on restartFlow
 * and deleteFlow are forwarded to the caller's navigation callbacks.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ralnevik.workoutapp.R
import com.ralnevik.workoutapp.common.domain.model.ExperienceLevel
import com.ralnevik.workoutapp.common.domain.model.MainGoal
import com.ralnevik.workoutapp.common.domain.model.WorkoutDuration
import com.ralnevik.workoutapp.common.domain.model.WorkoutsPerWeek

/**
 * Entry point that owns the view model and the dialog flags, and turns state into the nullable
 * values the content needs.
 */
@Composable
fun CoachSettingsScreen(
    userId: String,
    onBack: () -> Unit,
    onRestart: () -> Unit,
    onPlanDeleted: () -> Unit
) {
    // Assisted-injected view model created for the given id
    val viewModel: CoachSettingsViewModel = hiltViewModel<CoachSettingsViewModel, CoachSettingsViewModelFactory> { factory ->
        factory.create(userId)
    }

    // Lifecycle-aware collection pauses while the screen is below STARTED, and reading state.value
    // during composition recomposes the screen on each change.
    val state = viewModel.state.collectAsStateWithLifecycle()

    // Collect restart side effect
    LaunchedEffect(viewModel.restartFlow) {
        // The effect is keyed on the flow instance, so collection restarts only if that instance
        // changes; every emission calls onRestart once.
        viewModel.restartFlow.collect {
            onRestart()
        }
    }

    // Collect delete side effect
    LaunchedEffect(viewModel.deleteFlow) {
        // Each emission on deleteFlow calls onPlanDeleted, so leaving the screen after a delete
        // depends on this collector rather than on the dialog.
        viewModel.deleteFlow.collect {
            onPlanDeleted()
        }
    }

    // Plain remember, not rememberSaveable, so an open dialog is lost when the activity is
    // recreated; the content callbacks set these flags to true and each dialog clears its own.
    val showRestartDialog = remember { androidx.compose.runtime.mutableStateOf(false) }
    val showEndDialog = remember { androidx.compose.runtime.mutableStateOf(false) }
    val showDeleteDialog = remember { androidx.compose.runtime.mutableStateOf(false) }

    // The flag is cleared first, so the dialog leaves composition on the next frame whatever the
    // view model call does; the confirm handler then calls restartCoachSchedule and onRestart
    // directly.
    if (showRestartDialog.value) {
        BasicAlertDialog(
            text = stringResource(R.string.restart_plan_question),
            confirmButtonText = stringResource(R.string.restart),
            dismissButtonText = stringResource(R.string.cancel),
            onConfirm = {
                showRestartDialog.value = false
                viewModel.restartCoachSchedule()
                onRestart()
            },
            onDismiss = { showRestartDialog.value = false }
        )
    }

    // Confirming only calls the view model and nothing here navigates away, so the screen changes
    // only through the state it collects.
    if (showEndDialog.value) {
        BasicAlertDialog(
            text = stringResource(R.string.end_workout_plan),
            confirmButtonText = stringResource(R.string.yes),
            dismissButtonText = stringResource(R.string.cancel),
            onConfirm = {
                showEndDialog.value = false
                viewModel.removeCoachAssessmentFromUserPreferences()
            },
            onDismiss = { showEndDialog.value = false }
        )
    }

    // The confirm handler does not call onPlanDeleted itself; that navigation comes from the
    // deleteFlow collector above.
    if (showDeleteDialog.value) {
        BasicAlertDialog(
            text = stringResource(R.string.delete_plan_message),
            confirmButtonText = stringResource(R.string.delete),
            dismissButtonText = stringResource(R.string.cancel),
            onConfirm = {
                showDeleteDialog.value = false
                viewModel.deleteCoachAssessment()
            },
            onDismiss = { showDeleteDialog.value = false }
        )
    }

    // When coachAssessment is null, all four values below become null and the content hides every
    // overview row; isPlanActive is read separately and still picks the start or end row.
    val coach = state.value.coachAssessment
    val fitnessGoal = coach?.fitnessGoal
    val experienceLevel = coach?.experienceLevel
    val workoutsPerWeek = coach?.workoutsPerWeek
    val workoutDuration = coach?.workoutDuration
    val isPlanActive = state.value.isCoachAssessmentAdded

    // Only the add action skips a dialog; the other three callbacks just raise a flag.
    CoachSettingsScreenContent(
        fitnessGoal = fitnessGoal,
        experienceLevel = experienceLevel,
        workoutsPerWeek = workoutsPerWeek,
        workoutDuration = workoutDuration,
        isPlanActive = isPlanActive,
        onBack = onBack,
        onRestartClick = { showRestartDialog.value = true },
        onEndClick = { showEndDialog.value = true },
        onAddClick = { viewModel.addCoachAssessmentToUserPreferences() },
        onDeleteClick = { showDeleteDialog.value = true }
    )
}

/**
 * Holds no state except the scroll position, and renders only from its arguments.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CoachSettingsScreenContent(
    fitnessGoal: MainGoal?,
    experienceLevel: ExperienceLevel?,
    workoutsPerWeek: WorkoutsPerWeek?,
    workoutDuration: WorkoutDuration?,
    isPlanActive: Boolean,
    onBack: () -> Unit,
    onRestartClick: () -> Unit,
    onEndClick: () -> Unit,
    onAddClick: () -> Unit,
    onDeleteClick: () -> Unit
) {
    // Needed because getString(context, fitnessGoal) is called as a plain function rather than a
    // composable resource lookup.
    val context = LocalContext.current

    // The inner padding goes on the Box so the scrolling column starts below the top bar.
    Scaffold(
        modifier = Modifier.fillMaxWidth(),
            topBar = {
                TopAppBar(
                    title = { Text(text = stringResource(R.string.coach)) },
                    navigationIcon = {
                        IconButton(onClick = onBack) {
                            Icon(
                                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                                contentDescription = stringResource(R.string.back)
                            )
                        }
                    }
                )
            }
    ) { innerPadding ->
        Box(
            modifier = Modifier.padding(innerPadding)
        ) {
            // The scroll state is remembered in this composition, so the position survives
            // recomposition but not leaving the screen.
            Column(
                modifier = Modifier.verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The header colour comes from the LocalExtraColors composition local, so an
                // ancestor must provide it.
                SectionHeader(
                    text = stringResource(R.string.overview),
                    color = LocalExtraColors.current.primary
                )

                // Each overview row is drawn only when its value is non-null; the fitness goal row
                // reuses ic_time, the same icon as the duration row.
                if (fitnessGoal != null) {
                    SettingsItem(
                        iconId = R.drawable.ic_time,
                        title = stringResource(R.string.fitness_goal),
                        subtitle = getString(context, fitnessGoal)
                    )
                }

                if (experienceLevel != null) {
                    SettingsItem(
                        iconId = R.drawable.ic_speed,
                        title = stringResource(R.string.experience_level),
                        subtitle = stringResource(experienceLevel.toStringRes())
                    )
                }

                // The count is used both to choose the plural form and as the format argument; for
                // a value of 3 in English, the other form is chosen and filled with 3.
                if (workoutsPerWeek != null) {
                    SettingsItem(
                        iconId = R.drawable.ic_calendar,
                        title = stringResource(R.string.workouts_per_week),
                        subtitle = pluralStringResource(R.plurals.days_per_week, workoutsPerWeek.value, workoutsPerWeek.value)
                    )
                }

                // The duration value fills the number_of_minutes placeholder, so a value of 45 is
                // formatted into that string as 45.
                if (workoutDuration != null) {
                    SettingsItem(
                        iconId = R.drawable.ic_time,
                        title = stringResource(R.string.time_per_workout),
                        subtitle = stringResource(R.string.number_of_minutes, workoutDuration.value)
                    )
                }

                // The Other section is always shown, even when no assessment is loaded.
                SectionHeader(
                    text = stringResource(R.string.other),
                    color = LocalExtraColors.current.primary
                )

                // The restart row is always present, whether or not the plan is active.
                SettingsItem(
                    iconId = R.drawable.ic_restart,
                    title = stringResource(R.string.restart_plan),
                    subtitle = stringResource(R.string.restart_plan_description),
                    onClick = onRestartClick
                )

                // Exactly one of the two rows appears. True shows End plan, which opens the end
                // dialog; false shows Start plan, which calls onAddClick straight away.
                if (isPlanActive) {
                    SettingsItem(
                        iconId = R.drawable.ic_event_busy,
                        title = stringResource(R.string.end_plan),
                        subtitle = stringResource(R.string.end_plan_description),
                        onClick = onEndClick
                    )
                } else {
                    SettingsItem(
                        iconId = R.drawable.ic_event_available,
                        title = stringResource(R.string.start_plan),
                        subtitle = stringResource(R.string.start_plan_description),
                        onClick = onAddClick
                    )
                }

                // This is the only action row with no subtitle.
                SettingsItem(
                    iconId = R.drawable.ic_delete,
                    title = stringResource(R.string.delete_plan),
                    onClick = onDeleteClick
                )
            }
        }
    }
}

/**
 * Has no state of its own, so the caller must hide it in both callbacks. Tapping outside or
 * pressing back reaches onDismiss through onDismissRequest, just like the dismiss button.
 */
@Composable
fun BasicAlertDialog(
    text: String,
    confirmButtonText: String,
    dismissButtonText: String,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit
) {
    // Confirmation dialog with a confirm and a dismiss button
    AppTheme {
        // No title slot is given, so the dialog shows only the message and the two buttons.
        AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = {
                TextButton(onClick = onConfirm) {
                    Text(text = confirmButtonText)
                }
            },
            dismissButton = {
                TextButton(onClick = onDismiss) {
                    Text(text = dismissButtonText)
                }
            },
            text = { Text(text = text) }
        )
    }
}
