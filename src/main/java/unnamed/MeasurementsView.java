/*
 * Two callbacks: receive the presenter, then the measurements to list.
 */
package unnamed;

import com.ralnevik.workoutapp.common.data.local.model.Measurement;

import java.util.List;

/**
 * The measurements list (MeasurementsFragment) as MeasurementRealmStore drives it.
 */
public interface MeasurementsView {

  void setPresenter(MeasurementsPresenter presenter);

  void showMeasurements(List<Measurement> measurements);
}
