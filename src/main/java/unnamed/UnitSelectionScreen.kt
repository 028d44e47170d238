/*
 * Renders the step where the user picks a weight unit and a distance unit, then moves on. Each
 * option row reads its selected state from the view model's collected UI state and reports taps
 * back through the matching select method. Three LaunchedEffect blocks each collect one view model
 * event stream, and each emission starts the free trial, premium or main activity. The Next button
 * saves the chosen units, completes the step, then hands off to the caller's onNext or to the view
 * model's own navigation.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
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
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ralnevik.workoutapp.R
import com.ralnevik.workoutapp.common.domain.model.MeasurementUnit
import com.ralnevik.workoutapp.freetrial.FreeTrialActivity
import com.ralnevik.workoutapp.main.MainActivity
import com.ralnevik.workoutapp.premium.PremiumActivity

/**
 * isLoading picks the top bar, and showPremium is used only when onNext is null. onClick is used
 * only as the back action of whichever top bar is shown.
 */
@Composable
fun UnitSelectionScreen(
    viewModel: UnitSelectionViewModel = hiltViewModel(),
    isLoading: Boolean = true,
    showPremium: Boolean = false,
    onNext: (() -> Unit)? = null,
    onClick: () -> Unit,
) {
    val context = LocalContext.current
    // Reading uiState.value in the option rows below makes the screen recompose when the selected
    // units change.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    // Because this flag is saveable, it holds true after the screen is recreated, so the animated
    // modifiers get visible = true from the first frame instead of false.
    var isVisible by rememberSaveable { mutableStateOf(false) }

    // Starts the entry animations once the screen is first shown.
    LaunchedEffect(Unit) {
        isVisible = true
    }

    // Each emission on this stream opens the free trial flow with closeOnTrialComplete set, and
    // collection lasts as long as this effect stays in composition under the same key.
    LaunchedEffect(viewModel.freeTrialEvents()) {
        viewModel.freeTrialEvents().collect {
            FreeTrialActivity.start(
                context,
                premiumEntryPoint = PremiumEntryPoint.BUILD_WORKOUTS,
                closeOnTrialComplete = true,
            )
        }
    }

    // Each premium event opens the paywall with the same BUILD_WORKOUTS entry point and source,
    // and with closeOnPurchase set.
    LaunchedEffect(viewModel.premiumEvents()) {
        viewModel.premiumEvents().collect {
            PremiumActivity.startWithArgs(
                context = context,
                premiumEntryPoint = PremiumEntryPoint.BUILD_WORKOUTS,
                closeOnPurchase = true,
                premiumSource = PremiumSource.BUILD_WORKOUTS,
            )
        }
    }

    // A main event launches MainActivity through startClearTop, which leaves onboarding for the
    // main screen.
    LaunchedEffect(viewModel.mainEvents()) {
        viewModel.mainEvents().collect {
            MainActivity.startClearTop(context)
        }
    }

    Scaffold(
        topBar = {
            if (isLoading) {
                // The progress value is fixed at 0.4 here, so this step always shows the same
                // point in the progress bar.
                GDProgressTopBar(
                    progress = 0.4f,
                    onBack = onClick,
                )
            } else {
                BackTopBar(
                    onBack = onClick,
                )
            }
        },
        content = { paddingValues ->
            Column(modifier = Modifier.padding(paddingValues)) {
                // The weight of 1f gives the scrolling content all of the height that is left, so
                // the Next button below stays pinned at the bottom and does not scroll.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .verticalScroll(rememberScrollState())
                        .padding(start = 16.dp, end = 16.dp, top = 32.dp),
                    verticalArrangement = Arrangement.Top,
                ) {
                    // The delays go up by 100 ms per element from top to bottom, so the heading
                    // starts with no delay and the kilometres option, the eighth element, starts
                    // at 700 ms.
                    Text(
                        modifier = Modifier.fadeSlideAnimation(visible = isVisible),
                        style = MaterialTheme.typography.headlineSmall.copy(fontWeight = FontWeight.Bold),
                        text = stringResource(id = R.string.select_units_of_measurement),
                    )

                    Spacer(modifier = Modifier.height(16.dp))

                    Text(
                        modifier = Modifier.fadeSlideAnimation(visible = isVisible, delayMillis = 100),
                        text = stringResource(id = R.string.select_units_of_measurement_description),
                        color = LocalExtraColors.current.secondaryText,
                    )

                    Spacer(modifier = Modifier.height(16.dp))

                    TextBlock(
                        modifier = Modifier
                            .fadeSlideAnimation(visible = isVisible, delayMillis = 200),
                        paddingValues = PaddingValues(vertical = 16.dp),
                        text = stringResource(id = R.string.weight),
                    )

                    // The selected flag is found by comparing the current weight unit with this
                    // option's unit, so tapping kilograms changes which of the two rows compares
                    // as equal.
                    SelectableOptionView(
                        modifier = Modifier.fadeSlideAnimation(visible = isVisible, delayMillis = 300),
                        title = stringResource(id = R.string.pounds),
                        selected = uiState.value.weightUnit == MeasurementUnit.POUNDS,
                        onClick = {
                            viewModel.selectWeightUnit(MeasurementUnit.POUNDS)
                        },
                    )

                    Spacer(modifier = Modifier.height(16.dp))

                    SelectableOptionView(
                        modifier = Modifier.fadeSlideAnimation(visible = isVisible, delayMillis = 400),
                        title = stringResource(id = R.string.kilograms),
                        selected = uiState.value.weightUnit == MeasurementUnit.KILOGRAMS,
                        onClick = {
                            viewModel.selectWeightUnit(MeasurementUnit.KILOGRAMS)
                        },
                    )

                    Spacer(modifier = Modifier.height(16.dp))

                    TextBlock(
                        modifier = Modifier
                            .fadeSlideAnimation(visible = isVisible, delayMillis = 500),
                        text = stringResource(id = R.string.distance),
                        paddingValues = PaddingValues(vertical = 16.dp),
                    )

                    // The distance options work like the weight options but read and write
                    // distanceUnit, so the two groups are chosen independently.
                    SelectableOptionView(
                        modifier = Modifier.fadeSlideAnimation(visible = isVisible, delayMillis = 600),
                        title = stringResource(id = R.string.miles),
                        selected = uiState.value.distanceUnit == MeasurementUnit.MILES,
                        onClick = {
                            viewModel.selectDistanceUnit(MeasurementUnit.MILES)
                        },
                    )

                    Spacer(modifier = Modifier.height(16.dp))

                    SelectableOptionView(
                        modifier = Modifier.fadeSlideAnimation(visible = isVisible, delayMillis = 700),
                        title = stringResource(id = R.string.kilometres),
                        selected = uiState.value.distanceUnit == MeasurementUnit.KILOMETRES,
                        onClick = {
                            viewModel.selectDistanceUnit(MeasurementUnit.KILOMETRES)
                        },
                    )
                }

                // The bottom padding of 48 dp keeps the button above the bottom edge of the
                // screen.
                PrimaryButton(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .padding(top = 8.dp, bottom = 48.dp),
                    textRes = R.string.next,
                    onClick = {
                        viewModel.saveUnitSettings()
                        viewModel.completeUnitSelection()

                        if (onNext != null) {
                            // A caller-supplied onNext takes over navigation completely, and in
                            // that case showPremium is ignored.
                            onNext()
                        } else {
                            // With no onNext, the view model decides the next step from
                            // showPremium, and the event collectors above are where any activity
                            // gets launched.
                            viewModel.navigateNext(showPremium)
                        }
                    },
                )
            }
        },
    )
}
