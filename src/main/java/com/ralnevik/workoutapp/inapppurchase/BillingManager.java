/*
 * Static check of the coach subscription that reads the settings repository's flag on every call;
 * the private constructor keeps it from being instantiated.
 */
package com.ralnevik.workoutapp.inapppurchase;

import unnamed.Injection;

/**
 * What the older screens ask of the store's state: whether the coach subscription is paid for
 * (BillingHelper records it in the settings).
 */
public final class BillingManager {
  private BillingManager() {
  }

  public static boolean isCoachEnabled() {
    return Injection.provideSettingsRepository().isCoachEnabled();
  }
}
