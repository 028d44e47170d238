/*
 * Shares the navigation steps the onboarding tests use to reach a screen from a fresh start. Each
 * step reads the intent the current screen started from its Robolectric shadow, checks the target
 * class and builds that activity. Every activity built through follow is recorded in opened, so a
 * test's @After can tear them down with closeAll. Compose lookups search all live screens, so
 * toUnitSelection closes each screen once it is left. That keeps text queries such as Next
 * matching a single node.
 */
package com.ralnevik.workoutapp.onboarding

import android.app.Activity
import android.view.View
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.ralnevik.workoutapp.R
import com.ralnevik.workoutapp.main.MainActivity
import com.ralnevik.workoutapp.onboarding.buildschedules.BuildSchedulesActivity
import com.ralnevik.workoutapp.onboarding.discoverschedules.DiscoverSchedulesActivity
import com.ralnevik.workoutapp.onboarding.logworkouts.LogWorkoutsActivity
import com.ralnevik.workoutapp.onboarding.objective.ObjectiveActivity
import com.ralnevik.workoutapp.onboarding.reminder.ReminderActivity
import com.ralnevik.workoutapp.unitselection.UnitSelectionActivity
import com.ralnevik.workoutapp.weeklygoal.WeeklyGoalActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper

/** A fresh install's first start, driven screen by screen as a user goes. */
object Onboarding {

    /**
     * Controllers built by follow, in the order they were built. This state lives in the object
     * and outlives single tests. tour resets it, and closeAll and closeAllBut shrink it. Tour
     * pages are never added, because tour destroys them itself.
     */
    private val opened = mutableListOf<ActivityController<out Activity>>()

    /** Builds the activity the screen started last (checking its class). */
    fun <T : Activity> follow(from: Activity, type: Class<T>): T {
        // Reading the intent consumes it from the shadow. If the screen started nothing, intent is
        // null and the component access fails the test.
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        // setup runs create, start and resume and makes the screen visible before its controller
        // is recorded.
        return Robolectric.buildActivity(type, intent).setup().also { opened.add(it) }.get()
    }

    /** Closes every screen opened on the way (a screen left running keeps later Compose tests from idling). */
    fun closeAll() {
        // Each controller walks pause, stop and destroy in lifecycle order; the list is then
        // emptied, so a second call does nothing.
        opened.forEach { it.pause().stop().destroy() }
        opened.clear()
    }

    /** Closes every screen opened on the way but [shown], so only its texts and buttons remain. */
    fun closeAllBut(shown: Activity) {
        // Screens are compared by identity. If shown was never built by follow, every recorded
        // screen is closed.
        opened.filter { it.get() !== shown }.forEach { it.pause().stop().destroy() }
        opened.retainAll { it.get() === shown }
    }

    /**
     * MainActivity sends the first start through the tour (discover schedules, build schedules, log
     * workouts), each page's Continue to the next; the last page has started the objective screen.
     * [onPage] sees each page.
     */
    fun tour(onPage: (Activity) -> Unit = {}): Activity {
        // Starts from an empty list, because opened may still hold screens from an earlier test.
        opened.clear()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // On a first start, MainActivity finishes itself after starting the tour's first page,
        // which the loop reads next.
        assertTrue(main.isFinishing)
        var from: Activity = main
        // Each page must have been started by the one before it, in this fixed order; a missing
        // start fails the class check.
        for (page in listOf(DiscoverSchedulesActivity::class.java, BuildSchedulesActivity::class.java, LogWorkoutsActivity::class.java)) {
            val intent = shadowOf(from).nextStartedActivity
            assertEquals(page.name, intent.component!!.className)
            // Not made visible: the tour's rows would scroll on without end, frame after frame.
            val screen = Robolectric.buildActivity(page, intent).create().start().postCreate(null).resume()
            // Lets work posted during creation run before onPage inspects the page.
            ShadowLooper.idleMainLooper()
            onPage(screen.get())
            // Continue is a classic view here, not a Compose node; after the click, the page must
            // be finishing.
            screen.get().findViewById<View>(R.id.continue_button)!!.performClick()
            assertTrue(screen.get().isFinishing)
            // Destroyed at once instead of recorded in opened, so closeAll never meets a tour
            // page.
            screen.pause().stop().destroy()
            from = screen.get()
        }
        // Returns the log-workouts page with its started intent still unread, for toObjective or
        // for a caller's own check.
        return from
    }

    /**
     * The objective screen built here stays recorded in opened.
     */
    fun toObjective(): ObjectiveActivity = follow(tour(), ObjectiveActivity::class.java)

    /**
     * The objective "build my own workouts", the weekly goal ([goal] days), no reminders: the unit
     * selection. Each screen left behind is closed, so only the one shown holds its texts.
     */
    fun toUnitSelection(compose: ComposeTestRule, goal: Int, atObjective: (ObjectiveActivity) -> Unit = {}): UnitSelectionActivity {
        val objective = toObjective()
        atObjective(objective)
        // The click only starts the weekly goal screen; that screen is built and all others are
        // closed before its texts are searched.
        compose.onNodeWithText("Build my own workouts").performClick()
        val weeklyGoal = follow(objective, WeeklyGoalActivity::class.java)
        closeAllBut(weeklyGoal)
        // The text must match exactly: goal = 4 looks for "4 days per week".
        compose.onNodeWithText("$goal days per week").performClick()
        compose.onNodeWithText("Next").performClick()
        compose.waitUntil(5_000) { shadowOf(weeklyGoal).peekNextStartedActivity() != null }
        val reminders = follow(weeklyGoal, ReminderActivity::class.java)
        closeAllBut(reminders)
        // Maybe later skips reminders, so none are scheduled on this path.
        compose.onNodeWithText("Maybe later").performClick()
        compose.waitUntil(5_000) { shadowOf(reminders).peekNextStartedActivity() != null }
        val units = follow(reminders, UnitSelectionActivity::class.java)
        // On return only unit selection is open, and it is still recorded for closeAll.
        closeAllBut(units)
        return units
    }
}
