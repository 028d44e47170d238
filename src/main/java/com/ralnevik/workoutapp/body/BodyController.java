/*
 * An Epoxy controller that holds the page's latest data and turns it into rows. setMeasurements
 * replaces all of that data, while setShowReminderPrompt changes only the prompt flag. Both ask
 * Epoxy for a rebuild, and buildModels then emits the rows in page order. Taps inside rows go
 * straight to the Listener, which extends the filter and summary listeners so that one object,
 * BodyFragment, can serve every row.
 */
package com.ralnevik.workoutapp.body;

import com.airbnb.epoxy.EpoxyController;
import com.ralnevik.workoutapp.body.viewmodel.AddReminderModelBuilder;
import com.ralnevik.workoutapp.body.viewmodel.FilterSelectionController;
import com.ralnevik.workoutapp.body.viewmodel.FilterSelectionModelBuilder;
import com.ralnevik.workoutapp.body.viewmodel.MeasurementModelBuilder;
import com.ralnevik.workoutapp.body.viewmodel.SummaryController;
import com.ralnevik.workoutapp.body.viewmodel.SummaryModelBuilder;
import com.ralnevik.workoutapp.common.data.local.model.Measurement;
import com.ralnevik.workoutapp.data.model.Filter;

import java.util.List;

import unnamed.CurrentMeasurementData;
import unnamed.MeasurementMapper;
import unnamed.MeasurementWithLogs2;

/**
 * The body page: the period filter, the weigh-in reminder prompt when offered, the summary card of
 * latest values, then a card per tracked measurement.
 */
public class BodyController extends EpoxyController {

  /** Taps on the body page's rows. */
  public interface Listener extends FilterSelectionController.Listener, SummaryController.Listener {
    void onAddReminderClicked();

    void onDismissReminderClicked();

    void onSetGoalClicked(Measurement measurement);

    void onViewHistoryClicked(Measurement measurement);
  }

  private final Listener listener;
  private Filter filter;
  private List<MeasurementWithLogs2> measurements;
  private List<CurrentMeasurementData> currentMeasurements;
  private boolean showReminderPrompt;

  public BodyController(Listener listener) {
    this.listener = listener;
  }

  @Override
  protected void buildModels() {
    // Until the first setMeasurements the list is null and the page shows no rows, not even the
    // filter; an empty list still builds the filter and the summary.
    if (measurements == null) {
      return;
    }
    // The fixed ids 1, 2 and 3 keep the single rows stable across rebuilds so Epoxy can diff them;
    // when the prompt is off, its row simply drops out between filter and summary.
    new FilterSelectionModelBuilder().filter(filter).listener(listener).id(1).addTo(this);
    if (showReminderPrompt) {
      new AddReminderModelBuilder()
          .addReminderClickListener(view -> listener.onAddReminderClicked())
          .dismissClickListener(view -> listener.onDismissReminderClicked())
          .id(2)
          .addTo(this);
    }
    new SummaryModelBuilder().currentMeasurementDataList(currentMeasurements).listener(listener).id(3).addTo(this);
    // Each card is keyed by its measurement's id, so cards keep their identity when the list is
    // reordered. Each click lambda captures its own measurement.
    for (MeasurementWithLogs2 measurementWithLogs : measurements) {
      Measurement measurement = measurementWithLogs.getMeasurement();
      new MeasurementModelBuilder()
          .id(measurement.getId())
          .measurementData(MeasurementMapper.toMeasurementData(measurement))
          .setGoalClickListener(view -> listener.onSetGoalClicked(measurement))
          .viewHistoryClickListener(view -> listener.onViewHistoryClicked(measurement))
          .addTo(this);
    }
  }

  public void setMeasurements(Filter filter, List<MeasurementWithLogs2> measurements,
      List<CurrentMeasurementData> currentMeasurements, boolean showReminderPrompt) {
    this.filter = filter;
    this.measurements = measurements;
    this.currentMeasurements = currentMeasurements;
    this.showReminderPrompt = showReminderPrompt;
    requestModelBuild();
  }

  /**
   * Rebuilds with the data from the last setMeasurements, so the prompt can be shown or hidden
   * without a reload.
   */
  public void setShowReminderPrompt(boolean showReminderPrompt) {
    this.showReminderPrompt = showReminderPrompt;
    requestModelBuild();
  }
}
