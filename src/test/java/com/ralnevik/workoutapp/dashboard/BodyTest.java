/*
 * Checks the Body page, the second page of the Dashboard tab, against measurement logs written
 * directly into Realm. openBody builds a visible MainActivity for an onboarded user and takes page
 * 1 through StatisticsTest.dashboardPage. models idles the main looper and copies the Epoxy models
 * that the page's list holds. current and reminderPromptShown search that copy, so they must be
 * called again after each action. The tests cover the latest and previous values per period,
 * dismissing the weigh-in prompt for good, and a weigh-in reminder's alarm and notification
 * leading back to this page.
 */
package com.ralnevik.workoutapp.dashboard;

import com.ralnevik.workoutapp.ReturningUser;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.airbnb.epoxy.EpoxyControllerAdapter;
import com.airbnb.epoxy.EpoxyModel;
import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.body.BodyFragment;
import com.ralnevik.workoutapp.body.viewmodel.AddReminderModel;
import com.ralnevik.workoutapp.body.viewmodel.SummaryModel;
import com.ralnevik.workoutapp.common.data.local.model.Measurement;
import com.ralnevik.workoutapp.common.data.local.model.MeasurementLog;
import com.ralnevik.workoutapp.common.data.local.model.Reminder;
import com.ralnevik.workoutapp.common.domain.model.MeasurementUnit;
import com.ralnevik.workoutapp.common.domain.model.ReminderType;
import com.ralnevik.workoutapp.main.MainActivity;
import com.ralnevik.workoutapp.reminders.ReminderReceiver;

import java.util.List;

import io.realm.Realm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import unnamed.CurrentMeasurementData;
import unnamed.Injection;

@RunWith(RobolectricTestRunner.class)
public class BodyTest {

  /**
   * 24 × 60 × 60 = 86,400 is computed as an int, then × 1000L gives 86,400,000 ms as a long.
   */
  static final long DAY = 24 * 60 * 60 * 1000L;

  public static BodyFragment openBody() {
    ReturningUser.onboarded();
    // visible attaches the window, so the page's views get laid out and can be measured, which
    // tapChip requires.
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
    return (BodyFragment) StatisticsTest.dashboardPage(main, 1);
  }

  static List<EpoxyModel<?>> models(BodyFragment body) {
    // Idles first so any pending update of the list is included in the copy.
    ShadowLooper.idleMainLooper();
    RecyclerView list = body.getView().findViewById(R.id.body_recycler_view);
    return ((EpoxyControllerAdapter) list.getAdapter()).getCopyOfModels();
  }

  public static CurrentMeasurementData current(BodyFragment body, String name) {
    for (EpoxyModel<?> model : models(body)) {
      if (model instanceof SummaryModel) {
        for (CurrentMeasurementData data : ((SummaryModel) model).currentMeasurementDataList) {
          if (data.getMeasurement().getName().equals(name)) return data;
        }
      }
    }
    // Null when no measurement of that name is on the page, as for an untracked built-in.
    return null;
  }

  static boolean reminderPromptShown(BodyFragment body) {
    for (EpoxyModel<?> model : models(body)) {
      // An AddReminderModel in the list is taken to mean the weigh-in prompt is shown.
      if (model instanceof AddReminderModel) return true;
    }
    return false;
  }

  /** Tracks the built-in measurement and logs the values, the first the given days ago, then on. */
  public static void log(String name, MeasurementUnit unit, long[] daysAgo, float[] values) {
    try (Realm realm = Realm.getDefaultInstance()) {
      realm.executeTransaction(r -> {
        // The named built-in must exist; otherwise findFirst returns null and setTracked throws.
        Measurement measurement = r.where(Measurement.class).equalTo(Measurement.NAME, name).findFirst();
        measurement.setTracked(true);
        for (int i = 0; i < values.length; i++) {
          // Primary keys are the name plus the index, so logging the same name twice in one test
          // would repeat keys, which Realm refuses.
          MeasurementLog log = r.createObject(MeasurementLog.class, name + "-" + i);
          log.setMeasurement(measurement);
          log.setValue(values[i]);
          log.setMeasurementUnit(unit);
          // For daysAgo 60, the date is now minus 60 × 86,400,000 = 5,184,000,000 ms.
          log.setDate(System.currentTimeMillis() - daysAgo[i] * DAY);
        }
      });
    }
  }

