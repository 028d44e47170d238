/*
 * Read-only pairing of a Measurement with its MeasurementLog list. The constructor stores the list
 * reference it receives, so later changes to that list show through getLogs.
 */
package unnamed;

import com.ralnevik.workoutapp.common.data.local.model.Measurement;
import com.ralnevik.workoutapp.common.data.local.model.MeasurementLog;

import java.util.List;

public class MeasurementWithLogs2 {
    public final Measurement measurement;
    public final List<MeasurementLog> logs;

    public MeasurementWithLogs2(Measurement measurement, List<MeasurementLog> logs) {
        this.measurement = measurement;
        this.logs = logs;
    }

    public List<MeasurementLog> getLogs() {
        return logs;
    }

    public Measurement getMeasurement() {
        return measurement;
    }
}
