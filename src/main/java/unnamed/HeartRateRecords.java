/*
 * Creates a platform builder for a heart rate variability RMSSD record from its metadata, sample
 * time and value in milliseconds; the caller completes and builds it.
 */
package unnamed;

import android.health.connect.datatypes.HeartRateVariabilityRmssdRecord;
import android.health.connect.datatypes.Metadata;

import java.time.Instant;

public final class HeartRateRecords {
    public static HeartRateVariabilityRmssdRecord.Builder newBuilder(
            Metadata metadata, Instant time, double heartRateVariabilityMillis) {
        return new HeartRateVariabilityRmssdRecord.Builder(metadata, time, heartRateVariabilityMillis);
    }
}
