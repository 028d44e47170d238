package com.google.android.gms.fitness;

import com.google.android.gms.fitness.request.SessionInsertRequest;
import com.google.android.gms.fitness.request.SessionReadRequest;
import com.google.android.gms.fitness.result.SessionReadResponse;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** Stand-in for play-services-fitness (not served): sessions of the in-memory account (FitnessStore). */
public class SessionsClient {
    private final FitnessStore store;

    SessionsClient(FitnessStore store) {
        this.store = store;
    }

    public Task<Void> insertSession(SessionInsertRequest request) {
        store.insertSession(request.getSession());
        return Tasks.forResult(null);
    }

    public Task<SessionReadResponse> readSession(SessionReadRequest request) {
        // The response carries only the matching sessions and no data sets, unlike the library's
        // SessionReadResponse.
        return Tasks.forResult(new SessionReadResponse(store.findSessions(request.getSessionId(),
                request.getStartTimeMillis(), request.getEndTimeMillis())));
    }
}
