/*
 * Stand-in for RevenueCat's catalogue types (see Purchases.kt): offerings, their packages, the store
 * product of each and its price. Only the members the app calls are here.
 */
package com.revenuecat.purchases

class Offerings(val current: Offering?)

class Offering(val availablePackages: List<Package>) {
    val annual: Package? get() = availablePackages.firstOrNull { it.packageType == PackageType.ANNUAL }
    val monthly: Package? get() = availablePackages.firstOrNull { it.packageType == PackageType.MONTHLY }
    val lifetime: Package? get() = availablePackages.firstOrNull { it.packageType == PackageType.LIFETIME }
}

enum class PackageType { ANNUAL, MONTHLY, LIFETIME }

class Package(val packageType: PackageType, val product: StoreProduct)

class StoreProduct(val id: String, val price: Price)

/** A price as the store shows it, and its amount in millionths of the currency unit. */
class Price(val formatted: String, val amountMicros: Long, val currencyCode: String)
