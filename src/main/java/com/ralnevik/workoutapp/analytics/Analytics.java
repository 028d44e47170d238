package com.ralnevik.workoutapp.analytics;

import android.util.Log;

import org.json.JSONObject;

import unnamed.JsonSink;

/**
 * The app's event log. Events go to android.util.Log under the tag "Analytics"; no analytics
 * service is reached. Callers that hold it as a JsonSink log an event with remove(event), an event
 * with properties with putObject, an event with a value with putValue, and a crash with delete.
 */
public class Analytics implements JsonSink {
    static final String TAG = "Analytics";

    public void logEvent(String event) {
        Log.i(TAG, event);
    }

    public void logEvent(String event, Object value) {
        Log.i(TAG, event + " " + value);
    }

    public void logEventWithValue(String event, Object value) {
        logEvent(event, value);
    }

    public void track(String event) {
        logEvent(event);
    }

    public void track(String event, JSONObject properties) {
        logEvent(event, properties);
    }

    public void logCrash(String stackTrace) {
        Log.e(TAG, stackTrace);
    }

    @Override
    public void putValue(String event, Object value) {
        logEvent(event, value);
    }

    @Override
    public void putObject(String event, JSONObject properties) {
        logEvent(event, properties);
    }

    @Override
    public void remove(String event) {
        logEvent(event);
    }

    @Override
    public void delete(String stackTrace) {
        logCrash(stackTrace);
    }
}
