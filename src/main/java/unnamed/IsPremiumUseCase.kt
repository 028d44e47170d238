/*
 * Each execute call reads isPremium from PremiumStatus as it stands at that moment.
 */
package unnamed

/**
 * Whether the user has premium, as the billing side last reported it.
 */
class IsPremiumUseCase(private val premiumStatus: PremiumStatus) {
    fun execute(): Boolean = premiumStatus.isPremium
}
