/*
 * Backs the premium screen. At creation it fetches the current offering, keeps its annual, monthly
 * and lifetime packages, and writes their formatted prices and savings into one StateFlow the
 * screen collects. purchase runs a package through BillingManager, stores the premium flag from
 * the returned customer info and logs the outcome. It then updates the same state and may schedule
 * the trial reminder or finish the activity. Both paths turn isLoading on while they work.
 */
package unnamed

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralnevik.workoutapp.freetrial.FreeTrialActivity
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.Price
import com.revenuecat.purchases.PurchasesException
import java.text.NumberFormat
import java.util.Currency
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The premium screen's state: the current offering's yearly, monthly and lifetime packages with
 * their prices, and the purchase of one of them. The premium flag follows what billing reports
 * after a purchase: it is set only when the customer info holds the premium entitlement.
 */
class PremiumViewModel(
    private val premiumStatus: SettingsRepository,
    private val billingManager: BillingManager,
    private val jsonSink: JsonSink,
) : ViewModel() {

    /**
     * Starts in the loading state, with isPremium taken from the stored flag so a premium user
     * sees the premium layout before the offering arrives.
     */
    private val uiState = MutableStateFlow(PremiumUiState(isLoading = true, isPremium = premiumStatus.isPremium))
    val uiStateFlow: StateFlow<PremiumUiState> = uiState.asStateFlow()

    /**
     * Public so the screen's click handlers can read them at click time; each stays null until the
     * offering loads, or for good when it lacks that package.
     */
    var yearlyProduct: Package? = null
        private set
    var monthlyProduct: Package? = null
        private set
    var lifetimeProduct: Package? = null
        private set

    init {
        viewModelScope.launch { loadOfferings() }
    }

    private suspend fun loadOfferings() {
        // A PurchasesException or a missing current offering leaves every package null, so every
        // price shows "-" and the purchase buttons do nothing.
        val offering = try {
            billingManager.fetchOfferings().current
        } catch (e: PurchasesException) {
            null
        }
        yearlyProduct = offering?.annual
        monthlyProduct = offering?.monthly
        lifetimeProduct = offering?.lifetime
        val yearly = yearlyProduct?.product?.price
        val monthly = monthlyProduct?.product?.price
        // The yearly price against twelve monthly ones: the saving in percent and in months.
        val monthsPaid = if (yearly != null && monthly != null) yearly.amountMicros.toDouble() / monthly.amountMicros else null
        uiState.update {
            it.copy(
                isLoading = false,
                annualTitleNumber = monthsPaid?.let { months -> (100 * (1 - months / 12)).roundToInt() },
                yearlyPrice = yearly?.formatted,
                monthlyPrice = monthly?.formatted,
                monthlyYearlyPrice = monthly?.let { price -> format(price, 12) },
                annualDescriptionNumber = monthsPaid?.let { months -> 12 - months.roundToInt() },
                lifetimePrice = lifetimeProduct?.product?.price?.formatted,
            )
        }
    }

    /**
     * Uses the device locale's currency layout with the package's currency code. amountMicros are
     * millionths, so 5_000_000 × 12 / 1_000_000.0 = 60.0.
     */
    private fun format(price: Price, times: Int): String {
        val format = NumberFormat.getCurrencyInstance()
        format.currency = Currency.getInstance(price.currencyCode)
        return format.format(price.amountMicros * times / 1_000_000.0)
    }

    /**
     * Buys the package; once the purchase made the user premium, remindTrialEnd sets the free trial's
     * reminder and closeOnPurchase closes the screen.
     */
    fun purchase(activity: Activity, product: Package?, closeOnPurchase: Boolean = false, remindTrialEnd: Boolean = false) {
        // Without a package, as before the offering loads, there is no loading state, no event and
        // no purchase.
        if (product == null) return
        viewModelScope.launch {
            uiState.update { it.copy(isLoading = true) }
            // A PurchasesException yields null, which leaves the stored flag as it was.
            val customerInfo = try {
                billingManager.purchase(activity, product)
            } catch (e: PurchasesException) {
                null
            }
            if (customerInfo != null) {
                // The flag follows the active entitlements exactly, so a completed purchase
                // without the premium entitlement turns it off.
                premiumStatus.setPremiumEnabled(customerInfo.entitlements.active.containsKey(ENTITLEMENT))
            }
            // Read back from the repository, so after a failed purchase the screen shows the flag
            // as it stood before.
            val premium = premiumStatus.isPremium
            // The event carries the package's store product id in both outcomes.
            jsonSink.logEvent(if (premium) "premium_purchased" else "premium_purchase_not_completed", product.product.id)
            uiState.update { it.copy(isLoading = false, isPremium = premium) }
            if (premium && remindTrialEnd) {
                // Only the yearly button passes remindTrialEnd, so only a yearly purchase that
                // made the user premium schedules the reminder, with TRIAL_DAYS minus
                // REMINDER_DAYS_BEFORE_END as its argument.
                NotificationHelper(activity).scheduleFreeTrialReminder(FreeTrialActivity.TRIAL_DAYS - FreeTrialActivity.REMINDER_DAYS_BEFORE_END)
            }
            // Finishing comes last, after the state update and the reminder, and only on success;
            // otherwise the screen stays open with the new state.
            if (premium && closeOnPurchase) activity.finish()
        }
    }

    companion object {
        /**
         * Key looked up in the active entitlements after each purchase.
         */
        const val ENTITLEMENT = "premium"
    }
}
