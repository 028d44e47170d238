package unnamed;

import android.health.connect.datatypes.Metadata;
import android.health.connect.datatypes.TotalCaloriesBurnedRecord;
import android.health.connect.datatypes.units.Energy;

import java.time.Instant;

/**
 * Creates a Health Connect builder for a total-calories-burned record from startTime to endTime,
 * with the given metadata and energy.
 */
public final class TotalCaloriesRecordFactory {
    public static TotalCaloriesBurnedRecord.Builder createBuilder(Metadata metadata, Instant startTime, Instant endTime, Energy energy) {
        return new TotalCaloriesBurnedRecord.Builder(metadata, startTime, endTime, energy);
    }
}
