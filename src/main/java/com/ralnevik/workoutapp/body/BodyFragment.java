/*
 * Sits between the presenter and BodyController. The presenter pushes data in through the view
 * methods, which pass it to the controller. Row taps come back through the Listener methods, which
 * forward to the presenter or open another screen. The presenter's Realm is opened and closed with
 * each view. Measurements are reloaded on every resume, after the input dialog returns and after a
 * reminder is created.
 */
package com.ralnevik.workoutapp.body;

import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.timepicker.MaterialTimePicker;
import com.google.android.material.timepicker.TimeFormat;
import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.common.data.local.model.Measurement;
import com.ralnevik.workoutapp.data.model.Filter;
import com.ralnevik.workoutapp.measurementhistory.MeasurementHistoryActivity;
import com.ralnevik.workoutapp.measurementinput.MeasurementInputFragment;
import com.ralnevik.workoutapp.measurements.MeasurementsActivity;
import com.ralnevik.workoutapp.premium.PremiumActivity;

import java.util.List;

import unnamed.BaseFragment;
import unnamed.BodyMeasurementPresenter;
import unnamed.CurrentMeasurementData;
import unnamed.Injection;
import unnamed.MeasurementInputMode;
import unnamed.MeasurementPresenterContract;
import unnamed.MeasurementView2;
import unnamed.MeasurementWithLogs2;

/**
 * The dashboard's body page, driven by BodyMeasurementPresenter: tracked measurements with their
 * latest values in the last 30 or 90 days, the weigh-in reminder prompt, entering values and goals
 * (MeasurementInputFragment), each measurement's history and choosing the tracked measurements.
 */
public class BodyFragment extends BaseFragment implements MeasurementView2, BodyController.Listener {

  private static final int REQUEST_MEASUREMENT_INPUT = 1;

  public MeasurementPresenterContract presenter;
  public BodyController controller;

  public static BodyFragment newInstance() {
    return new BodyFragment();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The constructed presenter is not kept here. The presenter field is assigned only in
    // setPresenter, and onCreateView depends on that having happened by then.
    new BodyMeasurementPresenter(this, Injection.provideSettingsRepository(requireContext()),
        Injection.provideReminderScheduler(requireContext()), Injection.provideAnalytics());
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Paired with closeRealm in onDestroyView, so the Realm follows the view's lifecycle, not the
    // fragment's.
    presenter.openRealm();
    View view = inflater.inflate(R.layout.fragment_body, container, false);
    RecyclerView recyclerView = view.findViewById(R.id.body_recycler_view);
    recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
    // A fresh controller is made for each view. Its adapter is attached before any data arrives,
    // so the list stays empty until showMeasurements.
    controller = new BodyController(this);
    recyclerView.setAdapter(controller.getAdapter());
    return view;
  }

  @Override
  public void onResume() {
    super.onResume();
    // Values entered or tracked elsewhere show up on return.
    presenter.loadMeasurements();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    presenter.closeRealm();
  }

  /** The input dialog reports a saved value or goal here. */
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Reloads on any result, whatever the request or result code.
    presenter.loadMeasurements();
  }

  @Override
  public void setPresenter(MeasurementPresenterContract presenter) {
    this.presenter = presenter;
  }

  @Override
  public void showMeasurements(Filter filter, List<MeasurementWithLogs2> measurements,
      List<CurrentMeasurementData> currentMeasurements, boolean showReminderPrompt) {
    controller.setMeasurements(filter, measurements, currentMeasurements, showReminderPrompt);
  }

  @Override
  public void showAddMeasurements() {
    MeasurementsActivity.start(requireContext());
  }

  @Override
  public void showPremiumUpsell() {
    PremiumActivity.Companion.start(requireContext());
  }

  @Override
  public void setWeighInReminderVisible(boolean visible) {
    // Changes only the prompt flag; the other rows keep their current data.
    controller.setShowReminderPrompt(visible);
  }

  @Override
  public void onFilterSelected(Filter filter) {
    presenter.setFilter(filter);
  }

  @Override
  public void onCurrentMeasurementClicked(CurrentMeasurementData currentMeasurementData) {
    // A summary tap enters a new value, while a card's goal button opens the same dialog in GOAL
    // mode.
    openInput(currentMeasurementData.getMeasurement(), MeasurementInputMode.MEASUREMENT_LOG);
  }

  @Override
  public void onEditMeasurementsClicked() {
    // The presenter decides the next step. showAddMeasurements and showPremiumUpsell are how it
    // opens the measurement chooser or the premium screen.
    presenter.onAddMoreMeasurementsClicked();
  }

  @Override
  public void onAddReminderClicked() {
    // Follows the device's 12- or 24-hour setting; the picker starts at its default time.
    MaterialTimePicker picker = new MaterialTimePicker.Builder()
        .setTimeFormat(DateFormat.is24HourFormat(requireContext()) ? TimeFormat.CLOCK_24H : TimeFormat.CLOCK_12H)
        .build();
    // Only the positive button creates the reminder. The reload afterwards refreshes the page,
    // including the prompt flag passed to showMeasurements.
    picker.addOnPositiveButtonClickListener(view -> {
      presenter.createWeighInReminder(picker.getHour(), picker.getMinute());
      presenter.loadMeasurements();
    });
    picker.show(getParentFragmentManager(), "WeighInReminderTime");
  }

  @Override
  public void onDismissReminderClicked() {
    presenter.dismissWeighInReminder();
  }

  @Override
  public void onSetGoalClicked(Measurement measurement) {
    openInput(measurement, MeasurementInputMode.GOAL);
  }

  @Override
  public void onViewHistoryClicked(Measurement measurement) {
    MeasurementHistoryActivity.start(requireContext(), measurement.getId());
  }

  private void openInput(Measurement measurement, MeasurementInputMode mode) {
    MeasurementInputFragment input = MeasurementInputFragment.newInstance(measurement.getId(), mode);
    // The target and request code let the dialog report back to onActivityResult in this fragment.
    input.setTargetFragment(this, REQUEST_MEASUREMENT_INPUT);
    input.show(getParentFragmentManager(), "MeasurementInput");
  }
}
