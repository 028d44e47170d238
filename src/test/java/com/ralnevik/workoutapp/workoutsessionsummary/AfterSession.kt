/*
 * Helpers for the after-session tests, built on the app's own use cases. loggedSession creates a
 * session from a seeded workout and completes its first set. finishedSession also runs the finish
 * use case, while finishInOverview finishes a session through the overview's button and follows it
 * to the summary. texts lays a list out tall and flattens the text of every TextView under it, in
 * child order.
 */
package com.ralnevik.workoutapp.workoutsessionsummary

import com.ralnevik.workoutapp.ReturningUser
import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralnevik.workoutapp.common.domain.model.MeasurementUnit
import com.ralnevik.workoutapp.R
import com.ralnevik.workoutapp.main.MainActivity
import com.ralnevik.workoutapp.workoutsessiondetail.WorkoutSessionDetailActivity
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import unnamed.Injection

/** A finished session made through the app's use cases, and the screens' intents followed. */
object AfterSession {
    fun startApp(): MainActivity {
        ReturningUser.onboarded()
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /** Starts a session of a seeded workout and logs 60 kg x 10 on its first set. */
    fun loggedSession(workoutId: String = "c4dddeee-b2c2-5cf1-8928-96b976717b8a"): String = runBlocking {
        // The use case returns the new session's id, and !! fails the test on null.
        val id = Injection.provideAddWorkoutSessionFromWorkoutUseCase()
            .execute(workoutId, MeasurementUnit.KILOMETRES, MeasurementUnit.KILOGRAMS)!!
        // Takes the first exercise in the stored order and completes its first set below.
        val exercise = Injection.provideWorkoutSessionRepository().getWorkoutSession(id)!!.workoutSessionExercises[0]
        // Completes that set with weight 60 and 10 reps, passing the exercise's category, the
        // session id and the entry id.
        Injection.provideCompleteSetUseCase().execute(
            exercise.workoutSessionSets[0].id, 60f, 10, null, exercise.exercise!!.category, id, exercise.id, null
        )
        id
    }

    /** A logged session finished as the app does it. */
    fun finishedSession(): String = loggedSession().also { runBlocking { Injection.provideFinishWorkoutSessionUseCase().execute(it) } }

    /** Opens the session's overview, finishes it there and follows it to the summary it opens. */
    fun finishInOverview(main: MainActivity, sessionId: String): WorkoutSessionSummaryActivity {
        WorkoutSessionDetailActivity.launchForSession(main, sessionId)
        val overview = follow(main, WorkoutSessionDetailActivity::class.java)
        overview.findViewById<View>(R.id.finish_workout_button)!!.performClick()
        // The summary is started only after the finish is saved, so the helper waits for the
        // intent.
        waitUntil { shadowOf(overview).peekNextStartedActivity() != null }
        return follow(overview, WorkoutSessionSummaryActivity::class.java)
    }

    fun <T : Activity> follow(from: Activity, type: Class<T>): T {
        val intent = shadowOf(from).nextStartedActivity
        check(intent?.component?.className == type.name) { "expected ${type.simpleName}, got $intent" }
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    fun waitUntil(condition: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("condition not reached")
    }

    /** Lays the list out tall enough for every row to be bound and returns the texts shown. */
    fun texts(recyclerView: RecyclerView): List<String> {
        shadowOf(Looper.getMainLooper()).idle()
        recyclerView.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY)
        )
        recyclerView.layout(0, 0, 1080, 20000)
        // The cast selects the View overload. Without it, this call would resolve to itself and
        // recurse without end.
        return texts(recyclerView as View)
    }

    /**
     * A TextView, including subclasses such as Button, gives its own text. A ViewGroup gives its
     * children's texts depth-first, and any other view gives nothing.
     */
    fun texts(view: View): List<String> = when {
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun session(id: String) = runBlocking { Injection.provideWorkoutSessionRepository().getWorkoutSession(id) }
}
