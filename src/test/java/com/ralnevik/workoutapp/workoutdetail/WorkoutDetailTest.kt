/*
 * Walks from the schedules tab through a schedule to the Full Body A workout detail. It checks the
 * toolbar title, the first three exercise rows and a superset subheader, then starts a session and
 * checks the WorkoutSession stored in the default Realm. waitFor alternates idling the main looper
 * with short sleeps, so results posted from background loading and saving reach the views before
 * each check. The imported helpers schedulesTab, follow and SchedulesTest.clickText carry the test
 * from one screen to the next.
 */
package com.ralnevik.workoutapp.workoutdetail

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.ralnevik.workoutapp.R
import com.ralnevik.workoutapp.common.data.local.model.WorkoutSession
import com.ralnevik.workoutapp.editschedule.FULL_BODY_A
import com.ralnevik.workoutapp.editschedule.follow
import com.ralnevik.workoutapp.editschedule.schedulesTab
import com.ralnevik.workoutapp.schedules.SchedulesTest
import com.ralnevik.workoutapp.workoutsessiondetail.WorkoutSessionDetailActivity
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Runs the main looper until the condition holds (the presenter loads and saves off the main thread). */
fun waitFor(condition: () -> Boolean) {
    // Up to 200 rounds with a 10 ms sleep each, so a condition that never holds fails after
    // roughly two seconds plus the idle time.
    repeat(200) {
        // Runs the tasks queued on the main looper so the condition sees the latest posted
        // updates.
        shadowOf(Looper.getMainLooper()).idle()
        // Returns on the first round where the condition holds, with no further sleep.
        if (condition()) return
        Thread.sleep(10)
    }
    throw AssertionError("condition not met")
}

/**
 * The qualifiers give a 400dp by 1200dp screen, so the list lays out more rows at once.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1200dp")
class WorkoutDetailTest {

    @Test
    fun showsTheWorkoutAndStartsASessionFromIt() {
        val main = schedulesTab()
        SchedulesTest.clickText(main.requireViewById(R.id.content_frame), "Full Body Basics")
        val schedule = follow<Activity>(main)
        SchedulesTest.clickText(schedule.window.decorView, "Full Body A")
        val activity = follow<WorkoutDetailActivity>(schedule)
        val list = activity.requireViewById<RecyclerView>(R.id.workout_detail_recycler_view)
        // childCount counts only rows that are laid out, so an empty list means the adapter has
        // not been filled yet.
        waitFor { list.childCount > 0 }

        assertEquals("Full Body A", activity.requireViewById<Toolbar>(R.id.toolbar).title)
        // mapNotNull skips rows that have no exercise name view, such as subheaders, so names
        // holds only exercise rows in display order.
        val names = (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.exercise_name_text_view)?.text?.toString() }
        assertEquals(listOf("Barbell Back Squat", "Barbell Bench Press", "Seated Cable Row"), names.take(3))
        assertTrue((0 until list.childCount).any { list.getChildAt(it).findViewById<TextView>(R.id.subheader_text_view)?.text == "Superset" })

        activity.requireViewById<View>(R.id.start_workout_button).performClick()
        // Starting the session finishes the detail screen, and the started intent is read only
        // after that.
        waitFor { activity.isFinishing }
        val session = shadowOf(activity).nextStartedActivity
        assertEquals(WorkoutSessionDetailActivity::class.java.name, session.component!!.className)
        // The WORKOUT_SESSION extra carries the new session's id. findFirst()!! fails the test if
        // no session with that id was saved.
        val stored = Realm.getDefaultInstance().where(WorkoutSession::class.java).equalTo("id", session.getStringExtra("WORKOUT_SESSION")).findFirst()!!
        assertEquals(FULL_BODY_A, stored.workout!!.id)
        assertEquals(4, stored.workoutSessionExercises.size)
        // The detail screen reports RESULT_OK to whoever started it.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }
}
