/*
 * Read and write access to user settings, one-time prompt flags, the coach assessment and the
 * premium flag. Each flag has its own getter and setter, listed apart from each other, and
 * PremiumStatus supplies the premium reading.
 */
package unnamed;

import com.ralnevik.workoutapp.common.domain.model.CoachAssessmentData;
import com.ralnevik.workoutapp.common.domain.model.MeasurementUnit;
import com.ralnevik.workoutapp.settings.DayOfWeek;

/**
 * App settings and one-shot flags (PreferenceSettings keeps them in the default SharedPreferences,
 * the same store AppPreferences reads), the coach assessment being filled in, and the premium flag.
 */
public interface SettingsRepository extends PremiumStatus {
    void setOnboardingComplete(boolean onboardingComplete);
    boolean hasRequestedNotificationPermission();
    /**
     * Size, distance and weight each keep their own unit, so changing one leaves the others as
     * they were.
     */
    MeasurementUnit getSizeUnit();
    boolean isKeepScreenOn();
    /**
     * The remaining count and isPlateCalculatorUsedFrequently both depend on the usage that
     * incrementPlateCalculatorUsage records.
     */
    int getRemainingPlateCalculatorUses();
    /**
     * ScheduleStarted and StartSchedule are two separate flags with near-identical names, each
     * with its own getter and setter; keep them apart.
     */
    boolean shouldShowScheduleStartedMessage();
    boolean isRestTimerSoundEnabled();
    void setShowStartScheduleMessage(boolean shouldShow);
    DayOfWeek getFirstDayOfWeek();
    boolean shouldShowWeighInReminderMessage();
    boolean isAppUpdated();
    void setShowAppRating(boolean shouldShow);
    void setShowInstallWearAppMessage(boolean shouldShow);
    MeasurementUnit getDistanceUnit();
    void setPremiumEnabled(boolean premiumEnabled);
    boolean isCoachEnabled();
    void setCoachEnabled(boolean coachEnabled);
    /**
     * Overwrites the stored assessment; getCoachAssessment reads it back.
     */
    void setCoachAssessment(CoachAssessmentData coachAssessment);
    boolean isConnectedToGoogleFit();
    boolean isRestTimerVibrateEnabled();
    boolean isOnboardingComplete();
    void setShowWeighInReminderMessage(boolean shouldShow);
    void setDistanceUnit(MeasurementUnit unit);
    void setRequestedNotificationPermission(boolean hasRequested);
    int getDefaultSets();
    boolean isFirstLaunch();
    CoachAssessmentData getCoachAssessment();
    boolean isConnectedToHealthConnect();
    /**
     * Availability has no setter here; only the two connection flags are written.
     */
    boolean isHealthConnectAvailable();
    boolean shouldShowAppRating();
    void setSizeUnit(MeasurementUnit unit);
    float getWeightIncrement();
    boolean shouldShowInstallWearAppMessage();
    void setShowScheduleStartedMessage(boolean shouldShow);
    void incrementPlateCalculatorUsage();
    void setWeightUnit(MeasurementUnit unit);
    boolean isPlateCalculatorUsedFrequently();
    void setConnectedToHealthConnect(boolean connected);
    void setConnectedToGoogleFit(boolean connected);
    MeasurementUnit getWeightUnit();
    boolean shouldShowStartScheduleMessage();
    void saveLastLaunchedVersion();

    /** Whether the premium prompt of the set-logging screen was shown once. */
    boolean isPremiumPromptShown();

    void setPremiumPromptShown(boolean shown);
}
