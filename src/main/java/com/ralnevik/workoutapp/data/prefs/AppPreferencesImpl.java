/*
 * Implements AppPreferences on top of the default SharedPreferences of the given context, with one
 * string key per setting. Units, the first day of week, default sets and the weight increment are
 * stored as strings and converted on read; each falls back to a fixed default when the key is
 * missing. Flags are stored as booleans, and the last launched version and plate calculator usage
 * are stored as ints. Unit setters write with commit, which blocks until the change is on disk,
 * while the other setters use apply, which updates memory at once and writes in the background.
 */
package com.ralnevik.workoutapp.data.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;

import androidx.annotation.NonNull;

import com.ralnevik.workoutapp.common.domain.model.MeasurementUnit;
import com.ralnevik.workoutapp.settings.DayOfWeek;

public class AppPreferencesImpl implements AppPreferences {
    /**
     * These strings are the stored identifiers. Renaming one leaves existing values under the old
     * key, so reads fall back to their defaults.
     */
    private static final String KEY_FIRST_DAY_OF_WEEK = "FIRST_DAY_OF_WEEK";
    private static final String KEY_WEIGHT_UNIT = "WEIGHT_UNIT";
    private static final String KEY_DISTANCE_UNIT = "DISTANCE_UNIT";
    private static final String KEY_SIZE_UNIT = "SIZE_UNIT";
    private static final String KEY_DEFAULT_SETS = "DEFAULT_SETS";
    private static final String KEY_WEIGHT_INCREMENT = "WEIGHT_INCREMENT";
    private static final String KEY_KEEP_SCREEN_ON = "KEEP_SCREEN_ON";
    private static final String KEY_REST_TIMER_NOTIFICATION_ENABLED = "REST_TIMER_NOTIFICATION_ENABLED";
    private static final String KEY_REST_TIMER_VIBRATE_ENABLED = "REST_TIMER_VIBRATE_ENABLED";
    private static final String KEY_REST_TIMER_SOUND_ENABLED = "REST_TIMER_SOUND_ENABLED";
    private static final String KEY_LAST_LAUNCHED_VERSION = "LAST_LAUNCHED_VERSION";
    private static final String KEY_ONBOARDING_COMPLETE = "ONBOARDING_COMPLETE";
    private static final String KEY_SYNCING = "SYNCING";
    private static final String KEY_SHOW_APP_RATING = "SHOW_APP_RATING";
    private static final String KEY_SHOW_WELCOME_MESSAGE = "SHOW_WELCOME_MESSAGE";
    private static final String KEY_SHOW_SCHEDULE_STARTED_MESSAGE = "SHOW_SCHEDULE_STARTED_MESSAGE";
    private static final String KEY_SHOW_WEIGH_IN_REMINDER_MESSAGE = "SHOW_WEIGH_IN_REMINDER_MESSAGE";
    private static final String KEY_PLATE_CALCULATOR_USAGE = "PLATE_CALCULATOR_USAGE";
    private static final String KEY_CONNECTED_TO_GOOGLE_FIT = "CONNECTED_TO_GOOGLE_FIT";
    private static final String KEY_REQUESTED_NOTIFICATION_PERMISSION = "REQUESTED_NOTIFICATION_PERMISSION";

    /**
     * Number of plate calculator uses allowed before the trial counts as expired.
     */
    private static final int PLATE_CALCULATOR_MAX_USAGE = 4;

    private final SharedPreferences sharedPreferences;
    /**
     * Kept for PackageManager lookups of this app's own version.
     */
    private final Context context;

    public AppPreferencesImpl(@NonNull Context context) {
        // getDefaultSharedPreferences returns the preference file shared by the whole app package,
        // so these keys live alongside any other values written to it.
        this.sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        this.context = context;
    }

    @Override
    public DayOfWeek getFirstDayOfWeek() {
        // A missing key reads as MONDAY's stored string, which DayOfWeek.convert turns back into a
        // DayOfWeek.
        String dayOfWeekString = sharedPreferences.getString(KEY_FIRST_DAY_OF_WEEK, DayOfWeek.MONDAY.getDayOfWeek());
        return DayOfWeek.convert(dayOfWeekString);
    }

    @Override
    public MeasurementUnit getWeightUnit() {
        // Units are stored in their toString form and parsed back with MeasurementUnit.convert.
        // With no stored value, the weight unit is POUNDS.
        String weightUnit = sharedPreferences.getString(KEY_WEIGHT_UNIT, MeasurementUnit.POUNDS.toString());
        return MeasurementUnit.convert(weightUnit);
    }

