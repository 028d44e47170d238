/*
 * Holds the one reminder being edited during setup as a state flow, and signals navigation through
 * four shared flows of Unit. Day toggles and time changes replace the reminder by copy. Setting
 * the time also saves and schedules it, then signals the days step. Enabling reminders chooses
 * between the main flow, a free-trial offer and the premium screen, based on premium status and
 * onboarding flags, and logs each choice to analytics.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralnevik.workoutapp.common.domain.model.ReminderType
import com.ralnevik.workoutapp.data.model.ReminderData
import com.ralnevik.workoutapp.data.model.toLocal
import com.ralnevik.workoutapp.settings.DayOfWeek
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.util.UUID

/**
 * remoteConfig only answers whether the user is already premium, while premiumManager decides
 * trial and onboarding-screen eligibility.
 */
class ReminderViewModel(private val saveReminderUseCase: SaveReminderUseCase, private val localReminderRepository: ReminderScheduler, private val remoteConfig: SettingsRepository, private val analytics: JsonSink, private val premiumManager: PremiumManager): ViewModel() {

    /**
     * The graph's form (AppComponents): the reminder store and the alarms (ReminderManagerImpl) are
     * the app's own.
     */
    constructor(settings: SettingsRepository, analytics: JsonSink) :
        this(SaveReminderUseCase(), Injection.provideReminderScheduler(), settings, analytics, PremiumManager(settings))

    /**
     * Starts as a fresh workout reminder with a random id, set to 0:00, with no days selected and
     * enabled.
     */
    private val _reminder = MutableStateFlow<ReminderData>(createDefaultReminder())
    val reminderData: StateFlow<ReminderData> = _reminder.asStateFlow()


    /**
     * With no replay or buffer, emit suspends until active collectors take the value, and an
     * emission made while nothing collects is dropped.
     */
    private val _daysNextChannel = MutableSharedFlow<Unit>()
    val daysNextFlow = _daysNextChannel.asSharedFlow()

    private val _premiumOfferChannel = MutableSharedFlow<Unit>()
    val freeTrialFlow = _premiumOfferChannel.asSharedFlow()

    private val _premiumScreenChannel = MutableSharedFlow<Unit>()
    val premiumFlow = _premiumScreenChannel.asSharedFlow()

    private val _onboardingPremiumChannel = MutableSharedFlow<Unit>()
    /**
     * Fires when the user is already premium, or when the onboarding premium screen is not to be
     * shown.
     */
    val mainFlow = _onboardingPremiumChannel.asSharedFlow()

    fun setTimeAndSaveReminder(hour: Int, minute: Int) {
        // The state is updated before the launch, so the coroutine reads the new hour and minute
        // from _reminder.value.
        _reminder.update {
            it.copy(
                hour = hour,
                minute = minute
            )
        }
        viewModelScope.launch {
            // The save runs before scheduling, and the days step is signalled only after both
            // finish; if either throws, nothing is emitted.
            saveReminderUseCase.execute(_reminder.value)
            localReminderRepository.schedule(_reminder.value.toLocal())
            _daysNextChannel.emit(Unit)
        }
    }

    /**
     * Logs whether a trial is available, then routes to the trial offer if so and otherwise
     * straight to the premium screen.
     */
    private suspend fun startPremiumFlow() {
        val showFreeTrialOffer = premiumManager.isFreeTrialAvailable()

        val extra = JSONObject()
        extra.put("showFreeTrialOffer", showFreeTrialOffer)
        analytics.track("PREMIUM_FLOW_STARTED", extra)

        if (showFreeTrialOffer) {
            _premiumOfferChannel.emit(Unit)
        } else {
            _premiumScreenChannel.emit(Unit)
        }
    }

    private fun createDefaultReminder() = ReminderData(
        id = UUID.randomUUID().toString(),
        reminderType = ReminderType.WORKOUT,
        hour = 0,
        minute = 0,
        monday = false,
        tuesday = false,
        wednesday = false,
        thursday = false,
        friday = false,
        saturday = false,
        sunday = false,
        enabled = true
    )

    /**
     * Checks run in a fixed order: premium users go to the main flow; a false flag starts the
     * premium flow unconditionally; otherwise premiumManager decides. For example, a non-premium
     * user with the flag true and shouldShowOnboardingPremium false gives one event with false,
     * then a mainFlow emission. Returns the launched Job.
     */
    fun setRemindersEnabled(showOnboardingPremium: Boolean) = viewModelScope.launch {
        if (remoteConfig.isPremium()) {
            _onboardingPremiumChannel.emit(Unit)
            return@launch
        }

        if (!showOnboardingPremium) {
            startPremiumFlow()
            return@launch
        }

        val showOnboardingPremiumScreen = premiumManager.shouldShowOnboardingPremium()

        val extra = JSONObject()
        extra.put("showOnboardingPremiumScreen", showOnboardingPremiumScreen)

        analytics.track("ONBOARDING_PREMIUM_SCREEN_SHOWN", extra)

        if (showOnboardingPremiumScreen) {
            startPremiumFlow()
        } else {
            _onboardingPremiumChannel.emit(Unit)
        }
    }

    fun trackEvent(screen: String) {
        analytics.logEvent(screen)
    }

    fun saveDays() {
        // Only logs the current reminder with the event; nothing is saved or scheduled here.
        analytics.logEvent("REMINDER_DAYS_NEXT_CLICKED", _reminder.value)
    }

    fun saveReminderSettings() {
        analytics.logEvent("REMINDER_TIME_NEXT_CLICKED", _reminder.value)
    }

    /**
     * Each call flips one day's flag, so a second click on the same day undoes the first; days are
     * persisted only when setTimeAndSaveReminder next saves the whole reminder.
     */
    fun onDayOfWeekClicked(weekday: DayOfWeek) {
        _reminder.update {
            when (weekday) {
                DayOfWeek.MONDAY -> {
                    it.copy(monday = !it.monday)
                }
                DayOfWeek.TUESDAY -> {
                    it.copy(tuesday = !it.tuesday)
                }
                DayOfWeek.WEDNESDAY -> {
                    it.copy(wednesday = !it.wednesday)
                }
                DayOfWeek.THURSDAY -> {
                    it.copy(thursday = !it.thursday)
                }
                DayOfWeek.FRIDAY -> {
                    it.copy(friday = !it.friday)
                }
                DayOfWeek.SATURDAY -> {
                    it.copy(saturday = !it.saturday)
                }
                DayOfWeek.SUNDAY -> {
                    it.copy(sunday = !it.sunday)
                }
            }
        }
    }
}
