/*
 * Opens the completion screen twice after a finished session, first with no weekly goal stored and
 * then with a goal of 1. It checks the progress texts and the progress bar, then checks that
 * continue returns to MainActivity with the history flag set. completion() starts the screen from
 * main and follows its intent. It then calls onEnterAnimationComplete itself and waits for the
 * headline to show before the test reads any view.
 */
package com.ralnevik.workoutapp.workoutsessioncompletion

import android.view.View
import android.widget.Button
import android.widget.TextView
import com.ralnevik.workoutapp.R
import com.ralnevik.workoutapp.main.MainActivity
import com.ralnevik.workoutapp.workoutsessionsummary.AfterSession
import com.ralnevik.workoutapp.workoutsessionsummary.AfterSession.follow
import com.ralnevik.workoutapp.workoutsessionsummary.AfterSession.waitUntil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.Injection

/** J18: the completion screen without a weekly goal, with the goal met, and on to the history. */
@RunWith(RobolectricTestRunner::class)
class WorkoutSessionCompletionTest {

    private fun completion(main: MainActivity): WorkoutSessionCompletionActivity {
        WorkoutSessionCompletionActivity.start(main)
        val completion = follow(main, WorkoutSessionCompletionActivity::class.java)
        // Calls the activity's enter-animation callback directly. The headline is then awaited
        // below.
        completion.onEnterAnimationComplete()
        waitUntil { completion.findViewById<View>(R.id.headline_text_view)!!.visibility == View.VISIBLE }
        return completion
    }

    @Test
    fun withoutAGoalOnlyGreatWorkWithTheGoalMetTheTrophy() {
        val main = AfterSession.startApp()
        AfterSession.finishedSession()
        // The test depends on no goal being stored at the start.
        runBlocking { assertEquals(null, Injection.provideWeeklyGoalRepository().getWeeklyGoal()) }

        val noGoal = completion(main)
        assertEquals(noGoal.getString(R.string.great_work), noGoal.findViewById<TextView>(R.id.weekly_progress_text_view)!!.text.toString())
        assertEquals(View.GONE, noGoal.findViewById<View>(R.id.weekly_goal_progress_bar)!!.visibility)

        // A goal of 1 is met by the single finished session.
        runBlocking { Injection.provideWeeklyGoalRepository().setWeeklyGoal(1) }
        // A new completion screen reads the goal again.
        val goalMet = completion(main)
        assertEquals(goalMet.getString(R.string.weekly_goal_completed),
            goalMet.findViewById<TextView>(R.id.weekly_goal_subheader_text_view)!!.text.toString())
        assertEquals(View.VISIBLE, goalMet.findViewById<View>(R.id.weekly_goal_progress_bar)!!.visibility)

        goalMet.findViewById<Button>(R.id.continue_button)!!.performClick()
        val intent = shadowOf(goalMet).nextStartedActivity
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        // The default of false makes a missing extra fail the check.
        assertTrue(intent.getBooleanExtra("START_WITH_HISTORY_VIEW", false))
    }
}
