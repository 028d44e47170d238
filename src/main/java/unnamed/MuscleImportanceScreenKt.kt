/*
 * Builds a Compose screen where the user sets an importance level for each muscle and then
 * continues. MuscleImportanceScreen reads the view model's importance map as lifecycle-aware state
 * and passes it, with callbacks, to MuscleImportanceScreenContent, which draws a Scaffold with a
 * progress bar, a lazy list of rows and a Next button. Tapping a row calls
 * onUpdateImportanceLevel. Next saves and tracks, and the onNext navigation callback runs only
 * when nextClickedEvents emits. A saveable Boolean starts false and is set true after first
 * composition, so the header, description and rows fade and slide in with staggered delays.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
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
import com.ralnevik.workoutapp.common.domain.model.Muscle
import com.ralnevik.workoutapp.common.domain.model.MuscleImportanceLevel

/**
 * Passes its arguments unchanged to MuscleImportanceScreenContent, as
 * renderMuscleImportanceContent also does.
 */
@Composable
fun recomposeContent(
    map: Map<Muscle, MuscleImportanceLevel>,
    onMuscleImportanceChanged: (Muscle, MuscleImportanceLevel) -> Unit,
    onNext: () -> Unit,
    onBack: () -> Unit
) {
    MuscleImportanceScreenContent(map, onMuscleImportanceChanged, onNext, onBack)
}

@Composable
fun recomposeScreen(
    viewModel: MuscleImportanceViewModel,
    onNext: () -> Unit,
    onBack: () -> Unit
) {
    MuscleImportanceScreen(viewModel, onNext, onBack)
}

@Composable
fun contentColumn(
    expanded: MutableState<Boolean>,
    map: Map<Muscle, MuscleImportanceLevel>,
    onMuscleImportanceChanged: (Muscle, MuscleImportanceLevel) -> Unit,
    onNext: () -> Unit,
    padding: PaddingValues
) {
    Box(modifier = Modifier.padding(padding)) {
        Column(modifier = Modifier.padding(PaddingValues(start = 0.dp))) {
            // weight(1f) lets the list take all height the button leaves, so the button stays at
            // the bottom and the list scrolls above it.
            LazyColumn(
                contentPadding = PaddingValues(vertical = 32.dp),
                modifier = Modifier.weight(1f)
            ) {
                // The LazyListScope receiver is passed explicitly so buildMuscleList can add items
                // from outside the lambda.
                buildMuscleList(map, expanded, onMuscleImportanceChanged, this)
            }

            PrimaryButton(
                modifier = Modifier.padding(top = 8.dp),
                textRes = R.string.next,
                onClick = onNext
            )
        }
    }
}

/**
 * Serves as the Scaffold's topBar: a progress bar at 1f with the back action.
 */
@Composable
fun bottomBar(
    onBack: () -> Unit
) {
    GDProgressTopBar(1f, onBack = onBack)
}

@Composable
fun MuscleImportanceScreen(
    viewModel: MuscleImportanceViewModel = hiltViewModel(),
    onNext: () -> Unit,
    onBack: () -> Unit
) {
    val events = viewModel.nextClickedEvents
    // Keyed on the flow instance, so collection starts once and restarts only if the view model
    // exposes a different flow; every emission triggers one onNext call.
    LaunchedEffect(events) {
        viewModel.nextClickedEvents.collect {
            onNext()
        }
    }
    val state = viewModel.importance.collectAsStateWithLifecycle()
    val map = unwrapMuscleImportance(state)
    // remember(viewModel) keeps the same lambda instance across recompositions, so rows aren't
    // handed a new callback on every state change.
    val onMuscleImportanceChanged: (Muscle, MuscleImportanceLevel) -> Unit =
        remember(viewModel) {
            { muscle, importanceLevel ->
                viewModel.onUpdateImportanceLevel(muscle, importanceLevel)
            }
        }
    // Shadows the onNext parameter: the button only saves and tracks, and navigation waits for the
    // event collected above.
    val onNext = remember(viewModel) {
        {
            onNextClicked(viewModel)
        }
    }

    MuscleImportanceScreenContent(map, onMuscleImportanceChanged, onNext, onBack)
}

fun unwrapMuscleImportance(state: State<Map<Muscle, MuscleImportanceLevel>>): Map<Muscle, MuscleImportanceLevel> {
    return state.value
}

/**
 * Saves first, then records the click.
 */
fun onNextClicked(viewModel: MuscleImportanceViewModel) {
    viewModel.saveMuscleImportance()
    viewModel.trackNextClicked()
}

