package com.ralnevik.workoutapp.freetrial

import android.content.Context
import android.content.Intent
import unnamed.FreeTrialActivityBase
import unnamed.PremiumEntryPoint

/**
 * Host of the free-trial offer (its Hilt base is FreeTrialActivityBase). Its screens
 * (FreeTrialOfferScreen, FreeTrialReminderScreen) are joined by the free-trial feature.
 */
class FreeTrialActivity : FreeTrialActivityBase() {
    companion object {
        const val EXTRA_ENTRY_POINT = "PREMIUM_ENTRY_POINT"
        const val EXTRA_CLOSE_ON_TRIAL_COMPLETE = "CLOSE_ON_TRIAL_COMPLETE"

        fun start(context: Context, premiumEntryPoint: PremiumEntryPoint, closeOnTrialComplete: Boolean) {
            context.startActivity(
                Intent(context, FreeTrialActivity::class.java)
                    .putExtra(EXTRA_ENTRY_POINT, premiumEntryPoint)
                    .putExtra(EXTRA_CLOSE_ON_TRIAL_COMPLETE, closeOnTrialComplete)
            )
        }
    }
}
