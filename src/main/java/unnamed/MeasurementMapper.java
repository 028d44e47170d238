/*
 * Converts between the Realm models Measurement and MeasurementLog and their domain data classes,
 * in both directions. Log conversion nests the measurement conversion in both directions, so the
 * log mappers depend on the measurement mappers.
 */
package unnamed;

import com.ralnevik.workoutapp.common.data.local.model.Measurement;
import com.ralnevik.workoutapp.common.data.local.model.MeasurementLog;
import com.ralnevik.workoutapp.common.domain.model.MeasurementData;
import com.ralnevik.workoutapp.common.domain.model.MeasurementLogData;
import com.ralnevik.workoutapp.common.domain.model.MeasurementType;
import com.ralnevik.workoutapp.common.domain.model.MeasurementUnit;

import java.util.Objects;

public final class MeasurementMapper {

    public static MeasurementData toMeasurementData(Measurement measurement) {
        String name;
        return new MeasurementData(
                Objects.requireNonNull(measurement.getId()),
                (name = measurement.getName()) != null ? name : "",
                measurement.isCustom(),
                measurement.getMeasurementType(),
                measurement.getGoalValue(),
                measurement.getGoalUnit(),
                measurement.isTracked());
    }

    public static MeasurementLogData toMeasurementLogData(MeasurementLog measurementLog) {
        // The nested measurement goes straight to toMeasurementData, which reads from it, so a log
        // with no measurement throws NullPointerException.
        return new MeasurementLogData(measurementLog.getId(), toMeasurementData(measurementLog.getMeasurement()), measurementLog.getValue(), measurementLog.getMeasurementUnit(), measurementLog.getDate());
    }

    public static Measurement toMeasurement(MeasurementData measurementData) {
        Measurement measurement = new Measurement();
        measurement.setId(measurementData.getId());
        measurement.setName(measurementData.getName());
        measurement.setCustom(measurementData.getCustom());
        MeasurementType measurementType = measurementData.getMeasurementType();
        // A null type is not written, so the new Measurement keeps its own default type.
        if (measurementType != null) {
            measurement.setMeasurementType(measurementType);
        }

        measurement.setGoalValue(measurementData.getGoalValue());
        measurement.setGoalUnit(measurementData.getGoalUnit());
        measurement.setTracked(measurementData.getTracked());
        return measurement;
    }

    public static MeasurementLog toMeasurementLog(MeasurementLogData measurementLogData) {
        MeasurementLog measurementLog = new MeasurementLog();
        measurementLog.setId(measurementLogData.getId());
        MeasurementData measurementData = measurementLogData.getMeasurement();
        // A missing measurement stays null on the log instead of being converted.
        measurementLog.setMeasurement(measurementData != null ? toMeasurement(measurementData) : null);
        measurementLog.setValue(measurementLogData.getValue());
        MeasurementUnit measurementUnit = measurementLogData.getMeasurementUnit();
        // As with the type, a null unit leaves the log's default unit in place.
        if (measurementUnit != null) {
            measurementLog.setMeasurementUnit(measurementUnit);
        }

        measurementLog.setDate(measurementLogData.getDate());
        return measurementLog;
    }
}
