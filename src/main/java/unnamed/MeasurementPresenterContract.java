/*
 * Calls the body page makes on its presenter: load, change the filter, set a weigh-in reminder at
 * an hour and minute or dismiss it, and add measurements.
 */
package unnamed;

import com.ralnevik.workoutapp.data.model.Filter;

/**
 * What the body page asks of its presenter (BodyMeasurementPresenter). openRealm comes first and
 * closeRealm last.
 */
public interface MeasurementPresenterContract {

  void openRealm();

  void closeRealm();

  void loadMeasurements();

  void setFilter(Filter filter);

  void createWeighInReminder(int hourOfDay, int minute);

  void dismissWeighInReminder();

  void onAddMoreMeasurementsClicked();
}
