package com.ralnevik.workoutapp.premium

import android.content.Context
import android.content.Intent
import unnamed.BaseActivity
import unnamed.PremiumEntryPoint
import unnamed.PremiumSource

/**
 * Host of the premium paywall. Its screen (PremiumScreen) is joined by the premium feature; this
 * host takes the starters' extras.
 */
class PremiumActivity : BaseActivity() {
    companion object {
        const val EXTRA_ENTRY_POINT = "PREMIUM_ENTRY_POINT"
        const val EXTRA_CLOSE_ON_PURCHASE = "CLOSE_ON_PURCHASE"
        const val EXTRA_SOURCE = "PREMIUM_SOURCE"
        const val EXTRA_ONBOARDING = "ONBOARDING"

        fun start(context: Context) = launch(context, null, false, null, false)

        fun startWithArgs(
            context: Context,
            premiumEntryPoint: PremiumEntryPoint,
            closeOnPurchase: Boolean,
            premiumSource: PremiumSource? = null,
        ) = launch(context, premiumEntryPoint, closeOnPurchase, premiumSource, true)

        fun launch(
            context: Context,
            premiumEntryPoint: PremiumEntryPoint?,
            closeOnPurchase: Boolean,
            premiumSource: PremiumSource?,
            onboarding: Boolean,
        ) {
            context.startActivity(
                Intent(context, PremiumActivity::class.java)
                    .putExtra(EXTRA_ENTRY_POINT, premiumEntryPoint)
                    .putExtra(EXTRA_CLOSE_ON_PURCHASE, closeOnPurchase)
                    .putExtra(EXTRA_SOURCE, premiumSource)
                    .putExtra(EXTRA_ONBOARDING, onboarding)
            )
        }
    }
}
