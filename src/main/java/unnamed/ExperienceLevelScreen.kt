/*
 * Shows a screen where the user picks one ExperienceLevel and then moves on. ExperienceLevelScreen
 * connects a Hilt-provided view model to the stateless ExperienceLevelScreenContent. The view
 * model's experienceLevel flow drives which option is selected, and tapping an option calls
 * setExperienceLevel. Next calls trackNextClicked and then saveExperienceLevel, but the screen
 * only navigates forward when saveEvents emits, so leaving the screen waits on the save rather
 * than on the click. The content lets the question texts and options fade and slide in with
 * staggered delays.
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
import com.ralnevik.workoutapp.common.domain.model.ExperienceLevel

@Composable
fun ExperienceLevelScreen(
    viewModel: ExperienceLevelViewModel = hiltViewModel(),
    onNextClicked: () -> Unit,
    onBackClicked: () -> Unit,
) {
    // Keying on the saveEvents object keeps one collector across recompositions and restarts it
    // only if a different flow is supplied. Each emission calls onNextClicked, which is the only
    // route forward from this screen.
    LaunchedEffect(viewModel.saveEvents) {
        viewModel.saveEvents.collect { onNextClicked() }
    }

    // Collection pauses while the lifecycle is below STARTED. Until the flow's first value
    // arrives, the rendered selection follows its initial value.
    val experienceLevel by viewModel.experienceLevel.collectAsStateWithLifecycle()

    // Tracking is called before the save is started, so it runs even if the save never emits.
    ExperienceLevelScreenContent(
        level = experienceLevel,
        onLevelChanged = viewModel::setExperienceLevel,
        onNextClicked = {
            viewModel.trackNextClicked()
            viewModel.saveExperienceLevel()
        },
        onBackClicked = onBackClicked,
    )
}

@Composable
fun ExperienceLevelScreenContent(
    level: ExperienceLevel?,
    onLevelChanged: (ExperienceLevel) -> Unit,
    onNextClicked: () -> Unit,
    onBackClicked: () -> Unit,
) {
    // Remembered so the same list is reused on recomposition. Its index order also sets each
    // option's animation delay below.
    val levels = remember { ExperienceLevel.entries.toList() }
    // Turned on once so the question and the levels animate in.
    var questionVisible by rememberSaveable { mutableStateOf(false) }
    // The Unit key runs this once per entry into composition. Flipping from false to true after
    // the first frame is what gives fadeSlideAnimation a change to animate.
    LaunchedEffect(key1 = Unit) {
        questionVisible = true
    }

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            GDProgressTopBar(0.5f, onBackClicked)
        },
    ) { innerPadding ->
        Box(
            modifier = Modifier.padding(innerPadding)
        ) {
            Column(
                modifier = Modifier.padding(PaddingValues(start = 0.dp))
            ) {
                LazyColumn(
                    modifier = Modifier.weight(1f),
                    contentPadding = PaddingValues(vertical = 32.dp),
                    verticalArrangement = Arrangement.spacedBy(space = 16.dp),
                ) {
                    item {
                        Text(
                            text = stringResource(R.string.experience_level_question),
                            modifier = Modifier.fadeSlideAnimation(visible = questionVisible),
                            style = MaterialTheme.typography.headlineSmall.copy(fontWeight = FontWeight.Bold),
                        )
                    }
                    item {
                        Text(
                            text = stringResource(R.string.experience_level_question_description),
                            modifier = Modifier
                                .padding(bottom = 16.dp)
                                .fadeSlideAnimation(visible = questionVisible, delayMillis = 100),
                            color = LocalExtraColors.current.secondaryText,
                        )
                    }
                    // The delay is index * 100 + 200, so the first level starts at 200 ms and the
                    // fifth at 4 * 100 + 200 = 600 ms, after the two texts at 0 and 100 ms. The
                    // click lambda is remembered per item and callback, so the option gets the
                    // same instance across recompositions.
                    items(levels) { item ->
                        val onLevelSelected = remember(onLevelChanged, item) { { onLevelChanged(item) } }

                        SelectableOptionView(
                            modifier = Modifier.fadeSlideAnimation(
                                visible = questionVisible,
                                delayMillis = levels.indexOf(item) * 100 + 200,
                            ),
                            iconRes = levelIconRes(item),
                            title = stringResource(item.title),
                            description = stringResource(levelDescriptionRes(item)),
                            selected = level == item,
                            onClick = onLevelSelected
                        )
                    }
                }

                // The third argument is level != null, which keeps Next disabled until some level
                // has been selected.
                PrimaryButton(
                    Modifier.padding(top = 8.dp),
                    R.string.next,
                    level != null,
                    onNextClicked,
                )
            }
        }
    }
}

/**
 * The when covers every enum entry with no else branch, so adding an ExperienceLevel entry stops
 * compilation until it is mapped here and in levelIconRes.
 */
private fun levelDescriptionRes(level: ExperienceLevel) = when (level) {
    ExperienceLevel.ONE -> R.string.level_one_description
    ExperienceLevel.TWO -> R.string.level_two_description
    ExperienceLevel.THREE -> R.string.level_three_description
    ExperienceLevel.FOUR -> R.string.level_four_description
    ExperienceLevel.FIVE -> R.string.level_five_description
}

private fun levelIconRes(level: ExperienceLevel) = when (level) {
    ExperienceLevel.ONE -> R.drawable.ic_looks_one
    ExperienceLevel.TWO -> R.drawable.ic_looks_two
    ExperienceLevel.THREE -> R.drawable.ic_looks_three
    ExperienceLevel.FOUR -> R.drawable.ic_looks_four
    ExperienceLevel.FIVE -> R.drawable.ic_looks_five
}
