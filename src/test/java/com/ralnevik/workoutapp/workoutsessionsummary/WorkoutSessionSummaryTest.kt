/*
 * Checks the summary shown right after a session is finished in the overview, and what its buttons
 * lead to. Done closes the summary and opens the completion screen, which fills in the weekly goal
 * progress after its enter animation. Pressing back instead reopens the session that finishing had
 * closed.
 */
package com.ralnevik.workoutapp.workoutsessionsummary

import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralnevik.workoutapp.R
import com.ralnevik.workoutapp.workoutsessioncompletion.WorkoutSessionCompletionActivity
import com.ralnevik.workoutapp.workoutsessionsummary.AfterSession.follow
import com.ralnevik.workoutapp.workoutsessionsummary.AfterSession.texts
import com.ralnevik.workoutapp.workoutsessionsummary.AfterSession.waitUntil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.Injection

/** J18: the summary of a finished session, and Done leading to the completion screen. */
@RunWith(RobolectricTestRunner::class)
class WorkoutSessionSummaryTest {

    @Test
    fun summaryShowsTheLoggedSetsAndDoneShowsTheWeeklyGoalProgress() {
        // The goal of 3 is stored before the app starts, so the completion screen measures against
        // it.
        runBlocking { Injection.provideWeeklyGoalRepository().setWeeklyGoal(3) }
        val main = AfterSession.startApp()
        val sessionId = AfterSession.loggedSession()
        val summary = AfterSession.finishInOverview(main, sessionId)
        val shown = texts(summary.findViewById<RecyclerView>(R.id.workout_session_summary_recycler_view)!!)
        val first = AfterSession.session(sessionId)!!.workoutSessionExercises[0]
        assertTrue(shown.toString(), shown.contains("Full Body B"))
        assertTrue(shown.toString(), shown.contains(first.exercise!!.name))
        // The logged set appears as weight and reps text, here 60 kg and 10 reps.
        assertTrue(shown.toString(), shown.contains("60 kg x 10 reps"))

        summary.findViewById<Button>(R.id.primary_action_button)!!.performClick()
        assertTrue(summary.isFinishing)
        val completion = follow(summary, WorkoutSessionCompletionActivity::class.java)
        // The test calls onEnterAnimationComplete() itself, and the progress text is then polled
        // until it becomes visible.
        completion.onEnterAnimationComplete()
        val progress = completion.findViewById<TextView>(R.id.weekly_progress_text_view)!!
        waitUntil { progress.visibility == View.VISIBLE }
        // One finished session this week against a goal of 3 gives "1 of 3", a progress bar at 1,
        // and 3 − 1 = 2 days still to go.
        assertEquals("1 of 3 days this week", progress.text.toString())
        assertEquals(1, completion.findViewById<ProgressBar>(R.id.weekly_goal_progress_bar)!!.progress)
        assertEquals(
            "2 days away from your weekly goal",
            completion.findViewById<TextView>(R.id.weekly_goal_subheader_text_view)!!.text.toString()
        )
    }

    @Test
    fun backFromTheSummaryReopensTheSession() {
        val main = AfterSession.startApp()
        val sessionId = AfterSession.loggedSession()
        val summary = AfterSession.finishInOverview(main, sessionId)
        assertTrue(AfterSession.session(sessionId)!!.isComplete)

        // Back undoes the finish: the session is incomplete again and its end date is reset to 0.
        summary.onBackPressed()
        assertTrue(summary.isFinishing)
        assertFalse(AfterSession.session(sessionId)!!.isComplete)
        assertEquals(0L, AfterSession.session(sessionId)!!.endDate)
    }
}
