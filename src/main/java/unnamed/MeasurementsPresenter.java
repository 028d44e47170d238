/*
 * Between subscribe and unsubscribe, the list loads its measurements, switches tracking of one on
 * or off, and deletes one.
 */
package unnamed;

import com.ralnevik.workoutapp.common.data.local.model.Measurement;

/**
 * What the measurements list asks of its presenter (MeasurementRealmStore); subscribe opens the
 * store that the other calls need.
 */
public interface MeasurementsPresenter {

  void subscribe();

  void unsubscribe();

  void loadMeasurements();

  void setTracked(Measurement measurement, boolean tracked);

  /** Deletes the measurement with its logs. */
  void deleteMeasurement(Measurement measurement);
}
