package com.google.android.gms.fitness.data;

import java.util.concurrent.TimeUnit;

/** Stand-in for play-services-fitness (not served): a named, timed activity of the user. */
public final class Session {
    private final String name;
    private final String identifier;
    private final String activity;
    private final long startTimeMillis;
    private final long endTimeMillis;

    private Session(Builder builder) {
        this.name = builder.name;
        this.identifier = builder.identifier;
        this.activity = builder.activity;
        this.startTimeMillis = builder.startTimeMillis;
        this.endTimeMillis = builder.endTimeMillis;
    }

    public String getName() {
        return name;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getActivity() {
        return activity;
    }

    public long getStartTimeMillis() {
        return startTimeMillis;
    }

    public long getEndTimeMillis() {
        return endTimeMillis;
    }

    public static final class Builder {
        private String name;
        private String identifier;
        private String activity;
        private long startTimeMillis;
        private long endTimeMillis;

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setIdentifier(String identifier) {
            this.identifier = identifier;
            return this;
        }

        public Builder setActivity(String activity) {
            this.activity = activity;
            return this;
        }

        public Builder setStartTime(long time, TimeUnit unit) {
            this.startTimeMillis = unit.toMillis(time);
            return this;
        }

        public Builder setEndTime(long time, TimeUnit unit) {
            this.endTimeMillis = unit.toMillis(time);
            return this;
        }

        public Session build() {
            // An end time must be set and not before the start, whereas the library also accepts a
            // session with no end time, one still running.
            if (startTimeMillis <= 0 || endTimeMillis < startTimeMillis) {
                throw new IllegalStateException("Invalid session times");
            }
            return new Session(this);
        }
    }
}
