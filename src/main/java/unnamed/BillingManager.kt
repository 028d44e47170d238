/*
 * Wraps the shared RevenueCat Purchases instance in suspend calls: one loads the available
 * offerings, the other buys a package from an Activity.
 */
package unnamed

import android.app.Activity
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PurchaseParams
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.awaitOfferings
import com.revenuecat.purchases.awaitPurchase

class BillingManager {

    suspend fun fetchOfferings(): Offerings {
        return Purchases.sharedInstance.awaitOfferings()
    }

    suspend fun purchase(context: Activity, packageToBuy: Package): CustomerInfo {
        // Only the customer info from the purchase result is returned.
        return Purchases.sharedInstance.awaitPurchase(PurchaseParams.Builder(context, packageToBuy).build()).customerInfo
    }
}