    @Override
    public void setWeightUnit(MeasurementUnit measurementUnit) {
        SharedPreferences.Editor sharedPreferencesEditor = sharedPreferences.edit();
        sharedPreferencesEditor.putString(KEY_WEIGHT_UNIT, measurementUnit.toString());
        // commit blocks the calling thread until the value is written to disk and returns whether
        // it succeeded; that result is ignored here.
        sharedPreferencesEditor.commit();
    }

    @Override
    public MeasurementUnit getDistanceUnit() {
        // Defaults to MILES when unset.
        String distanceUnit = sharedPreferences.getString(KEY_DISTANCE_UNIT, MeasurementUnit.MILES.toString());
        return MeasurementUnit.convert(distanceUnit);
    }

    @Override
    public void setDistanceUnit(MeasurementUnit measurementUnit) {
        SharedPreferences.Editor sharedPreferencesEditor = sharedPreferences.edit();
        sharedPreferencesEditor.putString(KEY_DISTANCE_UNIT, measurementUnit.toString());
        sharedPreferencesEditor.commit();
    }

    @Override
    public MeasurementUnit getSizeUnit() {
        // Defaults to INCHES when unset.
        String sizeUnit = sharedPreferences.getString(KEY_SIZE_UNIT, MeasurementUnit.INCHES.toString());
        return MeasurementUnit.convert(sizeUnit);
    }

    @Override
    public void setSizeUnit(MeasurementUnit measurementUnit) {
        SharedPreferences.Editor sharedPreferencesEditor = sharedPreferences.edit();
        sharedPreferencesEditor.putString(KEY_SIZE_UNIT, measurementUnit.toString());
        sharedPreferencesEditor.commit();
    }

    @Override
    public int getDefaultSets() {
        // Stored as a string, not an int. A missing key yields "4", and an unparsable value such
        // as "four" also falls back to 4.
        String defaultSetsString = sharedPreferences.getString(KEY_DEFAULT_SETS, Integer.toString(4));
        try {
            return Integer.parseInt(defaultSetsString);
        } catch (NumberFormatException e) {
            return 4;
        }
    }

    @Override
    public float getWeightIncrement() {
        // Uses the same string storage as the default sets. A missing key gives "2.5", and a value
        // like "2,5" fails parseFloat and returns 2.5f.
        String weightIncrementString = sharedPreferences.getString(KEY_WEIGHT_INCREMENT, Float.toString(2.5f));
        try {
            return Float.parseFloat(weightIncrementString);
        } catch (NumberFormatException e) {
            return 2.5f;
        }
    }

    @Override
    public boolean isKeepScreenOnEnabled() {
        // Keep-screen-on and the three rest timer options default to enabled when the user has
        // never set them.
        return sharedPreferences.getBoolean(KEY_KEEP_SCREEN_ON, true);
    }

    @Override
    public boolean isRestTimerNotificationEnabled() {
        return sharedPreferences.getBoolean(KEY_REST_TIMER_NOTIFICATION_ENABLED, true);
    }

    @Override
    public boolean isRestTimerVibrateEnabled() {
        return sharedPreferences.getBoolean(KEY_REST_TIMER_VIBRATE_ENABLED, true);
    }

    @Override
    public boolean isRestTimerSoundEnabled() {
        return sharedPreferences.getBoolean(KEY_REST_TIMER_SOUND_ENABLED, true);
    }

    public int getLastLaunchedVersion() {
        // A value of 0 means no version has been saved yet; isFirstLaunch relies on this.
        return sharedPreferences.getInt(KEY_LAST_LAUNCHED_VERSION, 0);
    }

    @Override
    public void updateLastLaunchedVersion() {
        try {
            // Looks up this app's own package with no extra flags. versionCode is the integer
            // version used in the comparison.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            int currentVersion = packageInfo.versionCode;

            SharedPreferences.Editor sharedPreferencesEditor = sharedPreferences.edit();
            sharedPreferencesEditor.putInt(KEY_LAST_LAUNCHED_VERSION, currentVersion);
            // apply returns at once and writes in the background. If the package lookup fails, the
            // stored version is left unchanged.
            sharedPreferencesEditor.apply();
        } catch (PackageManager.NameNotFoundException ignored) {}
    }

    @Override
    public boolean isFirstLaunch() {
        int lastLaunchedVersion = getLastLaunchedVersion();
        // Returns true until updateLastLaunchedVersion has run once, unless the app's versionCode
        // is itself 0.
        return lastLaunchedVersion == 0;
    }

    @Override
    public boolean isAppUpdated() {
        // Stays false if the package lookup throws, so a failed lookup reads as "not updated".
        boolean appUpdated = false;

        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            int currentVersion = packageInfo.versionCode;
            int lastLaunchedVersion = getLastLaunchedVersion();

            // Example: a saved 0 (nothing stored) with a current 12 gives true, so a first launch
            // also counts as updated. A saved 12 with a current 12 gives false, and a lower
            // current version gives false too.
            if (lastLaunchedVersion < currentVersion) {
                appUpdated = true;
            }
        } catch (PackageManager.NameNotFoundException ignored) {}

