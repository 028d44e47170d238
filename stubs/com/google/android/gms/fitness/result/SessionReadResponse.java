package com.google.android.gms.fitness.result;

import com.google.android.gms.fitness.data.Session;

import java.util.List;

/** Stand-in for play-services-fitness (not served): the sessions a read request found. */
public final class SessionReadResponse {
    private final List<Session> sessions;

    public SessionReadResponse(List<Session> sessions) {
        this.sessions = sessions;
    }

    public List<Session> getSessions() {
        return sessions;
    }
}
