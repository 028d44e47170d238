/*
 * Tests the timer dialog's number pad, whose Compose buttons are pressed through their semantics
 * click action. The first test types a rest time for an exercise and waits until every set of that
 * exercise stores it. The second types a set duration, starts its countdown and adds 15 s. It then
 * pauses the activity so TimerService takes over. The test builds that service from its start
 * intent and follows its notification and bell on the main looper's clock.
 */
package com.ralnevik.workoutapp.timer

import android.Manifest
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.os.Looper
import android.view.View
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performSemanticsAction
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.ralnevik.workoutapp.R
import com.ralnevik.workoutapp.common.domain.model.MeasurementUnit
import com.ralnevik.workoutapp.workoutsession.SessionScreens
import com.ralnevik.workoutapp.workoutsession.SessionScreens.rows
import com.ralnevik.workoutapp.workoutsession.SessionScreens.session
import com.ralnevik.workoutapp.workoutsession.SessionScreens.waitUntil
import com.ralnevik.workoutapp.workoutsession.WorkoutSessionActivity
import com.ralnevik.workoutapp.workoutsessiondetail.WorkoutSessionDetailActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import unnamed.Injection
import unnamed.TimerFragment
import java.time.Duration

/** J16: the timer dialog sets a rest time and a set's duration, and counts a set down in the timer service. */
@RunWith(RobolectricTestRunner::class)
class TimerDialogTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()

    /** Clicks the dialog's buttons through their click action (the pad does not fit Robolectric's small screen). */
    private fun press(vararg labels: String) = labels.forEach {
        // The node must carry both the text and a click action; a label with no match or several
        // matches fails.
        compose.onNode(hasText(it) and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)
    }

    @Before
    fun bellPlays() = ShadowMediaPlayer.setMediaInfoProvider { _: DataSource -> ShadowMediaPlayer.MediaInfo(600, 0) }

    private fun Notification.text() = extras.getCharSequence(Notification.EXTRA_TEXT).toString()

    @Test
    fun restTimeOfAnExerciseIsTypedOnThePad() {
        val overview = SessionScreens.startSessionFromWorkout(SessionScreens.startApp())
        val list = overview.findViewById<RecyclerView>(R.id.workout_session_detail_recycler_view)!!
        waitUntil { list.adapter!!.itemCount > 0 }
        rows(list)[0].performClick()
        val logging = SessionScreens.follow(overview, WorkoutSessionActivity::class.java)
        val sets = logging.findViewById<RecyclerView>(R.id.workout_session_exercise_recycler_view)!!
        waitUntil { rows(sets).any { it.findViewById<View>(R.id.exercise_image_view) != null } }

        // Tapping the exercise image opens the rest-time pad.
        rows(sets).first { it.findViewById<View>(R.id.exercise_image_view) != null }.findViewById<View>(R.id.exercise_image_view)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Typing 4 and 5 then OK enters a rest time of 45.
        press("4", "5", app.getString(android.R.string.ok))
        val exerciseId = logging.intent.getStringExtra("EXERCISE")
        // The rest time is applied to every set of the exercise named by the logging screen's
        // "EXERCISE" extra.
        waitUntil { session(overview.workoutSession)!!.workoutSessionExercises.single { it.id == exerciseId }.workoutSessionSets.all { it.restTime == 45 } }
    }

    @Test
    fun durationSetCountsDownInTheTimerServiceWhichPostsTheFinish() {
        // Granted so the service can post its notification.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val main = SessionScreens.startApp()
        val sessionId = runBlocking {
            Injection.provideAddWorkoutSessionFromWorkoutUseCase().execute("052aee56-afb3-50d5-9b62-cb1a20994160", MeasurementUnit.KILOMETRES, MeasurementUnit.KILOGRAMS)!!
        }
        WorkoutSessionDetailActivity.launchForSession(main, sessionId)
        val overview = SessionScreens.follow(main, WorkoutSessionDetailActivity::class.java)
        val list = overview.findViewById<RecyclerView>(R.id.workout_session_detail_recycler_view)!!
        waitUntil { list.adapter!!.itemCount > 0 }
        rows(list)[0].performClick()
        // Kept as a controller so the activity can be paused later.
        val logging = Robolectric.buildActivity(WorkoutSessionActivity::class.java, shadowOf(overview).nextStartedActivity).setup()
        val sets = logging.get().findViewById<RecyclerView>(R.id.workout_session_exercise_recycler_view)!!
        // Rows are fetched again on every call, since the list may rebind them.
        fun firstSet() = rows(sets).first { it.findViewById<View>(R.id.start_timer_image_view) != null }
        waitUntil { rows(sets).any { it.findViewById<View>(R.id.start_timer_image_view) != null } }

        // the set's duration typed on the pad: 30 s
        firstSet().findViewById<View>(R.id.duration_value_text_view)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        press("3", "0", app.getString(android.R.string.ok))
        // Typing 30 is stored as 30,000 ms on the first set of the lowest-position exercise.
        waitUntil { session(sessionId)!!.workoutSessionExercises.minBy { it.position }.workoutSessionSets.minBy { it.set }.duration == 30_000L }

        // its countdown: three seconds to get ready, then the set's 30 s, with 15 s added
        firstSet().findViewById<View>(R.id.start_timer_image_view)!!.performClick()
        // 3.5 s covers the three-second get-ready phase, after which the timer dialog is showing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500))
        assertTrue(logging.get().supportFragmentManager.findFragmentByTag("TIMER_FRAGMENT") is TimerFragment)
        // Adding 15 s makes the set's countdown 30 + 15 = 45 s.
        press("+15 s")

        // the app goes to the background: the timer service takes the countdown and posts it
        logging.pause()
        // Started services are drained in order until the one for TimerService appears; other
        // started services are skipped.
        val intent = generateSequence { shadowOf(app).nextStartedService }.first { it.component!!.className == TimerService::class.java.name }
        // Robolectric does not run started services, so the service is built from its intent and
        // given one start command.
        val service = Robolectric.buildService(TimerService::class.java, intent).create().startCommand(0, 1).get()
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        assertEquals(app.getString(R.string.timer), notifications.getNotification(4).extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        // The first posted text is the full 45 s.
        assertEquals("00:45", notifications.getNotification(4).text())
        // The service counts down on the main looper's clock, so idling for a given time moves the
        // notification text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(9500))
        assertEquals("00:35", notifications.getNotification(4).text())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(37))
        // The further 37 s run past the remaining time, so the text switches to finished and the
        // 600 ms bell plays to completion.
        assertEquals(app.getString(R.string.finished), notifications.getNotification(4).text())
        assertEquals(ShadowMediaPlayer.State.PLAYBACK_COMPLETED, shadowOf(service.mediaPlayer).state)
    }
}
