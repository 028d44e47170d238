/*
 * A value record for one RMSSD heart-rate-variability reading: an instant, an optional zone
 * offset, a value in milliseconds and metadata. Equality, hashing and toString all cover those
 * four fields, and every field is publicly mutable.
 */
package unnamed;

import java.time.Instant;
import java.time.ZoneOffset;

public final class HeartRateVariabilityRmssdRecord implements HealthRecord {
    public static final Companion Companion = new Companion(null);
    public ZoneOffset zoneOffset;
    public Metadata metadata;
    public double heartRateVariabilityMillis;
    public Instant time;

    public boolean equals(Object other) {
        if(this == other) {
            return true;
        }

        // Only this exact final type can match, so records of other HealthRecord types are never
        // equal to this one.
        if(!(other instanceof HeartRateVariabilityRmssdRecord)) {
            return false;
        }

        // The double is compared first with primitive ==. The other fields are then compared
        // through Intrinsics.areEqual, which treats two nulls as equal.
        if(this.heartRateVariabilityMillis == ((HeartRateVariabilityRmssdRecord)other).heartRateVariabilityMillis) {
            if(!Intrinsics.areEqual(this.time, ((HeartRateVariabilityRmssdRecord)other).time)) {
                return false;
            }

            if(!Intrinsics.areEqual(this.zoneOffset, ((HeartRateVariabilityRmssdRecord)other).zoneOffset)) {
                return false;
            }

            if(!Intrinsics.areEqual(this.metadata, ((HeartRateVariabilityRmssdRecord)other).metadata)) {
                return false;
            }

            return true;
        }

        return false;
    }

    public Instant getTime() {
        return this.time;
    }

    public ZoneOffset getZoneOffset() {
        return this.zoneOffset;
    }

    public Metadata getMetadata() {
        return this.metadata;
    }

    public final double getHeartRateVariabilityMillis() {
        return this.heartRateVariabilityMillis;
    }

    public int hashCode() {
        int offsetHash;

        int valueHash = Double.hashCode(this.heartRateVariabilityMillis);
        // Uses the usual 31-multiplier chain over value, time, offset and metadata. For example, a
        // valueHash of 2 and a time hash of 10 give result = (10 + 62) * 31 = 2232. With a null
        // offset and a metadata hash of 5, the method returns 2232 * 31 + 5 = 69197.
        int result = (this.time.hashCode() + valueHash * 0x1F) * 0x1F;
        // The zone offset is the only field allowed to be null here. Time and metadata are
        // dereferenced directly, so a null in either makes hashCode throw a NullPointerException.
        if(this.getZoneOffset() != null) {
            offsetHash = this.getZoneOffset().hashCode();
        }
        else {
            offsetHash = 0;
        }

        return (result + offsetHash) * 0x1F + this.getMetadata().hashCode();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("HeartRateVariabilityRmssdRecord(time=");
        builder.append(this.getTime());
        builder.append(", zoneOffset=");
        builder.append(this.getZoneOffset());
        builder.append(", heartRateVariabilityMillis=");
        builder.append(this.heartRateVariabilityMillis);
        builder.append(", metadata=");
        builder.append(this.getMetadata());
        builder.append(")");
        return builder.toString();
    }

    /**
     * Holds no state. The constructor that takes a marker simply delegates to the no-argument one.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
