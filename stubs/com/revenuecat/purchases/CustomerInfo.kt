/*
 * Stand-in for RevenueCat's customer record (see Purchases.kt): the entitlements the customer has
 * paid for. Only the members the app calls are here.
 */
package com.revenuecat.purchases

class CustomerInfo(val entitlements: EntitlementInfos)

class EntitlementInfos(val all: Map<String, EntitlementInfo>) {
    val active: Map<String, EntitlementInfo> get() = all.filterValues { it.isActive }
}

class EntitlementInfo(val isActive: Boolean)
