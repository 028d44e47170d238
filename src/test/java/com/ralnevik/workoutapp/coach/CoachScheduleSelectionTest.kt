package com.ralnevik.workoutapp.coach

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
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class CoachScheduleSelectionTest {

    /** J27: switching from a plan's menu lists the plans, newest first, and a checked one becomes the current plan. */
    @Test
    fun switchingSelectsAnotherPlan() {
        val older = CoachPlans.create("older", startDate = 1_000L)
        CoachPlans.create("newer", startDate = 2_000L)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        CoachActivity.startCoachActivity(main, older)
        val coach = Robolectric.buildActivity(CoachActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        coach.findViewById<Toolbar>(R.id.toolbar)!!.menu.performIdentifierAction(R.id.action_switch_plan, 0)

        val selection = Robolectric.buildActivity(CoachScheduleSelectionActivity::class.java, shadowOf(coach).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val rows = selection.findViewById<RecyclerView>(R.id.coach_schedule_selection_recycler_view)!!
        assertEquals(2, rows.adapter!!.itemCount)
        val realm = Realm.getDefaultInstance()
        assertNull(realm.where(UserPreferences::class.java).findFirst()!!.currentCoachAssessment)

        rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<RadioButton>(R.id.checked_radio_button)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("newer", realm.where(UserPreferences::class.java).findFirst()!!.currentCoachAssessment.id)
        rows.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<RadioButton>(R.id.checked_radio_button)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("older", realm.where(UserPreferences::class.java).findFirst()!!.currentCoachAssessment.id)
    }
}
