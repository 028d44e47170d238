/*
 * Every method ends in one of two Log calls: events at info level, with any value appended after a
 * space, and crash traces at error level.
 */
package com.ralnevik.workoutapp.analytics;

import android.util.Log;

import org.json.JSONObject;

import unnamed.JsonSink;

/**
 * The app's event log. Events go to android.util.Log under the tag "Analytics"; no analytics
 * service is reached.
 */
public class Analytics implements JsonSink {
    static final String TAG = "Analytics";

    public void logEvent(String event) {
        Log.i(TAG, event);
    }

    /**
     * The value is joined by string concatenation, so a JSONObject appears as its JSON text and a
     * null appears as the word null.
     */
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
}
