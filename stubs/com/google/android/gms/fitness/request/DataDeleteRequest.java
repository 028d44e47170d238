package com.google.android.gms.fitness.request;

import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Session;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Stand-in for play-services-fitness (not served): what to delete in a time window. */
public final class DataDeleteRequest {
    private final long startTimeMillis;
    private final long endTimeMillis;
    private final List<Session> sessions;
    private final List<DataType> dataTypes;
    private final boolean deleteAllData;

    private DataDeleteRequest(Builder builder) {
        this.startTimeMillis = builder.startTimeMillis;
        this.endTimeMillis = builder.endTimeMillis;
        this.sessions = builder.sessions;
        this.dataTypes = builder.dataTypes;
        this.deleteAllData = builder.deleteAllData;
    }

    public long getStartTimeMillis() {
        return startTimeMillis;
    }

    public long getEndTimeMillis() {
        return endTimeMillis;
    }

    public List<Session> getSessions() {
        return sessions;
    }

    public List<DataType> getDataTypes() {
        return dataTypes;
    }

    public boolean isDeleteAllData() {
        return deleteAllData;
    }

    public static final class Builder {
        private long startTimeMillis;
        private long endTimeMillis;
        private final List<Session> sessions = new ArrayList<>();
        private final List<DataType> dataTypes = new ArrayList<>();
        private boolean deleteAllData;

        public Builder setTimeInterval(long startTime, long endTime, TimeUnit unit) {
            this.startTimeMillis = unit.toMillis(startTime);
            this.endTimeMillis = unit.toMillis(endTime);
            return this;
        }

        public Builder addSession(Session session) {
            sessions.add(session);
            return this;
        }

        public Builder addDataType(DataType dataType) {
            dataTypes.add(dataType);
            return this;
        }

        public Builder deleteAllData() {
            // Here the flag only makes FitnessStore drop the request's listed sessions, and points
            // go only for types added with addDataType, whereas the library's deleteAllData
            // targets every data type.
            this.deleteAllData = true;
            return this;
        }

        public DataDeleteRequest build() {
            if (endTimeMillis < startTimeMillis || (sessions.isEmpty() && dataTypes.isEmpty())) {
                throw new IllegalStateException("Invalid delete request");
            }
            return new DataDeleteRequest(this);
        }
    }
}