  @Test
  public void bodyPageShowsTheLatestValuesOfTheChosenPeriod() {
    log("Weight", MeasurementUnit.KILOGRAMS, new long[] {60, 20, 2}, new float[] {80f, 79f, 78f});
    log("Waist", MeasurementUnit.CENTIMETRES, new long[] {50, 10}, new float[] {90f, 88f});

    BodyFragment body = openBody();
    CurrentMeasurementData weight = current(body, "Weight");
    // The latest value is the 2-day-old 78 and the previous one is the 20-day-old 79; the
    // 60-day-old 80 is not taken.
    assertEquals(78f, weight.getLatestLog().getValue(), 0f);
    assertEquals(79f, weight.getPreviousLog().getValue(), 0f);
    CurrentMeasurementData waist = current(body, "Waist");
    assertEquals(88f, waist.getLatestLog().getValue(), 0f);
    // Only the 10-day-old waist log counts in the default period, so there is no previous one.
    assertNull(waist.getPreviousLog());
    // Untracked built-ins stay off the page.
    assertNull(current(body, "Hips"));

    // With 90 days chosen, the 50-day-old 90 becomes the waist's previous value.
    StatisticsTest.tapChip(body.getView().findViewById(R.id.filter_selection_recycler_view), R.string.ninety_days);
    assertEquals(90f, current(body, "Waist").getPreviousLog().getValue(), 0f);
  }

  @Test
  public void weighInPromptIsDismissedForGood() {
    BodyFragment body = openBody();
    assertTrue(reminderPromptShown(body));

    // Dismissing hides the prompt and clears the setting, so a freshly opened page doesn't show it
    // either.
    body.onDismissReminderClicked();
    assertFalse(reminderPromptShown(body));
    assertFalse(Injection.provideSettingsRepository(body.requireContext()).shouldShowWeighInReminderMessage());
    assertFalse(reminderPromptShown(openBody()));
  }

  @Test
  public void addedWeighInReminderIsScheduledAndItsNotificationOpensTheBodyPage() {
    BodyFragment body = openBody();
    body.presenter.createWeighInReminder(7, 30);
    // Reloading rebuilds the list, which now has no prompt.
    body.presenter.loadMeasurements();
    assertFalse(reminderPromptShown(body));

    Context context = ApplicationProvider.getApplicationContext();
    assertNotNull(shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm());
    String reminderId;
    try (Realm realm = Realm.getDefaultInstance()) {
      // The weigh-in reminder is found by the string form of its type.
      Reminder reminder = realm.where(Reminder.class).equalTo(Reminder.TYPE, ReminderType.WEIGH_IN.toString()).findFirst();
      reminderId = reminder.getId();
    }

    // onReceive gets the reminder id under "REMINDER" and posts the notification that is read
    // next.
    new ReminderReceiver().onReceive(context, new Intent().putExtra("REMINDER", reminderId));
    Notification notification = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
        .getAllNotifications().get(0);
    // getSavedIntent gives the intent wrapped by the notification's PendingIntent.
    Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
    ReturningUser.onboarded();
    MainActivity main = Robolectric.buildActivity(MainActivity.class, opened).setup().visible().get();
    ShadowLooper.idleMainLooper();
    DashboardFragment dashboard = (DashboardFragment) main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    // That intent opens MainActivity on page 1 of the dashboard's pager, which is the Body page.
    assertEquals(1, dashboard.dashboardViewPager.getCurrentItem());
  }
}
