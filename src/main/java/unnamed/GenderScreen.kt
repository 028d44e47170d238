/*
 * Shows a gender picker screen. The view model supplies the current selection and a stream of
 * navigation events, and a stateless content composable renders them. Tapping an option calls
 * setSelectedGender. The Next button calls submitGender and then trackNextClick, but the screen
 * only moves forward when navigationEvents emits. Visibility flags start false and are switched on
 * in a launched effect, so the title, description and options animate in at staggered delays after
 * the first frame.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ralnevik.workoutapp.R
import com.ralnevik.workoutapp.common.domain.model.Gender

@Composable
fun GenderScreen(
    viewModel: GenderViewModel = hiltViewModel(),
    onNext: () -> Unit,
    onBack: () -> Unit
) {
    // Handle navigation events
    LaunchedEffect(viewModel.navigationEvents) {
        // The collect runs until the effect leaves composition, and every emission calls onNext.
        // The effect is keyed on the flow instance, so replacing that instance restarts
        // collection.
        viewModel.navigationEvents.collect {
            onNext()
        }
    }

    // A null value means nothing is selected yet. It drives both the highlighted option and
    // whether the Next button is enabled.
    val gender by viewModel.genderState.collectAsStateWithLifecycle()

    // Selection changes go straight to the view model, and the content only redraws from the state
    // it receives back.
    GenderScreenContent(
        gender = gender,
        onGenderChanged = viewModel::setSelectedGender,
        onNext = {
            viewModel.submitGender()
            viewModel.trackNextClick()
        },
        onBack = onBack
    )
}

@Composable
private fun GenderScreenContent(
    gender: Gender?,
    onGenderChanged: (Gender) -> Unit,
    onNext: () -> Unit,
    onBack: () -> Unit
) {
    // The first frame is composed with the flag false, and the effect then sets it to true, so
    // fadeSlideAnimation sees a change from hidden to visible. Because the flag is saveable, it
    // stays true after the state is restored.
    var contentVisible by rememberSaveable { mutableStateOf(false) }

    LaunchedEffect(Unit) {
        contentVisible = true
    }

    Scaffold(
        modifier = Modifier.fillMaxWidth(),
        topBar = {
            GDProgressTopBar(progress = 0.2f, onBack = onBack)
        }
    ) { paddingValues ->
        Box(
            modifier =
                Modifier
                    .padding(paddingValues),
            contentAlignment = Alignment.Center
        ) {
            Column(
                modifier =
                    Modifier
                        .padding(
                            contentPadding()
                        ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Title section
                Text(
                    modifier = Modifier
                        .fadeSlideAnimation(
                            visible = contentVisible
                        ),
                    text = stringResource(id = R.string.gender_title),
                    style = MaterialTheme.typography.titleLarge.copy(
                        fontWeight = FontWeight.Bold
                    )
                )

                Spacer(modifier = Modifier.height(16.dp))

                Text(
                    modifier = Modifier
                        .fadeSlideAnimation(
                            visible = contentVisible,
                            delayMillis = 100
                        ),
                    text = stringResource(id = R.string.gender_description),
                    color = LocalExtraColors.current.secondaryText,
                )

                Spacer(modifier = Modifier.height(32.dp))

                // Options list with staggered animation
                GenderOptionsList(
                    modifier = Modifier.weight(1f),
                    gender = gender,
                    onGenderChanged = onGenderChanged
                )

                PrimaryButton(
                    modifier = Modifier
                        .padding(
                            top = 8.dp
                        ),
                    textRes = R.string.next,
                    enabled = gender != null,
                    onClick = onNext
                )
            }
        }
    }
}

@Composable
private fun GenderOptionsList(
    modifier: Modifier = Modifier,
    gender: Gender?,
    onGenderChanged: (Gender) -> Unit
) {
    // The list is built once, and the entry order of Gender sets both the display order and each
    // option's delay.
    val allOptions = remember { Gender.entries.toList() }
    var optionsVisible by rememberSaveable { mutableStateOf(false) }

    LaunchedEffect(Unit) {
        optionsVisible = true
    }

    LazyColumn(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        items(allOptions) { item ->
            val delayPerItem = 100
            // The 200 ms base places the options after the title (0 ms) and the description (100
            // ms). For example, the third entry at index 2 gets 200 + 2 × 100 = 400 ms.
            val optionDelay = 200 + (allOptions.indexOf(item) * delayPerItem) // Base delay + per-item delay

            SelectableOptionView(
                modifier = Modifier
                    .fadeSlideAnimation(
                        visible = optionsVisible,
                        delayMillis = optionDelay
                    ),
                title = stringResource(id = getStringRes(item)),
                selected = gender == item,
                onClick = { onGenderChanged(item) }
            )
        }
    }
}

private fun getStringRes(item: Gender): Int {
    // The when is used as an expression with no else branch, so it must cover every Gender
    // constant. Adding a new constant will not compile until it is mapped to a string here.
    return when (item) {
        Gender.MALE -> R.string.male
        Gender.FEMALE -> R.string.female
        Gender.OTHER -> R.string.other
    }
}
