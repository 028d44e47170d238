/*
 * Shared helpers for the session tests. They start MainActivity for an onboarded user, create a
 * session from the seeded WORKOUT through the app's use case and open its overview, and turn each
 * intent that a screen starts into a built activity. waitUntil and rows let tests wait for
 * asynchronous updates and reach every row of a RecyclerView. chooseMenuItem clicks an entry of
 * the most recently shown popup menu by its title.
 */
package com.ralnevik.workoutapp.workoutsession

import com.ralnevik.workoutapp.ReturningUser
import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ralnevik.workoutapp.common.domain.model.MeasurementUnit
import com.ralnevik.workoutapp.main.MainActivity
import com.ralnevik.workoutapp.workoutsessiondetail.WorkoutSessionDetailActivity
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import android.view.ViewGroup
import android.widget.ListView
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowApplication
import unnamed.Injection

/** Starts the app and a session from a seeded workout, and follows the screens' intents. */
object SessionScreens {
    /**
     * The id of the seeded workout that startSessionFromWorkout builds each session from.
     */
    const val WORKOUT = "7759e166-6a4b-5c73-bf0b-ce0b398f68a7"

    fun startApp(): MainActivity {
        ReturningUser.onboarded()
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /** What the workout detail does to start a session, then the overview its launcher opens. */
    fun startSessionFromWorkout(main: MainActivity): WorkoutSessionDetailActivity {
        // The use case returns the new session's id, and !! fails the test if it returns null.
        // Distances are set to kilometres and weights to kilograms.
        val sessionId = runBlocking {
            Injection.provideAddWorkoutSessionFromWorkoutUseCase()
                .execute(WORKOUT, MeasurementUnit.KILOMETRES, MeasurementUnit.KILOGRAMS)!!
        }
        WorkoutSessionDetailActivity.launchForSession(main, sessionId)
        // launchForSession starts the overview from main, and follow builds the activity from that
        // intent.
        return follow(main, WorkoutSessionDetailActivity::class.java)
    }

    fun <T : Activity> follow(from: Activity, type: Class<T>): T {
        // nextStartedActivity removes the intent from the queue, so the next call sees the one
        // started after it.
        val intent = shadowOf(from).nextStartedActivity
        // check throws with both the expected class and the actual intent when a different screen,
        // or none, was started.
        check(intent?.component?.className == type.name) { "expected ${type.simpleName}, got $intent" }
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    fun waitUntil(condition: () -> Boolean) {
        // Up to 500 rounds with a 10 ms sleep each, so about five seconds before the
        // AssertionError.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("condition not reached")
    }

    /** Lays the list out tall enough for every row to be bound and returns the rows. */
    fun rows(recyclerView: RecyclerView): List<View> {
        // Idles first so pending adapter updates are applied before the layout pass.
        shadowOf(Looper.getMainLooper()).idle()
        // An exact 1080 by 20000 pixel size makes the RecyclerView bind every row instead of only
        // those that fit on screen.
        recyclerView.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY)
        )
        recyclerView.layout(0, 0, 1080, 20000)
        return (0 until recyclerView.childCount).map { recyclerView.getChildAt(it) }
    }

    fun session(id: String) = runBlocking { Injection.provideWorkoutSessionRepository().getWorkoutSession(id) }

    /** Picks the item with this title from the popup menu the last click opened. */
    fun chooseMenuItem(title: String) {
        shadowOf(Looper.getMainLooper()).idle()
        // Robolectric's application shadow keeps the latest PopupWindow shown, which is the menu
        // opened by the preceding click.
        val popup = shadowOf(androidx.test.core.app.ApplicationProvider.getApplicationContext<android.app.Application>()).latestPopupWindow
        val list = findList(popup.contentView) ?: throw AssertionError("no menu shown")
        // Measuring with 0, 0 (unspecified) and laying out gives the list a size before an item
        // click is simulated.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        for (i in 0 until list.adapter.count) {
            // The popup's adapter items are MenuItems, matched here by their title text.
            val item = list.adapter.getItem(i) as android.view.MenuItem
            if (item.title.toString() == title) {
                // performItemClick invokes the list's click listener with a fresh view for that
                // position, as a tap on the item would.
                list.performItemClick(list.adapter.getView(i, null, list), i, list.adapter.getItemId(i))
                // Idles so the work posted by the menu action runs before the caller checks the
                // result.
                shadowOf(Looper.getMainLooper()).idle()
                return
            }
        }
        throw AssertionError("no menu item $title")
    }

    /**
     * A depth-first search that returns the first ListView found, or null when the tree has none.
     */
    private fun findList(view: View): ListView? {
        if (view is ListView) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findList(view.getChildAt(i))?.let { return it }
        return null
    }
}