@Composable
fun MuscleImportanceScreenContent(
    map: Map<Muscle, MuscleImportanceLevel>,
    onMuscleImportanceChanged: (Muscle, MuscleImportanceLevel) -> Unit,
    onNext: () -> Unit,
    onBack: () -> Unit
) {
    // rememberSaveable keeps the flag through recreation, so content that was already shown stays
    // visible instead of replaying its entrance.
    val expanded = rememberSaveable { expandedState() }

    // The flag must go from false to true after the first frame for fadeSlideAnimation to see a
    // change; the Unit key runs this once per entry into composition.
    LaunchedEffect(Unit) {
        setExpandedValue(expanded, true)
    }

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            bottomBar(onBack)
        },
        content = { padding ->
            contentColumn(expanded, map, onMuscleImportanceChanged, onNext, padding)
        }
    )
}

fun expandedState(): MutableState<Boolean> {
    return mutableStateOf(false)
}

fun isExpanded(state: MutableState<Boolean>): Boolean {
    return state.value
}

fun setExpanded(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/**
 * Emits four fixed items (header, 12dp spacer, description, 24dp spacer) and then one item per
 * entry in the map's iteration order; with 3 muscles that is 7 lazy items, and an empty map shows
 * only the header block.
 */
fun buildMuscleList(
    map: Map<Muscle, MuscleImportanceLevel>,
    expanded: MutableState<Boolean>,
    onMuscleImportanceChanged: (Muscle, MuscleImportanceLevel) -> Unit,
    builder: LazyListScope
) {
    val entries = map.entries.toList()
    builder.item {
        questionHeader(expanded)
    }
    builder.item {
        Spacer(modifier = Modifier.height(12.dp))
    }
    builder.item {
        questionDescription(expanded)
    }
    builder.item {
        Spacer(modifier = Modifier.height(24.dp))
    }
    builder.itemsIndexed(entries) { index, entry ->
        val muscle = entry.key
        val importanceLevel = entry.value
        // Rows and dividers use a 200ms delay, after the description's 100ms, so the list appears
        // last.
        MuscleImportanceRow(
            muscle = muscle,
            currentMuscleImportanceLevel = importanceLevel,
            modifier = Modifier.fadeSlideAnimation(
                visible = isExpandedValue(expanded),
                delayMillis = 200
            ),
            onMuscleImportanceLevelClick = { selectedLevel ->
                onMuscleImportanceChanged(muscle, selectedLevel)
            }
        )
        // No divider after the last row
        if (index < map.size - 1) {
            // With 3 entries, indices 0 and 1 get a divider and index 2 does not.
            Divider(
                modifier = Modifier.fadeSlideAnimation(
                    visible = isExpandedValue(expanded),
                    delayMillis = 200
                )
            )
        }
    }
}

@Composable
fun questionHeader(expanded: MutableState<Boolean>) {
    // No delayMillis is passed, so the header uses fadeSlideAnimation's default and leads the
    // staggered entrance.
    Text(
        text = stringResource(R.string.muscle_importance_question),
        style = MaterialTheme.typography.headlineSmall.copy(fontWeight = FontWeight.Bold),
        modifier = Modifier.fadeSlideAnimation(
            visible = isExpanded(expanded)
        )
    )
}

@Composable
fun questionDescription(expanded: MutableState<Boolean>) {
    Text(
        text = stringResource(R.string.muscle_importance_question_description),
        color = LocalExtraColors.current.secondaryText,
        modifier = Modifier.fadeSlideAnimation(
            visible = isExpanded(expanded),
            delayMillis = 100
        )
    )
}

/**
 * Another pass-through to MuscleImportanceScreenContent with the same arguments.
 */
@Composable
fun renderMuscleImportanceContent(
    map: Map<Muscle, MuscleImportanceLevel>,
    onMuscleImportanceChanged: (Muscle, MuscleImportanceLevel) -> Unit,
    onNext: () -> Unit,
    onBack: () -> Unit
) {
    MuscleImportanceScreenContent(map, onMuscleImportanceChanged, onNext, onBack)
}

/**
 * Thin wrapper over isExpanded; reading state.value inside a composable subscribes it to later
 * changes of the flag.
 */
fun isExpandedValue(state: MutableState<Boolean>): Boolean {
    return isExpanded(state)
}

/**
 * Thin wrapper over setExpanded; the write triggers recomposition of every reader of the flag.
 */
fun setExpandedValue(state: MutableState<Boolean>, value: Boolean) {
    setExpanded(state, value)
}
