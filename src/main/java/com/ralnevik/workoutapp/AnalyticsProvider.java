/*
 * A static-only access point: getInstance delegates to Injection.provideAnalytics, so every caller
 * gets the analytics that Injection provides.
 */
package com.ralnevik.workoutapp;

import android.content.Context;

import com.ralnevik.workoutapp.analytics.Analytics;

import unnamed.Injection;

/** The app's analytics for screens that ask for it by context. */
public final class AnalyticsProvider {
  private AnalyticsProvider() {
  }

  public static Analytics getInstance(Context context) {
    return Injection.provideAnalytics();
  }
}
