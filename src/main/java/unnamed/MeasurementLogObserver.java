/*
 * One callback for each saved log, carrying that saved log.
 */
package unnamed;

import com.ralnevik.workoutapp.common.data.local.model.MeasurementLog;

/**
 * Told of each measurement log the input dialog saves (a copy detached from the store).
 */
public interface MeasurementLogObserver {

  void onMeasurementLogSaved(MeasurementLog measurementLog);
}
