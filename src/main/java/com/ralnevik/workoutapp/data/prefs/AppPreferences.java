/*
 * Declares the app-wide settings and flags that the app reads and writes. These cover measurement
 * units, set and weight-increment defaults, rest timer options, launch and onboarding state,
 * message toggles, a plate calculator usage allowance, and integration and permission flags.
 * Getters return a default when nothing is stored. Only some values have setters, so the rest can
 * only be read through this interface.
 */
package com.ralnevik.workoutapp.data.prefs;

import com.ralnevik.workoutapp.common.domain.model.MeasurementUnit;
import com.ralnevik.workoutapp.settings.DayOfWeek;

public interface AppPreferences {
    DayOfWeek getFirstDayOfWeek();

    MeasurementUnit getWeightUnit();

    void setWeightUnit(MeasurementUnit measurementUnit);

    MeasurementUnit getDistanceUnit();

    void setDistanceUnit(MeasurementUnit measurementUnit);

    MeasurementUnit getSizeUnit();

    void setSizeUnit(MeasurementUnit measurementUnit);

    int getDefaultSets();

    float getWeightIncrement();

    boolean isKeepScreenOnEnabled();

    boolean isRestTimerNotificationEnabled();

    boolean isRestTimerVibrateEnabled();

    boolean isRestTimerSoundEnabled();

    /**
     * In AppPreferencesImpl this compares the running versionCode with the one saved by
     * updateLastLaunchedVersion, so it keeps returning true until that method is called.
     */
    boolean isAppUpdated();

    void updateLastLaunchedVersion();

    boolean isFirstLaunch();

    boolean isOnboardingComplete();

    void setOnboardingComplete(boolean onboardingComplete);

    boolean isSyncing();

    void setSyncing(boolean syncing);

    boolean showAppRating();

    void setShowAppRating(boolean showAppRating);

    boolean showWelcomeMessage();

    void setShowWelcomeMessage(boolean showWelcomeMessage);

    boolean showScheduleStartedMessage();

    void setShowScheduleStartedMessage(boolean showScheduleStartedMessage);

    boolean showWeighInReminderMessage();

    void setShowWeighInReminderMessage(boolean showWeighInReminderMessage);

    boolean isPlateCalculatorTrialExpired();

    void incrementPlateCalculatorUsage();

    int getPlateCalculatorRemainingUsage();

    boolean isConnectedToGoogleFit();

    void setConnectedToGoogleFit(boolean connectedToGoogleFit);

    boolean requestedNotificationPermission();

    void setRequestedNotificationPermission(boolean requestedNotificationPermission);
}
