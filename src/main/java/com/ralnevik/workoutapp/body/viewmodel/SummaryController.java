/*
 * Builds one CurrentMeasurementModel row per list entry, and each row reports its own data to the
 * listener when tapped. The list and the listener must both be set before a build, and the list is
 * kept by reference. onEditMeasurementsClicked is wired by SummaryModel.
 */
package com.ralnevik.workoutapp.body.viewmodel;

import com.airbnb.epoxy.EpoxyController;

import java.util.List;

import unnamed.CurrentMeasurementData;

/**
 * The summary card's rows: each tracked measurement's latest value.
 */
public class SummaryController extends EpoxyController {

  /** Taps on the summary card. */
  public interface Listener {
    void onCurrentMeasurementClicked(CurrentMeasurementData currentMeasurementData);

    void onEditMeasurementsClicked();
  }

  private List<CurrentMeasurementData> currentMeasurementDataList;
  private Listener listener;

  @Override
  protected void buildModels() {
    for (CurrentMeasurementData data : currentMeasurementDataList) {
      // The measurement's id becomes the row's Epoxy id, so two entries for the same measurement
      // would share an id.
      new CurrentMeasurementModelBuilder()
          .id(data.getMeasurement().getId())
          .currentMeasurementData(data)
          .clickListener(view -> listener.onCurrentMeasurementClicked(data))
          .addTo(this);
    }
  }

  public void setCurrentMeasurementDataList(List<CurrentMeasurementData> currentMeasurementDataList) {
    this.currentMeasurementDataList = currentMeasurementDataList;
  }

  public void setListener(Listener listener) {
    this.listener = listener;
  }
}
