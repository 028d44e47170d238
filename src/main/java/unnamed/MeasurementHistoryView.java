/*
 * Two callbacks: the presenter hands itself over from its constructor, and later sends the
 * measurement, null if its id matched none, along with its logs.
 */
package unnamed;

import com.ralnevik.workoutapp.common.data.local.model.Measurement;
import com.ralnevik.workoutapp.common.data.local.model.MeasurementLog;

import java.util.List;

/**
 * A measurement's log history (MeasurementHistoryFragment) as MeasurementHistoryPresenter drives
 * it.
 */
public interface MeasurementHistoryView {

  void setPresenter(MeasurementHistoryPresenter presenter);

  /** The logs newest first. */
  void showMeasurementLogs(Measurement measurement, List<MeasurementLog> measurementLogs);
}
