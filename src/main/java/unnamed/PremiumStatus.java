/*
 * Single read of the premium flag that screens and managers check before offering purchases.
 */
package unnamed;

/**
 * Whether the user has premium. It answers from what the billing side has reported (stored through
 * SettingsRepository.setPremiumEnabled); with no purchase reported it answers false.
 */
public interface PremiumStatus {
    boolean isPremium();
}
