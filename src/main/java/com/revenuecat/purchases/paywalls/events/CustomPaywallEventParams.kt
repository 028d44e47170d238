/*
 * Carries an optional paywallId that defaults to null, so callers may omit it.
 */
package com.revenuecat.purchases.paywalls.events

data class CustomPaywallEventParams(
    val paywallId: String? = null
)
