/*
 * Callbacks the body presenter makes on the page: draw the measurements, open adding measurements,
 * show the premium upsell, and show or hide the weigh-in reminder.
 */
package unnamed;

import com.ralnevik.workoutapp.data.model.Filter;

import java.util.List;

/**
 * The body page (BodyFragment) as BodyMeasurementPresenter drives it.
 */
public interface MeasurementView2 {

  void setPresenter(MeasurementPresenterContract presenter);

  /**
   * The tracked measurements with their logs in the filter's period, their latest values, and
   * whether to offer a weigh-in reminder.
   */
  void showMeasurements(Filter filter, List<MeasurementWithLogs2> measurements,
      List<CurrentMeasurementData> currentMeasurements, boolean showReminderPrompt);

  void showAddMeasurements();

  void showPremiumUpsell();

  void setWeighInReminderVisible(boolean visible);
}
