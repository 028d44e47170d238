/*
 * Carries the paywall's options through the intent. launch writes all five extras under the keys
 * below, and onCreate reads them back with the same keys before handing them to PremiumScreen. The
 * other starters only fill in launch's arguments.
 */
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
 * a purchase (onboarding), whether the yearly purchase closes the screen and whether it sets the
 * free trial's reminder.
 */
class PremiumActivity : PremiumActivityBase() {
    companion object {
        const val EXTRA_ENTRY_POINT = "PREMIUM_ENTRY_POINT"
        const val EXTRA_CLOSE_ON_PURCHASE = "CLOSE_ON_PURCHASE"
        const val EXTRA_SOURCE = "PREMIUM_SOURCE"
        const val EXTRA_ONBOARDING = "ONBOARDING"
        const val EXTRA_REMIND_TRIAL_END = "REMIND_TRIAL_END"

        /**
         * start passes no entry point or source and sets every flag to false, so PremiumScreen
         * gets nulls and falses.
         */
        fun start(context: Context) = launch(context, null, false, null, false)

        /**
         * startWithArgs always sets onboarding to true; the source and the trial reminder default
         * to null and false.
         */
        fun startWithArgs(
            context: Context,
            premiumEntryPoint: PremiumEntryPoint,
            closeOnPurchase: Boolean,
            premiumSource: PremiumSource? = null,
            remindTrialEnd: Boolean = false,
        ) = launch(context, premiumEntryPoint, closeOnPurchase, premiumSource, true, remindTrialEnd)

        @JvmOverloads
        fun launch(
            context: Context,
            premiumEntryPoint: PremiumEntryPoint?,
            closeOnPurchase: Boolean,
            premiumSource: PremiumSource?,
            onboarding: Boolean,
            remindTrialEnd: Boolean = false,
        ) {
            context.startActivity(
                Intent(context, PremiumActivity::class.java)
                    .putExtra(EXTRA_ENTRY_POINT, premiumEntryPoint)
                    .putExtra(EXTRA_CLOSE_ON_PURCHASE, closeOnPurchase)
                    .putExtra(EXTRA_SOURCE, premiumSource)
                    .putExtra(EXTRA_ONBOARDING, onboarding)
                    .putExtra(EXTRA_REMIND_TRIAL_END, remindTrialEnd)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The nullable cast turns a missing or null extra into null rather than failing; the entry
        // point and source are written as Serializable extras, which is why they are read back
        // with getSerializableExtra.
        val entryPoint = intent.getSerializableExtra(EXTRA_ENTRY_POINT) as PremiumEntryPoint?
        val source = intent.getSerializableExtra(EXTRA_SOURCE) as PremiumSource?
        val onboarding = intent.getBooleanExtra(EXTRA_ONBOARDING, false)
        // Missing booleans read as false, the same values that start passes.
        val closeOnPurchase = intent.getBooleanExtra(EXTRA_CLOSE_ON_PURCHASE, false)
        val remindTrialEnd = intent.getBooleanExtra(EXTRA_REMIND_TRIAL_END, false)
        setContent {
            AppTheme {
                PremiumScreen(entryPoint, onboarding, source, closeOnPurchase, remindTrialEnd)
            }
        }
    }
}
