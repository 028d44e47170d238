/*
 * Tests the body measurement flows under Robolectric, using BodyTest's helpers to seed logs and
 * open the body page. enter and openHistory drive the real UI paths. The input dialog is found
 * through its MeasurementInput fragment tag, and the history intent is caught from the shadow
 * activity and built into a MeasurementHistoryActivity. Realm is opened per query in
 * try-with-resources, so each instance is closed, and log counts are taken by measurement name.
 * The cases cover saving, same-day replacement, refusal of zero, goals, deleting a log, and
 * premium-gated editing of the measurement list.
 */
package com.ralnevik.workoutapp.measurements;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.addmeasurement.AddMeasurementActivity;
import com.ralnevik.workoutapp.body.BodyFragment;
import com.ralnevik.workoutapp.common.data.local.model.Measurement;
import com.ralnevik.workoutapp.common.data.local.model.MeasurementLog;
import com.ralnevik.workoutapp.common.domain.model.MeasurementUnit;
import com.ralnevik.workoutapp.customviews.NumberPicker;
import com.ralnevik.workoutapp.dashboard.BodyTest;
import com.ralnevik.workoutapp.measurementhistory.MeasurementHistoryActivity;
import com.ralnevik.workoutapp.measurementinput.MeasurementInputFragment;
import com.ralnevik.workoutapp.premium.PremiumActivity;

import io.realm.Realm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import unnamed.Injection;

@RunWith(RobolectricTestRunner.class)
public class MeasurementsTest {

  /**
   * Returns null when no measurement has that name. The result belongs to the given realm and is
   * valid only while that realm is open.
   */
  static Measurement measurement(Realm realm, String name) {
    return realm.where(Measurement.class).equalTo(Measurement.NAME, name).findFirst();
  }

  /**
   * Counts the logs for a name in a fresh Realm. The size is read before try-with-resources closes
   * the instance.
   */
  static long logCount(String name) {
    try (Realm realm = Realm.getDefaultInstance()) {
      return realm.where(MeasurementLog.class).equalTo(MeasurementLog.MEASUREMENT_NAME, name).findAll().size();
    }
  }

  /** Enters the value in the body page's input dialog for the measurement and saves it. */
  static void enter(BodyFragment body, float value) {
    // Opens the input for the Weight entry among the body page's current measurements.
    body.onCurrentMeasurementClicked(BodyTest.current(body, "Weight"));
    // The dialog fragment is shown through the fragment manager, so the looper is idled before the
    // fragment is looked up by tag.
    ShadowLooper.idleMainLooper();
    MeasurementInputFragment input = (MeasurementInputFragment) body.getParentFragmentManager().findFragmentByTag("MeasurementInput");
    AlertDialog dialog = (AlertDialog) input.getDialog();
    ((NumberPicker) dialog.findViewById(R.id.number_picker)).setValue(value);
    // The positive button saves the value, and idling again lets the save and the page refresh
    // run.
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    ShadowLooper.idleMainLooper();
  }

  static MeasurementHistoryActivity openHistory(BodyFragment body, String name) {
    try (Realm realm = Realm.getDefaultInstance()) {
      // Called inside the try, so the managed Measurement is still valid when the click handler
      // receives it.
      body.onViewHistoryClicked(measurement(realm, name));
    }
    Intent intent = shadowOf(body.requireActivity()).getNextStartedActivity();
    // visible() attaches the window, so the history list lays out children that getChildAt can
    // read.
    MeasurementHistoryActivity history = Robolectric.buildActivity(MeasurementHistoryActivity.class, intent).setup().visible().get();
    ShadowLooper.idleMainLooper();
    return history;
  }

  @Test
  public void valueEnteredInTheInputDialogAppearsInTheHistory() {
    // Seeds one Weight log of 80 kg, so the value entered below becomes the second.
    BodyTest.log("Weight", MeasurementUnit.KILOGRAMS, new long[] {3}, new float[] {80f});
    BodyFragment body = BodyTest.openBody();
    enter(body, 78.5f);
    assertEquals(78.5f, BodyTest.current(body, "Weight").getLatestLog().getValue(), 0f);

    MeasurementHistoryActivity history = openHistory(body, "Weight");
    RecyclerView list = history.findViewById(R.id.measurement_history_recycler_view);
    // The seeded log plus the entered one make two rows, and child 0 shows the newest value, 78.5.
    assertEquals(2, list.getAdapter().getItemCount());
    TextView newest = list.getChildAt(0).findViewById(R.id.value_text_view);
    assertTrue(newest.getText().toString().startsWith("78.5"));
  }

  @Test
  public void aSecondValueTheSameDayReplacesTheFirst() {
    BodyFragment body = BodyTest.openBody();
    enter(body, 80f);
    enter(body, 79f);
    // Two entries on the same day leave a single log, which holds the later value of 79.
    assertEquals(1, logCount("Weight"));
    assertEquals(79f, BodyTest.current(body, "Weight").getLatestLog().getValue(), 0f);
  }

