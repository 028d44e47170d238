/*
 * Shows a step where the user picks one WorkoutSetup from a list of animated, selectable cards and
 * then moves on. WorkoutSetupScreen connects this to a view model: it passes setupState down as
 * the current selection and forwards card clicks to onWorkoutSetupChanged. On Next it calls
 * saveWorkoutSetup and then proceed, and every emission of the actions flow triggers onNavigate.
 * WorkoutSetupScreenContent holds only an expanded flag, which flips to true once so the headers
 * and cards fade and slide in with staggered delays. Three private mappers turn each enum value
 * into its label, description and icon resources.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ralnevik.workoutapp.R
import com.ralnevik.workoutapp.common.domain.model.WorkoutSetup

/**
 * The when covers every WorkoutSetup value with no else branch, so a new enum entry fails to
 * compile here until it gets a label. The description and icon mappers below follow the same rule.
 */
private fun getSetupLabelRes(setup: WorkoutSetup): Int = when (setup) {
    WorkoutSetup.LARGE_GYM -> R.string.large_gym
    WorkoutSetup.SMALL_GYM -> R.string.small_gym
    WorkoutSetup.HOME_GYM -> R.string.home_gym
    WorkoutSetup.DUMBBELL_ONLY -> R.string.dumbbells_only
    WorkoutSetup.NO_EQUIPMENT -> R.string.no_equipment
    WorkoutSetup.CUSTOM -> R.string.custom_setup
}

private fun getSetupDescriptionRes(setup: WorkoutSetup): Int = when (setup) {
    WorkoutSetup.LARGE_GYM -> R.string.large_gym_description
    WorkoutSetup.SMALL_GYM -> R.string.small_gym_description
    WorkoutSetup.HOME_GYM -> R.string.home_gym_description
    WorkoutSetup.DUMBBELL_ONLY -> R.string.dumbbells_only_description
    WorkoutSetup.NO_EQUIPMENT -> R.string.no_equipment_description
    WorkoutSetup.CUSTOM -> R.string.custom_setup_description
}

private fun getSetupIconRes(setup: WorkoutSetup): Int = when (setup) {
    WorkoutSetup.LARGE_GYM -> R.drawable.ic_domain
    WorkoutSetup.SMALL_GYM -> R.drawable.ic_store
    WorkoutSetup.HOME_GYM -> R.drawable.ic_house
    WorkoutSetup.DUMBBELL_ONLY -> R.drawable.ic_dumbbell
    WorkoutSetup.NO_EQUIPMENT -> R.drawable.ic_sports_gymnastics
    WorkoutSetup.CUSTOM -> R.drawable.ic_manufacturing
}

@Composable
fun WorkoutSetupScreen(
    viewModel: WorkoutSetupViewModel = hiltViewModel(),
    onNavigate: () -> Unit,
    onBack: () -> Unit,
) {
    // Keyed on the actions flow instance, so collection restarts only if the view model exposes a
    // different flow. Each emitted value, whatever it holds, causes exactly one onNavigate call.
    LaunchedEffect(viewModel.actions) {
        viewModel.actions.collect { onNavigate() }
    }

    // Collection pauses while the lifecycle is below STARTED. A null value means nothing is chosen
    // yet, which keeps Next disabled.
    val workoutSetup by viewModel.setupState.collectAsStateWithLifecycle()

    // Next calls saveWorkoutSetup and then proceed, in that order. Navigation itself happens only
    // when actions emits, not directly from this click.
    WorkoutSetupScreenContent(
        setup = workoutSetup,
        onSetupChanged = viewModel::onWorkoutSetupChanged,
        onNextClicked = {
            viewModel.saveWorkoutSetup()
            viewModel.proceed()
        },
        onBack = onBack,
    )
}

@Composable
fun WorkoutSetupScreenContent(
    setup: WorkoutSetup?,
    onSetupChanged: (WorkoutSetup) -> Unit,
    onNextClicked: () -> Unit,
    onBack: () -> Unit,
) {
    // Built once per composition in enum declaration order, which fixes both the card order and
    // each card's animation delay.
    val setups = remember { WorkoutSetup.entries.toList() }
    // rememberSaveable keeps the flag across configuration changes. After a rotation it is already
    // true, so the entrance animation does not replay from hidden.
    val expanded = rememberSaveable { mutableStateOf(false) }

    // Starts the entrance animations once the screen is first shown.
    LaunchedEffect(Unit) {
        expanded.value = true
    }

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = { GDProgressTopBar(progress = 0.7f, onBack = onBack) },
        content = { paddingValues ->
            Box(modifier = Modifier.padding(paddingValues)) {
                Column(
                    modifier = Modifier.padding(PaddingValues(start = 0.dp)),
                ) {
                    // weight(1f) gives the list all height not taken by the button, so the button
                    // stays at the bottom while the list scrolls.
                    LazyColumn(
                        modifier = Modifier.weight(1f),
                        contentPadding = PaddingValues(horizontal = 0.dp, vertical = 32.dp),
                        verticalArrangement = Arrangement.spacedBy(16.dp),
                    ) {
                        buildSetupList(
                            setups = setups,
                            expanded = expanded,
                            setup = setup,
                            onSetupChanged = onSetupChanged,
                        )
                    }

                    // Stays disabled until a setup is selected, so onNextClicked never runs with a
                    // null selection.
                    PrimaryButton(
                        modifier = Modifier.padding(top = 8.dp),
                        textRes = R.string.next,
                        enabled = setup != null,
                        onClick = onNextClicked,
                    )
                }
            }
        },
    )
}

/**
 * Adds two header items and then one card per setup to the enclosing LazyColumn. expanded.value is
 * read inside each item lambda, so flipping it recomposes those items and starts their animations.
 */
private fun LazyListScope.buildSetupList(
    setups: List<WorkoutSetup>,
    expanded: MutableState<Boolean>,
    setup: WorkoutSetup?,
    onSetupChanged: (WorkoutSetup) -> Unit,
) {
    item {
        Text(
            modifier = Modifier.fadeSlideAnimation(
                visible = expanded.value,
            ),
            text = stringResource(R.string.workout_setup_question),
            style = MaterialTheme.typography.headlineMedium.copy(fontWeight = FontWeight.Bold),
        )
    }

    item {
        Text(
            modifier = Modifier.padding(bottom = 16.dp).fadeSlideAnimation(
                visible = expanded.value,
                delayMillis = 100,
            ),
            text = stringResource(R.string.workout_setup_question_description),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )
    }

    // The delay uses the card's position in setups. For example, with six entries HOME_GYM sits at
    // index 2, giving 200 + 2 * 100 = 400, which comes after the header texts at 0 and 100.
    // indexOf is correct here because enum entries are unique.
    items(setups) { workoutSetup ->
        val visible = expanded.value
        // Each card appears slightly after the previous one.
        val delay = 200 + setups.indexOf(workoutSetup) * 100
        val iconRes = getSetupIconRes(workoutSetup)
        val title = stringResource(getSetupLabelRes(workoutSetup))
        val description = stringResource(getSetupDescriptionRes(workoutSetup))
        // The highlight follows the hoisted selection only. A click just reports through
        // onSetupChanged, and the card shows as selected once the new setup comes back through
        // setup.
        val isSelected = setup == workoutSetup

        SelectableOptionView(
            modifier = Modifier.fadeSlideAnimation(
                visible = visible,
                delayMillis = delay,
            ),
            iconRes = iconRes,
            title = title,
            description = description,
            selected = isSelected,
            onClick = {
                onSetupChanged(workoutSetup)
            },
        )
    }
}
