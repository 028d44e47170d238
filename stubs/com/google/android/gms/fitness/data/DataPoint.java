package com.google.android.gms.fitness.data;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/** Stand-in for play-services-fitness (not served): one timed value set of a data source. */
public final class DataPoint {
    private final DataSource dataSource;
    private final long timestampMillis;
    private final Map<Field, Float> values;

    private DataPoint(DataSource dataSource, long timestampMillis, Map<Field, Float> values) {
        this.dataSource = dataSource;
        this.timestampMillis = timestampMillis;
        this.values = values;
    }

    public static Builder builder(DataSource dataSource) {
        return new Builder(dataSource);
    }

    public DataSource getDataSource() {
        return dataSource;
    }

    public long getTimestamp(TimeUnit unit) {
        return unit.convert(timestampMillis, TimeUnit.MILLISECONDS);
    }

    public float getFloatValue(Field field) {
        Float value = values.get(field);
        if (value == null) {
            throw new IllegalStateException("Value not set for " + field.getName());
        }
        return value;
    }

    public static final class Builder {
        private final DataSource dataSource;
        private long timestampMillis;
        private final Map<Field, Float> values = new HashMap<>();

        private Builder(DataSource dataSource) {
            this.dataSource = dataSource;
        }

        public Builder setTimestamp(long timestamp, TimeUnit unit) {
            // This stub keeps the timestamp in whole milliseconds, so a time given in micro- or
            // nanoseconds comes back truncated, unlike Google Fit's DataPoint, which keeps
            // nanoseconds.
            this.timestampMillis = unit.toMillis(timestamp);
            return this;
        }

        public Builder setField(Field field, float value) {
            values.put(field, value);
            return this;
        }

        public DataPoint build() {
            return new DataPoint(dataSource, timestampMillis, values);
        }
    }
}
