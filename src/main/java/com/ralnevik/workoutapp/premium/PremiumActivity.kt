package com.ralnevik.workoutapp.premium

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import unnamed.AppTheme
import unnamed.PremiumActivityBase
import unnamed.PremiumEntryPoint
import unnamed.PremiumScreen
import unnamed.PremiumSource

/**
 * Host of the premium paywall (PremiumScreen). The starters' extras give the screen its entry point
 * (where closing goes), its source (the order of the features), whether a continue button follows
 * a purchase (onboarding) and whether the yearly purchase closes the screen.
 */
class PremiumActivity : PremiumActivityBase() {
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

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val entryPoint = intent.getSerializableExtra(EXTRA_ENTRY_POINT) as PremiumEntryPoint?
        val source = intent.getSerializableExtra(EXTRA_SOURCE) as PremiumSource?
        val onboarding = intent.getBooleanExtra(EXTRA_ONBOARDING, false)
        val closeOnPurchase = intent.getBooleanExtra(EXTRA_CLOSE_ON_PURCHASE, false)
        setContent {
            AppTheme {
                PremiumScreen(entryPoint, onboarding, source, closeOnPurchase)
            }
        }
    }
}
