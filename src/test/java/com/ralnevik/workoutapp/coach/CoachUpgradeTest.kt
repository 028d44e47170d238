/*
 * Drives the coach upgrade screen from a locked week's unlock panel. The test-only payment flag on
 * BillingClient decides whether a purchase goes through. The texts helper collects every
 * TextView's text under a view, and the test checks the store's options and the premium state
 * against it. After a paid purchase, a new coach screen is built to check that the later weeks
 * unlock.
 */
package com.ralnevik.workoutapp.coach

import com.ralnevik.workoutapp.ReturningUser
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import com.ralnevik.workoutapp.R
import com.ralnevik.workoutapp.coachupgrade.CoachUpgradeActivity
import com.ralnevik.workoutapp.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.Injection

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class CoachUpgradeTest {

    /**
     * The flag is set on the class and outlives a single test, so it is set back to false after
     * each one.
     */
    @After
    fun declinePaymentsAgain() = BillingClient.setPaymentsAuthorizedForTesting(false)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun openPlan(): CoachActivity {
        val id = CoachPlans.create()
        ReturningUser.onboarded()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        CoachActivity.startCoachActivity(main, id)
        val coach = Robolectric.buildActivity(CoachActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        idle()
        return coach
    }

    private fun week(coach: CoachActivity, position: Int): View {
        val weeks = coach.findViewById<RecyclerView>(R.id.coach_recycler_view)!!
        weeks.scrollToPosition(position)
        idle()
        return weeks.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun openUpgrade(coach: CoachActivity): CoachUpgradeActivity {
        // The second week is locked for an unpaid user; its unlock button opens the upgrade
        // screen.
        week(coach, 1).findViewById<Button>(R.id.unlock_coach_button)!!.performClick()
        val upgrade = Robolectric.buildActivity(CoachUpgradeActivity::class.java, shadowOf(coach).nextStartedActivity).setup().get()
        idle()
        return upgrade
    }

    /**
     * Collects texts depth first. Buttons count too, since they are TextViews, and views of any
     * other kind add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** J28: a locked week's unlock panel opens the coach upgrade; it shows the store's options, and a purchase ends unpaid. */
    @Test
    fun upgradeShowsTheOptionsAndThePurchaseEndsUnpaid() {
        val coach = openPlan()
        assertEquals(View.GONE, week(coach, 0).findViewById<View>(R.id.unlock_coach_view)!!.visibility)
        val locked = week(coach, 1)
        assertEquals(View.VISIBLE, locked.findViewById<View>(R.id.unlock_coach_view)!!.visibility)
        // The locked week hides its start button behind the unlock panel.
        assertEquals(View.GONE, locked.findViewById<View>(R.id.start_workout_button)!!.visibility)

        val upgrade = openUpgrade(coach)
        val list = upgrade.findViewById<RecyclerView>(R.id.coach_upgrade_recycler_view)!!
        val shown = texts(list)
        // The list of shown texts is the failure message, so a mismatch shows everything that was
        // found.
        assertTrue(shown.toString(), shown.contains("$29.99 / year") && shown.contains("$4.99 / month") && shown.contains("7-day free trial"))

        upgrade.findViewById<View>(R.id.annual_price_card_view)!!.performClick()
        idle()
        // With payments not authorized, the purchase leaves the user unpaid.
        assertFalse(Injection.provideSettingsRepository().isPremium())
        // The options stay on screen after the purchase fails.
        assertTrue(texts(list).contains("$29.99 / year"))
    }

    /** Only a payment that goes through enables the coach: it counts as premium and the plan's later weeks unlock. */
    @Test
    fun aPaidSubscriptionUnlocksThePlansWeeks() {
        // Payments are authorized before the purchase so that it goes through.
        BillingClient.setPaymentsAuthorizedForTesting(true)
        val coach = openPlan()
        val upgrade = openUpgrade(coach)
        upgrade.findViewById<View>(R.id.monthly_price_card_view)!!.performClick()
        idle()
        assertTrue(Injection.provideSettingsRepository().isPremium())
        // After a paid purchase, the monthly option is no longer shown.
        assertFalse(texts(upgrade.findViewById<RecyclerView>(R.id.coach_upgrade_recycler_view)!!).contains("$4.99 / month"))

        // A new coach screen from the same intent is used for the check, so it is built after the
        // purchase.
        Robolectric.buildActivity(CoachActivity::class.java, coach.intent).setup().get().let {
            idle()
            // Week 1 no longer shows its unlock panel and can now be started.
            assertEquals(View.GONE, week(it, 1).findViewById<View>(R.id.unlock_coach_view)!!.visibility)
            assertEquals(View.VISIBLE, week(it, 1).findViewById<View>(R.id.start_workout_button)!!.visibility)
        }
    }
}
