/*
 * Renders a step where the user picks gym equipment, shown as a two-column grid grouped by
 * category, and connects it to a Hilt-provided view model. EquipmentSelectionScreen collects the
 * view model's state and its save-request flow. It passes toggle and save callbacks to the
 * stateless EquipmentSelectionScreenContent. Moving to the next step happens only when
 * saveRequestFlow emits, not directly when Next is tapped. categoryLabelRes supplies the string
 * resource for each category heading.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ralnevik.workoutapp.common.domain.model.EquipmentCategory
import com.ralnevik.workoutapp.common.domain.model.EquipmentData

val placeholderEquipment = EquipmentData("", "title", EquipmentCategory.BARS, "")

@Composable
fun EquipmentSelectionScreen(
    viewModel: EquipmentSelectionViewModel = hiltViewModel(),
    onNavigateNext: () -> Unit,
    onBackClicked: () -> Unit,
) {
    // Keyed on the flow instance, so collection restarts only if the view model exposes a
    // different flow object. Each emission calls onNavigateNext, so navigation waits for the view
    // model to report the save request rather than firing on the click itself.
    LaunchedEffect(viewModel.saveRequestFlow) {
        viewModel.saveRequestFlow.collect {
            onNavigateNext()
        }
    }
    // Collection pauses while the lifecycle is below STARTED, so state updates are not drawn while
    // the screen is in the background.
    val uiState by viewModel.state.collectAsStateWithLifecycle()
    // Next first asks the view model to save and then records the click for tracking; the screen
    // leaves only once saveRequestFlow emits.
    EquipmentSelectionScreenContent(
        uiState = uiState,
        onEquipmentClicked = viewModel::toggleEquipment,
        onNextClicked = {
            viewModel.saveEquipment()
            viewModel.trackNextClicked()
        },
        onBackClicked = onBackClicked,
    )
}

@Composable
fun EquipmentSelectionScreenContent(
    uiState: EquipmentSelectionState,
    onEquipmentClicked: (EquipmentData) -> Unit,
    onNextClicked: () -> Unit,
    onBackClicked: () -> Unit,
) {
    // rememberSaveable keeps the flag true across configuration changes, so a recreated screen
    // starts already visible instead of replaying the entrance animation.
    var isVisible by rememberSaveable { mutableStateOf(false) }
    // Starts the entrance animation once the screen is first shown
    LaunchedEffect(Unit) {
        isVisible = true
    }
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            GDProgressTopBar(0.8f, onBackClicked)
        },
    ) { paddingValues ->
        Box(modifier = Modifier.padding(paddingValues)) {
            Column(modifier = Modifier.padding(PaddingValues(start = 0.dp))) {
                // weight(1f) gives the grid all the column height left over after the button, so
                // the button stays pinned below the scrolling grid.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(2),
                    modifier = Modifier.weight(1f),
                    contentPadding = PaddingValues(vertical = 32.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                ) {
                    // Headers span maxLineSpan, so they take a full row instead of one of the two
                    // cells. Their delays of 0, 100 and 200 ms stagger the entrance from top to
                    // bottom.
                    item(span = { GridItemSpan(maxLineSpan) }) {
                        Text(
                            text = stringResource(com.ralnevik.workoutapp.R.string.equipment_question),
                            modifier = Modifier.fadeSlideAnimation(isVisible),
                            style = MaterialTheme.typography.headlineSmall.copy(fontWeight = FontWeight.Bold),
                        )
                    }
                    item(span = { GridItemSpan(maxLineSpan) }) {
                        Text(
                            text = stringResource(com.ralnevik.workoutapp.R.string.equipment_question_description),
                            modifier = Modifier.fadeSlideAnimation(isVisible, delayMillis = 100),
                            color = LocalExtraColors.current.secondaryText,
                        )
                    }
                    // Each group adds a full-width heading and then its equipment, two cards per
                    // row. For example, a group of 3 items takes a heading row, one row of 2 cards
                    // and a row with 1 card.
                    for (group in uiState.categories) {
                        item(span = { GridItemSpan(maxLineSpan) }) {
                            Text(
                                text = stringResource(categoryLabelRes(group.category)),
                                modifier = Modifier
                                    .padding(top = 16.dp)
                                    .fadeSlideAnimation(isVisible, delayMillis = 200),
                                style = MaterialTheme.typography.titleLarge.copy(fontWeight = FontWeight.Bold),
                            )
                        }
                        // A card shows as selected when selectedEquipment contains that item;
                        // tapping it passes the same item to the toggle callback.
                        items(group.equipment) { equipment ->
                            EquipmentCard(
                                equipment,
                                Modifier
                                    .fillMaxWidth()
                                    .fadeSlideAnimation(isVisible, delayMillis = 200),
                                uiState.selectedEquipment.contains(equipment),
                                { onEquipmentClicked(equipment) },
                            )
                        }
                    }
                }
                // Being outside the lazy grid, the button never scrolls away and stays visible
                // however long the list is.
                PrimaryButton(
                    modifier = Modifier.padding(top = 8.dp),
                    textRes = com.ralnevik.workoutapp.R.string.next,
                    onClick = onNextClicked,
                )
            }
        }
    }
}

/**
 * The when is used as a return expression over the enum, so it must cover every EquipmentCategory;
 * adding a category without a label here stops compilation.
 */
fun categoryLabelRes(category: EquipmentCategory): Int {
    return when (category) {
        EquipmentCategory.FREE_WEIGHTS -> com.ralnevik.workoutapp.R.string.free_weights
        EquipmentCategory.BENCHES -> com.ralnevik.workoutapp.R.string.benches
        EquipmentCategory.BARS -> com.ralnevik.workoutapp.R.string.bars
        EquipmentCategory.CABLE_MACHINES -> com.ralnevik.workoutapp.R.string.cable_machines
        EquipmentCategory.WEIGHT_MACHINES -> com.ralnevik.workoutapp.R.string.weight_machines
        EquipmentCategory.OTHER -> com.ralnevik.workoutapp.R.string.other
    }
}