  @Test
  public void aValueOfZeroIsRefused() {
    BodyFragment body = BodyTest.openBody();
    // Zero is refused: nothing is logged and the dialog stays open.
    enter(body, 0f);
    assertEquals(0, logCount("Weight"));
    MeasurementInputFragment input = (MeasurementInputFragment) body.getParentFragmentManager().findFragmentByTag("MeasurementInput");
    assertTrue(input.getDialog().isShowing());
  }

  @Test
  public void goalIsSavedInTheSettingsUnit() {
    BodyFragment body = BodyTest.openBody();
    try (Realm realm = Realm.getDefaultInstance()) {
      // The goal uses the same MeasurementInput dialog, but saving from it stores a goal rather
      // than a log, as the count at the end shows.
      body.onSetGoalClicked(measurement(realm, "Weight"));
    }
    ShadowLooper.idleMainLooper();
    MeasurementInputFragment input = (MeasurementInputFragment) body.getParentFragmentManager().findFragmentByTag("MeasurementInput");
    AlertDialog dialog = (AlertDialog) input.getDialog();
    ((NumberPicker) dialog.findViewById(R.id.number_picker)).setValue(75f);
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    try (Realm realm = Realm.getDefaultInstance()) {
      assertEquals(75f, measurement(realm, "Weight").getGoalValue(), 0f);
      // The goal's unit must match the weight unit in settings.
      assertEquals(Injection.provideSettingsRepository(body.requireContext()).getWeightUnit(), measurement(realm, "Weight").getGoalUnit());
    }
    assertEquals(0, logCount("Weight"));
  }

  @Test
  public void deletedLogLeavesTheHistory() {
    // Seeds two Weight logs, 80 and 79. The one with id Weight-1 is then deleted through the
    // history presenter, which leaves one.
    BodyTest.log("Weight", MeasurementUnit.KILOGRAMS, new long[] {5, 3}, new float[] {80f, 79f});
    MeasurementHistoryActivity history = openHistory(BodyTest.openBody(), "Weight");
    MeasurementLog newest;
    try (Realm realm = Realm.getDefaultInstance()) {
      newest = realm.where(MeasurementLog.class).equalTo(MeasurementLog.ID, "Weight-1").findFirst();
      ((com.ralnevik.workoutapp.measurementhistory.MeasurementHistoryFragment)
          history.getSupportFragmentManager().findFragmentById(R.id.content_frame)).presenter.deleteMeasurementLog(newest);
    }
    assertEquals(1, logCount("Weight"));
  }

  @Test
  public void measurementListNeedsPremiumThenTracksAddsAndDeletes() {
    BodyFragment body = BodyTest.openBody();
    // Without premium, editing the measurements only starts PremiumActivity.
    body.onEditMeasurementsClicked();
    assertEquals(PremiumActivity.class.getName(),
        shadowOf(body.requireActivity()).getNextStartedActivity().getComponent().getClassName());

    Injection.provideSettingsRepository(body.requireContext()).setPremiumEnabled(true);
    body.onEditMeasurementsClicked();
    Intent intent = shadowOf(body.requireActivity()).getNextStartedActivity();
    MeasurementsActivity list = Robolectric.buildActivity(MeasurementsActivity.class, intent).setup().visible().get();
    MeasurementsFragment fragment = (MeasurementsFragment) list.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    RecyclerView rows = list.findViewById(R.id.measurements_recycler_view);
    // 19 rows come from the seeded measurements, and the measurement added below makes 20.
    assertEquals(19, rows.getAdapter().getItemCount());
    // The first row is the tracked weight: unticking it untracks it.
    ((CheckBox) rows.getChildAt(0).findViewById(R.id.check_box)).performClick();
    try (Realm realm = Realm.getDefaultInstance()) {
      assertFalse(measurement(realm, "Weight").isTracked());
    }

    // start only queues the intent, and the test builds the add activity from it.
    AddMeasurementActivity.start(list);
    AddMeasurementActivity add = Robolectric.buildActivity(AddMeasurementActivity.class,
        shadowOf(list).getNextStartedActivity()).setup().get();
    ((TextInputLayout) add.findViewById(R.id.name_text_input_layout)).getEditText().setText("Arm span");
    add.findViewById(R.id.save_button).performClick();
    // Saving a name finishes the add screen.
    assertTrue(add.isFinishing());
    // The list is reloaded through the presenter before the rows are counted.
    fragment.presenter.loadMeasurements();
    assertEquals(20, rows.getAdapter().getItemCount());

    try (Realm realm = Realm.getDefaultInstance()) {
      Measurement armSpan = measurement(realm, "Arm span");
      assertTrue(armSpan.isCustom() && armSpan.isTracked());
      // A log is attached to the custom measurement inside a transaction, so deleting the
      // measurement can be checked to remove its logs too.
      realm.executeTransaction(r -> {
        MeasurementLog log = r.createObject(MeasurementLog.class, "arm-span-1");
        log.setMeasurement(armSpan);
        log.setValue(180f);
      });
      // Deleting the measurement removes it and, as logCount shows below, its logs as well.
      fragment.presenter.deleteMeasurement(armSpan);
      assertNull(measurement(realm, "Arm span"));
    }
    assertEquals(0, logCount("Arm span"));
  }
}
