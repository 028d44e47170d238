/*
 * Creates an Android Health Connect SkinTemperatureRecord builder from metadata and a start and
 * end instant, leaving the caller to set any remaining fields and build.
 */
package unnamed;

import android.health.connect.datatypes.Metadata;
import android.health.connect.datatypes.SkinTemperatureRecord;

import java.time.Instant;

public final class SkinTemperatureRecordFactory {

    public static SkinTemperatureRecord.Builder newBuilder(
            Metadata metadata, Instant startTime,
            Instant endTime) {
        return new SkinTemperatureRecord.Builder(metadata, startTime, endTime);
    }
}
