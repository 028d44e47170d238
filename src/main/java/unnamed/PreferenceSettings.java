/*
 * Stores app settings and flags in the context's default SharedPreferences, one string key per
 * setting, and exposes them through SettingsRepository. Most setters write with apply, but the
 * three unit setters use commit, which writes synchronously. Default sets and weight increment are
 * held as strings and parsed on read with a fixed fallback, while units and first day of week are
 * held as strings and turned back via convert. Launch tracking compares the stored last-launched
 * version code with the installed package's version code, and the coach assessment is kept as Gson
 * JSON.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;

import androidx.health.connect.client.HealthConnectClient;

import com.google.gson.Gson;
import healthconnectprovider.HealthConnectProvider;
import com.google.gson.JsonSyntaxException;
import com.ralnevik.workoutapp.common.domain.model.CoachAssessmentData;
import com.ralnevik.workoutapp.common.domain.model.MeasurementUnit;
import com.ralnevik.workoutapp.settings.DayOfWeek;

public class PreferenceSettings implements SettingsRepository {

  /**
   * Shared by every getter and setter, and each setter's key is read back by the matching getter.
   */
  public final SharedPreferences prefs;
  /**
   * Kept for the package-manager version lookups and the Health Connect status check.
   */
  public final Context context;

  public PreferenceSettings(Context context) {
    this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
    this.context = context;
  }

  @Override
  public void setOnboardingComplete(boolean onboardingComplete) {
    SharedPreferences.Editor editor = prefs.edit();
    editor.putBoolean("ONBOARDING_COMPLETE", onboardingComplete);
    editor.apply();
  }

  @Override
  public boolean hasRequestedNotificationPermission() {
    return prefs.getBoolean("REQUESTED_NOTIFICATION_PERMISSION", false);
  }

  @Override
  public MeasurementUnit getSizeUnit() {
    // Falls back to INCHES when no size unit has been stored.
    String sizeUnit = prefs.getString("SIZE_UNIT", MeasurementUnit.INCHES.toString());
    return MeasurementUnit.convert(sizeUnit);
  }

  @Override
  public boolean isKeepScreenOn() {
    // Keep-screen-on counts as enabled when it has never been set.
    return prefs.getBoolean("KEEP_SCREEN_ON", true);
  }

  @Override
  public int getRemainingPlateCalculatorUses() {
    // Four free uses minus the stored count, so one use leaves 3. The count has no cap, so six
    // uses gives -2.
    return 4 -
        prefs.getInt("PLATE_CALCULATOR_USAGE", 0);
  }

  @Override
  public boolean shouldShowScheduleStartedMessage() {
    return prefs.getBoolean("SHOW_SCHEDULE_STARTED_MESSAGE", true);
  }

  @Override
  public boolean isRestTimerSoundEnabled() {
    return prefs.getBoolean("REST_TIMER_SOUND_ENABLED", true);
  }

  @Override
  public void setShowStartScheduleMessage(boolean shouldShow) {
    SharedPreferences.Editor editor = prefs.edit();
    editor.putBoolean("SHOW_START_SCHEDULE_MESSAGE", shouldShow);
    editor.apply();
  }

  @Override
  public DayOfWeek getFirstDayOfWeek() {
    // Stored as the day's string form, with MONDAY used when unset.
    String firstDayOfWeekStr = prefs.getString("FIRST_DAY_OF_WEEK", DayOfWeek.MONDAY.getDayOfWeek());
    return DayOfWeek.convert(firstDayOfWeekStr);
  }

  @Override
  public boolean shouldShowWeighInReminderMessage() {
    return prefs.getBoolean("SHOW_WEIGH_IN_REMINDER_MESSAGE", true);
  }

  @Override
  public boolean isAppUpdated() {
    try {
      // The installed package's versionCode is compared against the value saved by
      // saveLastLaunchedVersion.
      int currentVersionCode = context.getPackageManager()
          .getPackageInfo(context.getPackageName(), 0)
          .versionCode;
      int lastLaunchedVersionCode = getLastLaunchedVersion();
      // Only a strictly higher installed code counts as an update. A saved 12 against an installed
      // 13 returns true, and a fresh install with saved 0 also returns true for any positive code.
      if(lastLaunchedVersionCode < currentVersionCode) {
        return true;
      }
    }
    catch (PackageManager.NameNotFoundException e) {
      // do nothing
    }
    // Reached when the codes are equal or lower, or when the app's own package lookup fails.
    return false;
  }

  @Override
  public void setShowAppRating(boolean shouldShow) {
    SharedPreferences.Editor editor = prefs.edit();
    editor.putBoolean("SHOW_APP_RATING", shouldShow);
    editor.apply();
  }

  @Override
  public void setShowInstallWearAppMessage(boolean shouldShow) {
    SharedPreferences.Editor editor = prefs.edit();
    editor.putBoolean("SHOW_INSTALL_WEAR_APP_MESSAGE", shouldShow);
    editor.apply();
  }

  @Override
  public MeasurementUnit getDistanceUnit() {
    String distanceUnit = prefs.getString("DISTANCE_UNIT",
        MeasurementUnit.DEFAULT_DISTANCE_UNIT.toString());
    return MeasurementUnit.convert(distanceUnit);
  }

  @Override
  public void setPremiumEnabled(boolean premiumEnabled) {
    SharedPreferences.Editor editor = prefs.edit();
    editor.putBoolean("PREMIUM_ENABLED", premiumEnabled);
    editor.apply();
  }

  @Override
  public void setCoachAssessment(CoachAssessmentData coachAssessment) {
    SharedPreferences.Editor editor = prefs.edit();
    Gson serializer = new Gson();
    // The whole assessment is stored as one JSON string under COACH_ASSESSMENT, which
    // getCoachAssessment parses back.
    String serialized = serializer.toJson(coachAssessment);
    editor.putString("COACH_ASSESSMENT", serialized);
    editor.apply();
  }

  @Override
  public boolean isConnectedToGoogleFit() {
    return prefs.getBoolean("CONNECTED_TO_GOOGLE_FIT", false);
  }

  @Override
  public boolean isRestTimerVibrateEnabled() {
    return prefs.getBoolean("REST_TIMER_VIBRATE_ENABLED", true);
  }

  @Override
  public boolean isOnboardingComplete() {
    return prefs.getBoolean("ONBOARDING_COMPLETE", false);
  }

  @Override
  public void setShowWeighInReminderMessage(boolean shouldShow) {
    SharedPreferences.Editor editor = prefs.edit();
    editor.putBoolean("SHOW_WEIGH_IN_REMINDER_MESSAGE", shouldShow);
    editor.apply();
  }

  @Override
  public void setDistanceUnit(MeasurementUnit unit) {
    SharedPreferences.Editor editor = prefs.edit();
    editor.putString("DISTANCE_UNIT", unit.toString());
    // commit writes synchronously, unlike apply in most setters, so the unit is persisted by the
    // time this returns.
    editor.commit();
  }

  @Override
  public void setRequestedNotificationPermission(boolean hasRequested) {
    SharedPreferences.Editor editor = prefs.edit();
    editor.putBoolean("REQUESTED_NOTIFICATION_PERMISSION", hasRequested);
    editor.apply();
  }

  @Override
  public int getDefaultSets() {
    // Stored as a string with default "4", and a value that isn't an integer, such as "abc", falls
    // back to 4.
    String defaultSets = prefs.getString("DEFAULT_SETS",
        Integer.toString(4));
    try {
      return Integer.parseInt(defaultSets);
    }
    catch (NumberFormatException e) {
      return 4;
    }
  }

  @Override
  public boolean isFirstLaunch() {
    // Stays true until saveLastLaunchedVersion stores a non-zero code, because the key defaults to
    // 0.
    return getLastLaunchedVersion() == 0;
  }

  @Override
  public CoachAssessmentData getCoachAssessment() {
    String str = prefs.getString("COACH_ASSESSMENT", null);

    // The string is null if there is no coach assessment answers
    if(str != null) {
      try {
        Gson serializer = new Gson();
        // Malformed JSON yields null, the same result as when no assessment is stored.
        return serializer.fromJson(str, CoachAssessmentData.class);
      }
      catch(JsonSyntaxException e) {
        // Return null if this occurs
        return null;
      }
    }

    return null;
  }

  @Override
  public boolean isConnectedToHealthConnect() {
    return prefs.getBoolean("CONNECTED_TO_HEALTH_CONNECT", false);
  }

  /** Health Connect's provider is on this device (here its stand-in, see Injection.provideHealthConnectClient). */
  @Override
  public boolean isHealthConnectAvailable() {
    // Checks the provider's SDK status rather than a stored flag, so the answer reflects the
    // device at call time.
    return HealthConnectProvider.getSdkStatus(context) == HealthConnectClient.SDK_AVAILABLE;
  }

  public int getLastLaunchedVersion() {
    // Zero means no launch has been saved yet, and isFirstLaunch and isAppUpdated both rely on
    // that default.
    return prefs.getInt("LAST_LAUNCHED_VERSION", 0);
  }

  @Override
  public boolean shouldShowAppRating() {
    return prefs.getBoolean("SHOW_APP_RATING", true);
  }

  public boolean isCoachEnabled() {
    return prefs.getBoolean("COACH_ENABLED", false);
  }

  @Override
  public void setCoachEnabled(boolean coachEnabled) {
    SharedPreferences.Editor editor = prefs.edit();
    editor.putBoolean("COACH_ENABLED", coachEnabled);
    editor.apply();
  }

  @Override
  public void setSizeUnit(MeasurementUnit unit) {
    SharedPreferences.Editor editor = prefs.edit();
    editor.putString("SIZE_UNIT", unit.toString());
    editor.commit();
  }

  @Override
  public float getWeightIncrement() {
    // Held as a string with default "2.5", and text that can't be parsed as a float returns 2.5.
    String weightIncrement = prefs.getString("WEIGHT_INCREMENT",
        Float.toString(2.5F));
    try {
      return Float.parseFloat(weightIncrement);
    }
    catch (NumberFormatException e) {
      return 2.5F;
    }
  }

  @Override
  public boolean shouldShowInstallWearAppMessage() {
    return prefs.getBoolean("SHOW_INSTALL_WEAR_APP_MESSAGE", true);
  }

  @Override
  public void setShowScheduleStartedMessage(boolean shouldShow) {
    SharedPreferences.Editor editor = prefs.edit();
    editor.putBoolean("SHOW_SCHEDULE_STARTED_MESSAGE", shouldShow);
    editor.apply();
  }

  @Override
  public boolean isPremium() {
    // Enabling the coach also counts as premium, even when PREMIUM_ENABLED is false.
    return prefs.getBoolean("PREMIUM_ENABLED", false) || isCoachEnabled();
  }

  @Override
  public void incrementPlateCalculatorUsage() {
    // Each use adds one, and isPlateCalculatorUsedFrequently and getRemainingPlateCalculatorUses
    // both read this key against the limit of 4.
    int currentUsage = prefs.getInt("PLATE_CALCULATOR_USAGE", 0);
    SharedPreferences.Editor editor = prefs.edit();
    editor.putInt("PLATE_CALCULATOR_USAGE", currentUsage + 1);
    editor.apply();
  }

  @Override
  public void setWeightUnit(MeasurementUnit unit) {
    SharedPreferences.Editor editor = prefs.edit();
    editor.putString("WEIGHT_UNIT", unit.toString());
    editor.commit();
  }

  @Override
  public boolean isPlateCalculatorUsedFrequently() {
    int currentUsage = prefs.getInt("PLATE_CALCULATOR_USAGE", 0);
    // True from the fourth use on, the point at which getRemainingPlateCalculatorUses reaches 0.
    return currentUsage >= 4;
  }

  @Override
  public void setConnectedToHealthConnect(boolean connected) {
    SharedPreferences.Editor editor = prefs.edit();
    editor.putBoolean("CONNECTED_TO_HEALTH_CONNECT", connected);
    editor.apply();
  }

  @Override
  public void setConnectedToGoogleFit(boolean connected) {
    SharedPreferences.Editor editor = prefs.edit();
    editor.putBoolean("CONNECTED_TO_GOOGLE_FIT", connected);
    editor.apply();
  }

  @Override
  public MeasurementUnit getWeightUnit() {
    // A missing value falls back to DEFAULT_WEIGHT_UNIT, and stored text is mapped back by
    // MeasurementUnit.convert.
    String weightUnit = prefs.getString("WEIGHT_UNIT", MeasurementUnit.DEFAULT_WEIGHT_UNIT.toString());
    return MeasurementUnit.convert(weightUnit);
  }

  @Override
  public boolean shouldShowStartScheduleMessage() {
    return prefs.getBoolean("SHOW_START_SCHEDULE_MESSAGE", true);
  }

  @Override
  public void saveLastLaunchedVersion() {
    try {
      // Records the installed version code, so later isAppUpdated calls compare against it and
      // isFirstLaunch turns false for any non-zero code. If the package lookup fails, nothing is
      // saved.
      int currentVersionCode = context.getPackageManager()
          .getPackageInfo(context.getPackageName(), 0)
          .versionCode;

      final SharedPreferences.Editor editor = prefs.edit();
      editor.putInt("LAST_LAUNCHED_VERSION", currentVersionCode);
      editor.apply();
    }
    catch (PackageManager.NameNotFoundException e) {
      // do nothing
    }
  }

  @Override
  public boolean isPremiumPromptShown() {
    // Defaults to false, so the prompt counts as not shown until setPremiumPromptShown(true) is
    // called.
    return prefs.getBoolean("PREMIUM_PROMPT_SHOWN", false);
  }

  @Override
  public void setPremiumPromptShown(boolean shown) {
    SharedPreferences.Editor editor = prefs.edit();
    editor.putBoolean("PREMIUM_PROMPT_SHOWN", shown);
    editor.apply();
  }
}
