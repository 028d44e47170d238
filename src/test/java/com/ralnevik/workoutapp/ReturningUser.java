/*
 * Marks onboarding as done in the settings repository before a test builds MainActivity.
 * MainActivity reads that flag on start, so this must run before the activity is built.
 */
package com.ralnevik.workoutapp;

import androidx.test.core.app.ApplicationProvider;

import unnamed.Injection;

/**
 * A user who went through the onboarding on an earlier start: MainActivity then opens on its tabs
 * instead of the onboarding, which a fresh install's first start goes through.
 */
public final class ReturningUser {
  private ReturningUser() {
  }

  public static void onboarded() {
    // The flag is stored through the app's own settings repository, so MainActivity reads the same
    // value.
    Injection.provideSettingsRepository(ApplicationProvider.getApplicationContext()).setOnboardingComplete(true);
  }
}
