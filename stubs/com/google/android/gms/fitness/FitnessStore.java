package com.google.android.gms.fitness;

import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.Session;
import com.google.android.gms.fitness.request.DataDeleteRequest;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Part of the play-services-fitness stand-in: the Google Fit account's data held in memory (the
 * fitness service is not here). It keeps the sessions and data sets the app inserts, removes what a
 * delete request covers, and notes when the app turns Fit off; tests read it through get().
 */
public final class FitnessStore {
    private static FitnessStore instance = new FitnessStore();

    private final List<Session> sessions = new ArrayList<>();
    private final List<DataSet> dataSets = new ArrayList<>();
    private boolean disabled;

    public static synchronized FitnessStore get() {
        return instance;
    }

    /** A fresh, empty account (each test starts with one). */
    public static synchronized void reset() {
        instance = new FitnessStore();
    }

    public synchronized List<Session> getSessions() {
        return new ArrayList<>(sessions);
    }

    public synchronized List<DataSet> getDataSets() {
        return new ArrayList<>(dataSets);
    }

    public synchronized boolean isDisabled() {
        return disabled;
    }

    synchronized void insertSession(Session session) {
        disabled = false;
        sessions.add(session);
    }

    synchronized List<Session> findSessions(String identifier, long startMillis, long endMillis) {
        List<Session> found = new ArrayList<>();
        for (Session session : sessions) {
            if ((identifier == null || identifier.equals(session.getIdentifier()))
                    && session.getStartTimeMillis() >= startMillis && session.getEndTimeMillis() <= endMillis) {
                found.add(session);
            }
        }
        return found;
    }

    synchronized void insertData(DataSet dataSet) {
        disabled = false;
        dataSets.add(dataSet);
    }

    /** Removes the request's sessions (all their data) and data points of its types in its interval. */
    synchronized void delete(DataDeleteRequest request) {
        if (request.isDeleteAllData()) {
            // Session has no equals, so only the very Session objects the app inserted are
            // removed, and deleteAllData with no sessions added removes none.
            sessions.removeAll(request.getSessions());
        }
        for (DataSet dataSet : dataSets) {
            if (request.getDataTypes().contains(dataSet.getDataType())) {
                dataSet.removePointsBetween(request.getStartTimeMillis(), request.getEndTimeMillis());
            }
        }
        for (Iterator<DataSet> it = dataSets.iterator(); it.hasNext(); ) {
            if (it.next().isEmpty()) {
                it.remove();
            }
        }
    }

    synchronized void disable() {
        disabled = true;
        sessions.clear();
        dataSets.clear();
    }
}
