package com.google.android.gms.fitness.request;

import java.util.concurrent.TimeUnit;

/** Stand-in for play-services-fitness (not served): which sessions to read (id and time window). */
public final class SessionReadRequest {
    private final String sessionId;
    private final long startTimeMillis;
    private final long endTimeMillis;

    private SessionReadRequest(Builder builder) {
        this.sessionId = builder.sessionId;
        this.startTimeMillis = builder.startTimeMillis;
        this.endTimeMillis = builder.endTimeMillis;
    }

    public String getSessionId() {
        return sessionId;
    }

    public long getStartTimeMillis() {
        return startTimeMillis;
    }

    public long getEndTimeMillis() {
        return endTimeMillis;
    }

    public static final class Builder {
        private String sessionId;
        private long startTimeMillis;
        private long endTimeMillis;

        public Builder setTimeInterval(long startTime, long endTime, TimeUnit unit) {
            this.startTimeMillis = unit.toMillis(startTime);
            this.endTimeMillis = unit.toMillis(endTime);
            return this;
        }

        public Builder setSessionId(String sessionId) {
            this.sessionId = sessionId;
            return this;
        }

        public SessionReadRequest build() {
            // Nothing is checked here, unlike the library, which requires a valid time interval;
            // without one the window is 0 to 0 and FitnessStore finds no session.
            return new SessionReadRequest(this);
        }
    }
}
