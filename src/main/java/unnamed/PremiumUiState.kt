package unnamed

/**
 * What the premium screen shows: a loading indicator, the premium state, and the offered prices
 * (null while unknown; the screen shows "-"). The annual title number is the saving of the yearly
 * price over twelve monthly ones in percent, the annual description number the months that saving
 * is worth.
 */
data class PremiumUiState(
    val isLoading: Boolean = false,
    val isPremium: Boolean = false,
    val annualTitleNumber: Int? = null,
    val yearlyPrice: String? = null,
    val monthlyPrice: String? = null,
    val monthlyYearlyPrice: String? = null,
    val annualDescriptionNumber: Int? = null,
    val lifetimePrice: String? = null,
)
