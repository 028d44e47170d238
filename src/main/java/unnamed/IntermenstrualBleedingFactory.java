/*
 * Returns a new platform IntermenstrualBleedingRecord builder for the given metadata and time. The
 * caller sets any further fields and builds the record.
 */
package unnamed;

import android.health.connect.datatypes.IntermenstrualBleedingRecord;
import android.health.connect.datatypes.Metadata;

import java.time.Instant;

public final class IntermenstrualBleedingFactory {
   public static IntermenstrualBleedingRecord.Builder create(Metadata metadata, Instant time) {
      return new IntermenstrualBleedingRecord.Builder(metadata, time);
   }
}
