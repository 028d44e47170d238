/*
 * Superset picker in Compose. The entry point builds its view model through Hilt's assisted
 * factory from the screen's arguments. A second overload collects the UI state, and stateless
 * pieces draw the top bar, the exercise list and the save button. Each row shows its place in the
 * selection, taken from the order of selectedExerciseIds, so the first exercise in that list shows
 * 1. Taps go to selectExercise. Save calls clearSelection before onSave.
 */
package unnamed

import android.widget.ImageView
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import com.bumptech.glide.Glide
import com.ralnevik.workoutapp.R
import java.util.Locale

/**
 * Builds or edits a superset by picking exercises (the screen's compiled form is
 * CreateSupersetScreenKt.java, which javac cannot build: the Compose functions it calls have
 * mangled JVM names). The view model comes from the Hilt graph's CreateSupersetViewModelFactory.
 */
@Composable
fun CreateSupersetScreen(
    args: SupersetType,
    selectedWorkoutId: String,
    groupId: String,
    onBack: () -> Unit,
    onSave: () -> Unit,
) {
    // The creation callback runs only when no view model exists yet for this owner. A
    // recomposition with different arguments keeps the first view model.
    val viewModel = hiltViewModel<CreateSupersetViewModel, CreateSupersetViewModelFactory>(
        creationCallback = { factory -> factory.create(args, selectedWorkoutId, groupId) },
    )
    // Hands off to the overload that takes a view model, which also serves previews or tests that
    // build their own.
    CreateSupersetScreen(viewModel, onBack, onSave)
}

/**
 * The screen for a given view model. The selection is saved before onSave runs.
 */
@Composable
fun CreateSupersetScreen(viewModel: CreateSupersetViewModel, onBack: () -> Unit, onSave: () -> Unit) {
    // Every new state emitted by uiState triggers a recomposition of the content below.
    val state by viewModel.uiState.collectAsState()
    // Inside onSave the order matters: the view model's clearSelection runs first, then the
    // caller's onSave, which may navigate away.
    CreateSupersetContent(
        state = state,
        onBack = onBack,
        onSave = {
            viewModel.clearSelection()
            onSave()
        },
        onItemClick = { viewModel.selectExercise(it) },
    )
}

@Composable
fun CreateSupersetContent(
    state: SupersetUiState,
    onBack: () -> Unit,
    onSave: () -> Unit,
    onItemClick: (String) -> Unit,
) {
    Scaffold(
        topBar = { CreateSupersetTopBar(state, onBack) },
        bottomBar = {
            PrimaryButton(Modifier.padding(16.dp), R.string.save, state.hasMultipleSelectedExercises(), onSave)
        },
    ) { paddingValues ->
        Column(Modifier.padding(paddingValues).fillMaxSize()) {
            LazyColumn(
                contentPadding = PaddingValues(vertical = 8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // The instructions are the list's first item, so they scroll away with the
                // exercises instead of staying pinned.
                item {
                    Text(
                        stringResource(R.string.create_superset_instructions),
                        Modifier.padding(horizontal = 16.dp),
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }
                // Rows are keyed by index only, so a reordered list reuses row state by position.
                items(state.supersetItems.size) { index ->
                    val item = state.supersetItems[index]
                    // indexOf gives -1 for an unselected exercise, which becomes null and draws an
                    // empty circle. For selected ids [b, a], row a gets 1 and shows "2".
                    val position = state.selectedExerciseIds.indexOf(item.id)
                    SupersetExerciseItem(item, if (position >= 0) position else null) { onItemClick(item.id) }
                }
            }
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CreateSupersetTopBar(state: SupersetUiState, onBack: () -> Unit) {
    // The title switches between the edit and create strings on isEditing.
    TopAppBar(
        title = { Text(stringResource(if (state.isEditing) R.string.edit_superset else R.string.create_superset)) },
        navigationIcon = {
            IconButton(onClick = onBack) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
        },
    )
}

/**
 * One clickable row: image, name, and the exercise's place in the selection.
 */
@Composable
fun SupersetExerciseItem(item: SupersetItem, selectedIndex: Int?, onClick: () -> Unit) {
    // LocalExtraColors is read once per row, and its primary color fills the selection circle.
    val colors = LocalExtraColors.current
    Row(
        Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        ExerciseImage(item.imageUrl, item.name, Modifier.size(64.dp))
        // Weight 1f gives the name all leftover width, which keeps the indicator pinned to the
        // row's right edge.
        Text(item.name, Modifier.weight(1f), style = MaterialTheme.typography.bodyLarge)
        SelectionIndicator(selectedIndex, colors.primary, Modifier.size(32.dp))
    }
}

/**
 * A filled circle with the 1-based selection order, or an empty outlined circle.
 */
@Composable
fun SelectionIndicator(selectedIndex: Int?, color: Color, modifier: Modifier = Modifier) {
    // selectedIndex is 0-based, so 0 shows "1".
    if (selectedIndex != null) {
        Box(modifier.clip(CircleShape).background(color, CircleShape), contentAlignment = Alignment.Center) {
            Text((selectedIndex + 1).toString(), color = Color.White, fontWeight = FontWeight.Bold)
        }
    } else {
        // A transparent Surface with a light gray border draws the empty outline with no fill.
        Surface(modifier, shape = CircleShape, color = Color.Transparent, border = BorderStroke(1.dp, Color.LightGray)) {}
    }
}

/**
 * The exercise's picture, or the first letter of its name on a filled box when it has none.
 */
@Composable
fun ExerciseImage(imageUrl: String, name: String, modifier: Modifier = Modifier) {
    val shape = MaterialTheme.shapes.medium
    // An empty URL skips Glide entirely and shows the letter placeholder.
    if (imageUrl.isNotEmpty()) {
        // The factory builds the ImageView once. update runs again on recomposition, and Glide
        // cancels any earlier request on the same view before loading the new URL.
        AndroidView(
            factory = { ImageView(it).apply { scaleType = ImageView.ScaleType.CENTER_CROP } },
            modifier = modifier.clip(shape),
            update = { Glide.with(it).load(imageUrl).into(it) },
        )
    } else {
        Box(modifier.clip(shape).background(Color.LightGray), contentAlignment = Alignment.Center) {
            // take(1) on an empty name gives an empty string, so the box shows no letter.
            // Locale.ROOT keeps the uppercasing the same in every device language.
            Text(name.take(1).uppercase(Locale.ROOT), color = Color.DarkGray, style = MaterialTheme.typography.titleLarge)
        }
    }
}
