/*
 * Keeps the chosen weight and distance units in a state flow, saves them to settings, and after
 * unit selection sends the user down one of three event flows. selectWeightUnit and
 * selectDistanceUnit change the state that saveUnitSettings later reads. navigateNext marks
 * onboarding complete, then picks a flow from premium status, the caller's flag and the
 * subscription manager.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralnevik.workoutapp.common.domain.model.MeasurementUnit
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.json.JSONObject

class UnitSelectionViewModel(
    private val preferences: SettingsRepository,
    private val analytics: JsonSink,
    private val subscriptionManager: PremiumManager,
) : ViewModel() {
    private val state = MutableStateFlow(
       UiState()
    )
    val uiState = state.asStateFlow()

    /**
     * Created with no replay and no buffer, so emit drops the event when nothing collects and
     * otherwise suspends until collectors take it; the screen must be collecting before
     * navigateNext runs.
     */
    private val freeTrialEvents = MutableSharedFlow<Unit>()
    val freeTrialFlow = freeTrialEvents.asSharedFlow()

    private val premiumEvents = MutableSharedFlow<Unit>()
    val premiumFlow = premiumEvents.asSharedFlow()

    private val onboardingPremiumEvents = MutableSharedFlow<Unit>()
    val onboardingPremiumFlow = onboardingPremiumEvents.asSharedFlow()

    /** The screen (UnitSelectionScreen) collects the events through these. */
    fun freeTrialEvents() = freeTrialFlow

    fun premiumEvents() = premiumFlow

    /**
     * Returns the flow that navigateNext emits to for premium users, or when the onboarding
     * premium screen is not to be shown.
     */
    fun mainEvents() = onboardingPremiumFlow

    fun navigateNext(showOnboardingPremiumScreen: Boolean) {
        viewModelScope.launch {
            preferences.setOnboardingComplete(true)
            // Premium users skip all offers. For other users, a false flag goes straight to
            // emitPremiumEvent. A true flag lets the subscription manager choose: true also goes
            // to emitPremiumEvent, and false emits to the onboarding premium flow.
            if (preferences.isPremium()) {
                onboardingPremiumEvents.emit(Unit)
                return@launch
            }

            if (showOnboardingPremiumScreen) {
                val showOnboardingPremium = subscriptionManager.shouldShowOnboardingPremium()
                analytics.track(
                    "ONBOARDING_PREMIUM_SCREEN_SHOWN",
                    JSONObject().apply {
                        put("showOnboardingPremiumScreen", showOnboardingPremium)
                    })

                if (showOnboardingPremium) {
                    emitPremiumEvent()
                } else {
                    onboardingPremiumEvents.emit(Unit)
                }
            } else {
                emitPremiumEvent()
            }
        }
    }

    fun completeUnitSelection() {
        analytics.logEvent("UNIT_SELECTION_SAVE_CLICKED")
    }

    fun saveUnitSettings() {
        preferences.setWeightUnit(state.value.weightUnit)
        preferences.setDistanceUnit(state.value.distanceUnit)

        // The size unit follows the distance unit: KILOMETRES gives CENTIMETRES and MILES gives
        // INCHES, while any other distance unit leaves the stored size unit unchanged.
        if (state.value.distanceUnit == MeasurementUnit.KILOMETRES) {
            preferences.setSizeUnit(MeasurementUnit.CENTIMETRES)
        } else if (state.value.distanceUnit == MeasurementUnit.MILES) {
            preferences.setSizeUnit(MeasurementUnit.INCHES)
        }
    }

    fun selectDistanceUnit(measurementUnit: MeasurementUnit) {
        state.update {
            it.copy(distanceUnit = measurementUnit)
        }
    }

    fun selectWeightUnit(measurementUnit: MeasurementUnit) {
        state.update {
            it.copy(weightUnit = measurementUnit)
        }
    }

    /**
     * Tracks the free-trial decision before emitting, so analytics records it even when no one
     * collects the event.
     */
    private suspend fun emitPremiumEvent() {
        val showFreeTrialOffer = subscriptionManager.isFreeTrialAvailable()

        analytics.track(
            "PREMIUM_FLOW_STARTED",
            JSONObject().apply {
                put("showFreeTrialOffer", showFreeTrialOffer)
            }
        )

        if (showFreeTrialOffer) {
            freeTrialEvents.emit(Unit)
        } else {
            premiumEvents.emit(Unit)
        }
    }
}
