/*
 * Drives the coach plan screen. Each test marks the user onboarded, builds MainActivity, starts
 * the coach screen through its static starter and builds it from the recorded intent. The week
 * helper scrolls a week into view and idles the main looper before reading its view holder. The
 * test reads day and session data straight from Realm and compares it with what the screen shows
 * or starts.
 */
package com.ralnevik.workoutapp.coach

import com.ralnevik.workoutapp.ReturningUser
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.ralnevik.workoutapp.R
import com.ralnevik.workoutapp.common.data.local.model.CoachAssessment
import com.ralnevik.workoutapp.main.MainActivity
import com.ralnevik.workoutapp.workoutsessiondetail.WorkoutSessionDetailActivity
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.ralnevik.workoutapp.workoutsessionsummary.WorkoutSessionSummaryActivity
import kotlinx.coroutines.runBlocking
import unnamed.Injection

/**
 * The 3000dp height lets more rows be laid out at once; the name check reads only laid-out
 * children.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h3000dp")
class CoachPlanTest {

    private fun openPlan(id: String): CoachActivity {
        ReturningUser.onboarded()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Starting from main records the intent, which carries the plan's id, for the next build.
        CoachActivity.startCoachActivity(main, id)
        val coach = Robolectric.buildActivity(CoachActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        // Lets the plan load before the test reads its views.
        shadowOf(Looper.getMainLooper()).idle()
        return coach
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun week(coach: CoachActivity, position: Int): View {
        val weeks = coach.findViewById<RecyclerView>(R.id.coach_recycler_view)!!
        // Only laid-out rows have view holders, so the row is scrolled in and the looper idled
        // before the lookup.
        weeks.scrollToPosition(position)
        shadowOf(Looper.getMainLooper()).idle()
        return weeks.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** J26: the generated plan shows its weeks and each day's exercises; starting day 2 opens its new session. */
    @Test
    fun planShowsWeeksAndDaysAndStartsTheSelectedDaysSession() {
        val id = CoachPlans.generate()
        val coach = openPlan(id)
        val schedule = Realm.getDefaultInstance().where(CoachAssessment::class.java).equalTo("id", id).findFirst()!!.coachSchedule
        // The adapter has one row per stored coach week.
        assertEquals(schedule.coachWeeks.size, coach.findViewById<RecyclerView>(R.id.coach_recycler_view)!!.adapter!!.itemCount)

        val firstWeek = week(coach, 0)
        val tabs = firstWeek.findViewById<TabLayout>(R.id.coach_week_tab_layout)!!
        assertEquals(3, tabs.tabCount)
        // Selecting the second day's tab and idling redraws the week's exercise list.
        tabs.getTabAt(1)!!.select()
        shadowOf(Looper.getMainLooper()).idle()

        val day2 = schedule.coachWeeks[0]!!.coachWorkouts[1]!!
        // The week's view is fetched again after the tab change, since its holder may have been
        // rebound.
        val dayWeek = week(coach, 0)
        val names = dayWeek.findViewById<RecyclerView>(R.id.coach_workout_recycler_view)!!.let { list ->
            (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.exercise_name_text_view)?.text?.toString() }
        }
        // Each entry with superset exercises contributes those exercises, and any other entry
        // contributes itself. For example, [A, superset(B, C)] gives [A, B, C].
        assertEquals(day2.workout.exerciseList.flatMap { if (it.supersetExercises.isEmpty()) listOf(it) else it.supersetExercises }
            .map { it.exercise.name }, names)

        dayWeek.findViewById<Button>(R.id.start_workout_button)!!.performClick()
        val next = shadowOf(coach).nextStartedActivity
        assertEquals(WorkoutSessionDetailActivity::class.java.name, next.component!!.className)
        // Starting the day wrote a session; refresh makes it visible to this thread's Realm.
        Realm.getDefaultInstance().refresh()
        val session = day2.workoutSession
        assertNotNull(session)
        // The session has one exercise per entry of the workout, counting a superset as one entry,
        // unlike the flattened names above.
        assertEquals(day2.workout.exerciseList.size, session.workoutSessionExercises.size)
    }

    /** A started day resumes its own session; once finished, the day shows its summary, which opens the session's summary. */
    @Test
    fun startedDayResumesAndFinishedDayShowsItsSummary() {
        val id = CoachPlans.create()
        val coach = openPlan(id)
        val start = week(coach, 0).findViewById<Button>(R.id.start_workout_button)!!
        start.performClick()
        // The session's id travels in the WORKOUT_SESSION extra; it is compared below with the one
        // the resume button sends.
        val sessionId = shadowOf(coach).nextStartedActivity.getStringExtra("WORKOUT_SESSION")
        idle()
        // The week is read again, since starting rebinds its row.
        val resume = week(coach, 0).findViewById<Button>(R.id.start_workout_button)!!
        assertEquals("Resume workout", resume.text.toString())
        resume.performClick()
        assertEquals(sessionId, shadowOf(coach).nextStartedActivity.getStringExtra("WORKOUT_SESSION"))

        // The session is finished through the use case rather than the session screens.
        runBlocking { Injection.provideFinishWorkoutSessionUseCase().execute(sessionId!!) }
        // The plan reopens on the next open day; the finished first day shows its summary.
        val again = openPlan(id)
        val tabs = week(again, 0).findViewById<TabLayout>(R.id.coach_week_tab_layout)!!
        // The plan reopens on the second tab, the next open day, since the first day is finished.
        assertEquals(1, tabs.selectedTabPosition)
        tabs.getTabAt(0)!!.select()
        idle()
        val day = week(again, 0)
        assertEquals(View.GONE, day.findViewById<View>(R.id.start_workout_button)!!.visibility)
        day.findViewById<Button>(R.id.view_summary_button)!!.performClick()
        val summary = shadowOf(again).nextStartedActivity
        assertEquals(WorkoutSessionSummaryActivity::class.java.name, summary.component!!.className)
    }

    /** A plan deleted while its screen is in the background closes that screen when it comes back. */
    @Test
    fun deletedPlanClosesItsScreen() {
        val id = CoachPlans.create()
        ReturningUser.onboarded()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        CoachActivity.startCoachActivity(main, id)
        // The controller is kept so the test can drive the screen's lifecycle after setup.
        val controller = Robolectric.buildActivity(CoachActivity::class.java, shadowOf(main).nextStartedActivity).setup()
        idle()
        // Pausing and stopping puts the screen in the background before the plan is deleted.
        controller.pause().stop()
        runBlocking { unnamed.CoachAssessmentStore().deleteAssessment(id) }
        // Coming back runs restart and start, where the missing plan must make the screen finish
        // itself.
        controller.restart().start()
        idle()
        assertTrue(controller.get().isFinishing)
    }
}
