/*
 * Covers the coach's general settings screen, reached from the coach screen's toolbar menu. The
 * tips switch is checked against the stored UserPreferences. The switching test creates two plans
 * with different start dates and picks each one in turn on the selection screen. A Realm refresh
 * or main-looper idle after each click makes the test see the stored result.
 */
package com.ralnevik.workoutapp.coach

import com.ralnevik.workoutapp.ReturningUser
import android.os.Looper
import android.widget.RadioButton
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.ralnevik.workoutapp.R
import com.ralnevik.workoutapp.coachscheduleselection.CoachScheduleSelectionActivity
import com.ralnevik.workoutapp.common.data.local.model.UserPreferences
import com.ralnevik.workoutapp.main.MainActivity
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import com.ralnevik.workoutapp.coachsettings.CoachSettingsActivity
import com.ralnevik.workoutapp.coachupgrade.CoachUpgradeActivity
import unnamed.Injection
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class CoachScheduleSelectionTest {

    private fun openCoachSettings(coach: CoachActivity): CoachSettingsActivity {
        // The menu action starts the settings screen, which is then built from the recorded
        // intent.
        coach.findViewById<Toolbar>(R.id.toolbar)!!.menu.performIdentifierAction(R.id.action_coach_general_settings, 0)
        val settings = Robolectric.buildActivity(CoachSettingsActivity::class.java, shadowOf(coach).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return settings
    }

    private fun preference(settings: CoachSettingsActivity, key: String): Preference =
        (settings.supportFragmentManager.findFragmentById(R.id.content_frame) as PreferenceFragmentCompat).findPreference(key)!!

    private fun openPlan(id: String): CoachActivity {
        ReturningUser.onboarded()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        CoachActivity.startCoachActivity(main, id)
        val coach = Robolectric.buildActivity(CoachActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return coach
    }

    /** J27: the coach settings' tips switch turns the coach's tips off and on again. */
    @Test
    fun tipsToggle() {
        val settings = openCoachSettings(openPlan(CoachPlans.create()))
        val realm = Realm.getDefaultInstance()
        // Tips start out on for a new plan.
        assertTrue(realm.where(UserPreferences::class.java).findFirst()!!.showCoachTips())
        preference(settings, "SHOW_COACH_TIPS").performClick()
        // The click's write lands outside this Realm instance's view until it is refreshed.
        realm.refresh()
        assertFalse(realm.where(UserPreferences::class.java).findFirst()!!.showCoachTips())
        preference(settings, "SHOW_COACH_TIPS").performClick()
        realm.refresh()
        assertTrue(realm.where(UserPreferences::class.java).findFirst()!!.showCoachTips())
    }

    /** J27: switching from the coach settings lists the plans, newest first, and a checked one becomes the current plan. */
    @Test
    fun switchingSelectsAnotherPlan() {
        val older = CoachPlans.create("older", startDate = 1_000L)
        CoachPlans.create("newer", startDate = 2_000L)
        val coach = openPlan(older)
        val settings = openCoachSettings(coach)
        // Switching is for a paid coach: unpaid, it opens the upgrade instead.
        preference(settings, "SWITCH_WORKOUT_PLAN").performClick()
        // Switching plans is a paid coach feature, so with the coach disabled the click opens the
        // upgrade screen.
        assertEquals(CoachUpgradeActivity::class.java.name, shadowOf(settings).nextStartedActivity.component!!.className)
        // Enabling the coach makes the next click open the plan selection instead.
        Injection.provideSettingsRepository().setCoachEnabled(true)
        preference(settings, "SWITCH_WORKOUT_PLAN").performClick()

        val selection = Robolectric.buildActivity(CoachScheduleSelectionActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val rows = selection.findViewById<RecyclerView>(R.id.coach_schedule_selection_recycler_view)!!
        assertEquals(2, rows.adapter!!.itemCount)
        val realm = Realm.getDefaultInstance()
        // Opening a plan does not make it the current plan; nothing is current until a row is
        // checked.
        assertNull(realm.where(UserPreferences::class.java).findFirst()!!.currentCoachAssessment)

        // Newest first puts the plan with start date 2000 at position 0, ahead of the one with
        // 1000.
        rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<RadioButton>(R.id.checked_radio_button)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("newer", realm.where(UserPreferences::class.java).findFirst()!!.currentCoachAssessment.id)
        // Checking the other row moves the current plan, so only one is current at a time.
        rows.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<RadioButton>(R.id.checked_radio_button)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("older", realm.where(UserPreferences::class.java).findFirst()!!.currentCoachAssessment.id)
    }
}
