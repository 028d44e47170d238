/*
 * Builds a Health Connect PowerRecord.Builder from metadata, a start time, an end time and a raw
 * list of power samples.
 */
package unnamed;

import android.health.connect.datatypes.Metadata;
import android.health.connect.datatypes.PowerRecord;

import java.time.Instant;
import java.util.List;

public final class PowerRecordFactory {
    public static PowerRecord.Builder createBuilder(Metadata metadata, Instant startTime, Instant endTime, List samples) {
        return new PowerRecord.Builder(metadata, startTime, endTime, samples);
    }
}