        return appUpdated;
    }

    @Override
    public boolean isOnboardingComplete() {
        // Onboarding, syncing, the Google Fit connection and the notification permission request
        // default to false; the message and app rating toggles default to true.
        return sharedPreferences.getBoolean(KEY_ONBOARDING_COMPLETE, false);
    }

    @Override
    public void setOnboardingComplete(boolean onboardingComplete) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(KEY_ONBOARDING_COMPLETE, onboardingComplete);
        editor.apply();
    }

    @Override
    public boolean isSyncing() {
        // The syncing flag is stored, so it survives a restart. A value written as true stays true
        // until setSyncing(false) is called.
        return sharedPreferences.getBoolean(KEY_SYNCING, false);
    }

    @Override
    public void setSyncing(boolean syncing) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(KEY_SYNCING, syncing);
        editor.apply();
    }

    @Override
    public boolean showAppRating() {
        return sharedPreferences.getBoolean(KEY_SHOW_APP_RATING, true);
    }

    @Override
    public void setShowAppRating(boolean showAppRating) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(KEY_SHOW_APP_RATING, showAppRating);
        editor.apply();
    }

    @Override
    public boolean showWelcomeMessage() {
        return sharedPreferences.getBoolean(KEY_SHOW_WELCOME_MESSAGE, true);
    }

    @Override
    public void setShowWelcomeMessage(boolean showWelcomeMessage) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(KEY_SHOW_WELCOME_MESSAGE, showWelcomeMessage);
        editor.apply();
    }

    @Override
    public boolean showScheduleStartedMessage() {
        return sharedPreferences.getBoolean(KEY_SHOW_SCHEDULE_STARTED_MESSAGE, true);
    }

    @Override
    public void setShowScheduleStartedMessage(boolean showScheduleStartedMessage) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(KEY_SHOW_SCHEDULE_STARTED_MESSAGE, showScheduleStartedMessage);
        editor.apply();
    }

    @Override
    public boolean showWeighInReminderMessage() {
        return sharedPreferences.getBoolean(KEY_SHOW_WEIGH_IN_REMINDER_MESSAGE, true);
    }

    @Override
    public void setShowWeighInReminderMessage(boolean showWeighInReminderMessage) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(KEY_SHOW_WEIGH_IN_REMINDER_MESSAGE, showWeighInReminderMessage);
        editor.apply();
    }

    @Override
    public boolean isPlateCalculatorTrialExpired() {
        // Usage is a stored int that starts at 0. With a limit of 4, the trial expires once the
        // count reaches 4.
        int plateCalculatorUsage = sharedPreferences.getInt(KEY_PLATE_CALCULATOR_USAGE, 0);
        return plateCalculatorUsage >= PLATE_CALCULATOR_MAX_USAGE;
    }

    @Override
    public void incrementPlateCalculatorUsage() {
        // Reads the current count and stores it plus one. No upper bound is applied here, so the
        // count keeps growing past the limit.
        int plateCalculatorUsage = sharedPreferences.getInt(KEY_PLATE_CALCULATOR_USAGE, 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(KEY_PLATE_CALCULATOR_USAGE, plateCalculatorUsage + 1);
        editor.apply();
    }

    @Override
    public int getPlateCalculatorRemainingUsage() {
        int plateCalculatorUsage = sharedPreferences.getInt(KEY_PLATE_CALCULATOR_USAGE, 0);
        // Computed as 4 minus the stored count: 0 uses gives 4, 3 gives 1, and 4 gives 0. Counts
        // above 4 give negative results.
        return PLATE_CALCULATOR_MAX_USAGE - plateCalculatorUsage;
    }

    @Override
    public boolean isConnectedToGoogleFit() {
        return sharedPreferences.getBoolean(KEY_CONNECTED_TO_GOOGLE_FIT, false);
    }

    @Override
    public void setConnectedToGoogleFit(boolean connectedToGoogleFit) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(KEY_CONNECTED_TO_GOOGLE_FIT, connectedToGoogleFit);
        editor.apply();
    }

    @Override
    public boolean requestedNotificationPermission() {
        return sharedPreferences.getBoolean(KEY_REQUESTED_NOTIFICATION_PERMISSION, false);
    }

    @Override
    public void setRequestedNotificationPermission(boolean requestedNotificationPermission) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(KEY_REQUESTED_NOTIFICATION_PERMISSION, requestedNotificationPermission);
        editor.apply();
    }
}
