/*
 * Reads the entry point and the close flag from the intent, then shows a two-step Compose flow
 * driven by one saved boolean. The first step is the offer screen. Continuing flips the flag and
 * shows the reminder screen. The user's reminder choice starts PremiumActivity with the same entry
 * point, the same close flag and remindTrialEnd set from that choice, and this activity finishes.
 * Closing or dismissing either screen goes to navigateFromPlan with the entry point instead.
 */
package com.ralnevik.workoutapp.freetrial

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import com.ralnevik.workoutapp.premium.PremiumActivity
import unnamed.AppTheme
import unnamed.FreeTrialActivityBase
import unnamed.FreeTrialOfferScreen
import unnamed.FreeTrialReminderScreen
import unnamed.PremiumEntryPoint
import unnamed.navigateFromPlan

/**
 * Host of the free-trial offer (its Hilt base is FreeTrialActivityBase): the offer
 * (FreeTrialOfferScreen), then the trial reminder (FreeTrialReminderScreen), whose notification
 * permission answer decides whether the paywall sets the trial reminder once the trial is bought
 * there (the yearly plan). Closing either screen leaves as the paywall's close does.
 */
class FreeTrialActivity : FreeTrialActivityBase() {
    companion object {
        /**
         * Intent keys that start writes and onCreate reads. Both sides must use the same
         * constants.
         */
        const val EXTRA_ENTRY_POINT = "PREMIUM_ENTRY_POINT"
        const val EXTRA_CLOSE_ON_TRIAL_COMPLETE = "CLOSE_ON_TRIAL_COMPLETE"

        /** The trial length the offer names, and how many days before its end the reminder comes. */
        const val TRIAL_DAYS = 7
        const val REMINDER_DAYS_BEFORE_END = 2

        /**
         * The entry point goes into the intent as a Serializable extra, which is how onCreate
         * reads it back.
         */
        fun start(context: Context, premiumEntryPoint: PremiumEntryPoint, closeOnTrialComplete: Boolean) {
            context.startActivity(
                Intent(context, FreeTrialActivity::class.java)
                    .putExtra(EXTRA_ENTRY_POINT, premiumEntryPoint)
                    .putExtra(EXTRA_CLOSE_ON_TRIAL_COMPLETE, closeOnTrialComplete)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The extra is required. An intent that lacks it yields null, and the cast to the non-null
        // type throws.
        val entryPoint = intent.getSerializableExtra(EXTRA_ENTRY_POINT) as PremiumEntryPoint
        // A missing flag counts as false.
        val closeOnTrialComplete = intent.getBooleanExtra(EXTRA_CLOSE_ON_TRIAL_COMPLETE, false)
        setContent {
            AppTheme {
                // rememberSaveable keeps the step across rotation and process recreation, so a
                // user who accepted the offer is not sent back to it.
                var offerAccepted by rememberSaveable { mutableStateOf(false) }
                if (!offerAccepted) {
                    FreeTrialOfferScreen(
                        onContinue = { offerAccepted = true },
                        onClose = { navigateFromPlan(entryPoint, this) },
                    )
                } else {
                    FreeTrialReminderScreen(
                        onContinue = {},
                        onReminderChanged = { remind -> startTrial(entryPoint, closeOnTrialComplete, remind) },
                        onDismiss = { navigateFromPlan(entryPoint, this) },
                    )
                }
            }
        }
    }

    private fun startTrial(entryPoint: PremiumEntryPoint, closeOnTrialComplete: Boolean, remind: Boolean) {
        // finish removes this activity from the back stack, so going back from the paywall does
        // not return to the offer.
        PremiumActivity.startWithArgs(this, entryPoint, closeOnTrialComplete, remindTrialEnd = remind)
        finish()
    }
}
