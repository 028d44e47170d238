/*
 * Answers both offer checks from the one premium flag in SettingsRepository, so the two always
 * agree: each is true exactly while the user is not premium.
 */
package unnamed

/**
 * Whether the premium offers are shown: the free-trial offer and the premium screen at the end of
 * onboarding go to users who have not paid (the billing side sets the premium flag).
 */
class PremiumManager(private val settings: SettingsRepository) {
    fun isFreeTrialAvailable(): Boolean = !settings.isPremium()

    fun shouldShowOnboardingPremium(): Boolean = !settings.isPremium()
}
