/*
 * Holds one basal or resting body temperature reading as a timed record: an instant, a zone
 * offset, metadata, a temperature value and an int code for where it was measured. Fields are
 * public and mutable, and each getter returns its field. equals and hashCode both cover all five
 * fields, so two records with the same reading but different metadata are unequal.
 */
package unnamed;

import java.time.Instant;
import java.time.ZoneOffset;

/**
 * Captures the basal or resting body temperature record.
 *
 * Each record represents a single measurement of the user's basal or resting body temperature.
 */
public final class BasalBodyTemperatureRecord implements TimedRecord {
    public static final Companion Companion = new Companion();
    public static final TemperatureValue minTemperature = Temperatures.celsius(0);
    public static final TemperatureValue maxTemperature = Temperatures.celsius(100);
    public Instant time;
    public ZoneOffset zoneOffset;
    public RecordMetadata metadata;
    /** Body temperature. */
    public TemperatureValue temperature;
    /** Where the temperature was measured. */
    public int measurementLocation;

    @Override
    public Instant getTime() {
        return time;
    }

    @Override
    public RecordMetadata getMetadata() {
        return metadata;
    }

    @Override
    public boolean equals(Object other) {
        // A same-reference check returns early. Otherwise the other object must be this final
        // class, and fields are compared in turn until the first mismatch.
        if (this == other) {
            return true;
        }
        if (!(other instanceof BasalBodyTemperatureRecord)) {
            return false;
        }
        BasalBodyTemperatureRecord record = (BasalBodyTemperatureRecord) other;
        if (!EqualityUtils.areEqual(temperature, record.temperature)) {
            return false;
        }
        // The location is a primitive int, so it is compared with != rather than through
        // EqualityUtils.
        if (measurementLocation != record.measurementLocation) {
            return false;
        }
        if (!EqualityUtils.areEqual(getTime(), record.getTime())) {
            return false;
        }
        if (!EqualityUtils.areEqual(getZoneOffset(), record.getZoneOffset())) {
            return false;
        }
        if (!EqualityUtils.areEqual(getMetadata(), record.getMetadata())) {
            return false;
        }
        return true;
    }

    @Override
    public ZoneOffset getZoneOffset() {
        return zoneOffset;
    }

    @Override
    public int hashCode() {
        // This uses a 31-multiplier chain over temperature, location, time, offset and metadata,
        // in the same order that equals checks them. temperature, time and metadata are
        // dereferenced directly, so they must be non-null for hashing. Only a null zone offset is
        // tolerated, and it adds 0.
        int result = ((temperature.hashCode() * 31 + measurementLocation) * 31 + getTime().hashCode()) * 31;
        ZoneOffset offset = getZoneOffset();
        return (result + (offset != null ? offset.hashCode() : 0)) * 31 + getMetadata().hashCode();
    }

    public final int getMeasurementLocation() {
        return measurementLocation;
    }

    public final TemperatureValue getTemperature() {
        return temperature;
    }

    @Override
    public String toString() {
        return "BasalBodyTemperatureRecord(time=" + getTime() + ", zoneOffset=" + getZoneOffset() + ", temperature=" + temperature
                + ", measurementLocation=" + measurementLocation + ", metadata=" + getMetadata() + ")";
    }

    public static final class Companion {
        public Companion() {}
    }
}
