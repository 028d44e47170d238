/*
 * Bundles a tracked measurement with its latest and previous logs. Equality is by object identity
 * rather than by field values.
 */
package unnamed;

import com.ralnevik.workoutapp.common.data.local.model.Measurement;
import com.ralnevik.workoutapp.common.data.local.model.MeasurementLog;

import java.util.Objects;

/**
 * A tracked measurement with its latest log and the one before it in the chosen period (either may
 * be null), for the body page's summary card.
 */
public class CurrentMeasurementData {
  private final Measurement measurement;
  private final MeasurementLog latestLog;
  private final MeasurementLog previousLog;

  public CurrentMeasurementData(Measurement measurement, MeasurementLog latestLog, MeasurementLog previousLog) {
    this.measurement = measurement;
    this.latestLog = latestLog;
    this.previousLog = previousLog;
  }

  public Measurement getMeasurement() {
    return measurement;
  }

  public MeasurementLog getLatestLog() {
    return latestLog;
  }

  public MeasurementLog getPreviousLog() {
    return previousLog;
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof CurrentMeasurementData)) {
      return false;
    }
    CurrentMeasurementData that = (CurrentMeasurementData) o;
    // Compares by reference. Two instances are equal only when they hold the very same three
    // objects or the same nulls. A different log with equal fields makes them unequal.
    return measurement == that.measurement && latestLog == that.latestLog && previousLog == that.previousLog;
  }

  @Override
  public int hashCode() {
    // Objects.hash accepts nulls, so either log may be absent. Equal instances share references
    // and so hash alike.
    return Objects.hash(measurement, latestLog, previousLog);
  }
}
