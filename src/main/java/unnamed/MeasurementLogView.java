package unnamed;

import com.ralnevik.workoutapp.common.data.local.model.MeasurementLog;

/**
 * View contract with two callbacks: one for a loading state and one carrying a loaded measurement
 * log.
 */
public interface MeasurementLogView extends RealmHandle {

    void showLoading();

    void showMeasurementLog(MeasurementLog measurementLog);
}
