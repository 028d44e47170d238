/*
 * Stand-in for the RevenueCat client (com.revenuecat.purchases): its billing service and the store
 * behind it can't be reached here. It holds the store's catalogue and this customer's record in
 * memory: the offerings list the catalogue's packages with their prices; a purchase goes through a
 * payment step that is declined, so it ends with customer info that lacks the entitlement (unpaid).
 * Only a test's own call (setPaymentsAuthorizedForTesting) lets payments go through. Only the members
 * the app calls are here.
 */
package com.revenuecat.purchases

import android.app.Activity
import androidx.annotation.VisibleForTesting

class Purchases private constructor(private val paymentsAuthorized: Boolean) {

    /** Entitlements this customer has paid for, by identifier. */
    private val entitlements = mutableMapOf<String, EntitlementInfo>()

    internal fun offerings(): Offerings = Offerings(Offering(CATALOGUE))

    internal fun purchase(params: PurchaseParams): PurchaseResult {
        val product = params.packageToPurchase.product
        if (CATALOGUE.none { it.product.id == product.id }) {
            throw PurchasesException("The product ${product.id} is not available for purchase")
        }
        // A declined payment still returns a result, with the customer's entitlements unchanged.
        // RevenueCat's awaitPurchase throws a PurchasesTransactionException when a purchase fails.
        if (paymentsAuthorized) {
            entitlements[ENTITLEMENT] = EntitlementInfo(isActive = true)
        }
        return PurchaseResult(CustomerInfo(EntitlementInfos(entitlements.toMap())))
    }

    companion object {
        /** The entitlement every product of the catalogue unlocks. */
        private const val ENTITLEMENT = "premium"

        private val CATALOGUE = listOf(
            Package(PackageType.ANNUAL, StoreProduct("premium_yearly", Price("$29.99", 29_990_000L, "USD"))),
            Package(PackageType.MONTHLY, StoreProduct("premium_monthly", Price("$4.99", 4_990_000L, "USD"))),
            Package(PackageType.LIFETIME, StoreProduct("premium_lifetime", Price("$59.99", 59_990_000L, "USD"))),
        )

        /**
         * This is set from the start, so no configure call is needed. RevenueCat's sharedInstance
         * throws until Purchases.configure has run.
         */
        @JvmStatic
        var sharedInstance: Purchases = Purchases(paymentsAuthorized = false)
            private set

        /** Test hook: a fresh customer whose payments go through (true) or are declined (false). */
        @VisibleForTesting
        @JvmStatic
        fun setPaymentsAuthorizedForTesting(authorized: Boolean) {
            sharedInstance = Purchases(authorized)
        }
    }
}

suspend fun Purchases.awaitOfferings(): Offerings = offerings()

suspend fun Purchases.awaitPurchase(purchaseParams: PurchaseParams): PurchaseResult = purchase(purchaseParams)

class PurchaseParams private constructor(val packageToPurchase: Package) {
    /** The activity would host the store's purchase sheet; the stand-in has none to show. */
    class Builder(activity: Activity, private val packageToPurchase: Package) {
        fun build() = PurchaseParams(packageToPurchase)
    }
}

class PurchaseResult(val customerInfo: CustomerInfo)

/** What awaitOfferings and awaitPurchase throw when the store can't answer or sell. */
open class PurchasesException(message: String) : Exception(message)
