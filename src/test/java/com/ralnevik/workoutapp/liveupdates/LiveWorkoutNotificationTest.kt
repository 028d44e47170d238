/*
 * Follows a session from the workout overview through logging one set, checking at each step the
 * notification that WorkoutSessionLiveUpdatesService posts. Robolectric does not run started
 * services by itself, so the service intent sent by the overview is turned into a real service
 * here. The notification is then read from the shadow NotificationManager by its id. A set row in
 * the logging screen is filled in and completed, and the main looper's clock is moved past the
 * rest so the service's timer fires and its media player plays.
 */
package com.ralnevik.workoutapp.liveupdates

import android.Manifest
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.ralnevik.workoutapp.R
import com.ralnevik.workoutapp.customviews.NumberPicker
import com.ralnevik.workoutapp.workoutsession.SessionScreens
import com.ralnevik.workoutapp.workoutsession.SessionScreens.rows
import com.ralnevik.workoutapp.workoutsession.SessionScreens.session
import com.ralnevik.workoutapp.workoutsession.SessionScreens.waitUntil
import com.ralnevik.workoutapp.workoutsession.WorkoutSessionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.time.Duration

/** J17: the live notification of a running session shows the next set, the rest after a completed set, then the bell. */
@RunWith(RobolectricTestRunner::class)
class LiveWorkoutNotificationTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    private fun Notification.title() = extras.getCharSequence(Notification.EXTRA_TITLE).toString()
    private fun Notification.text() = extras.getCharSequence(Notification.EXTRA_TEXT).toString()

    @Test
    fun nextSetThenTheRestCountdownThenTheBell() {
        // Every media source reports a 600 ms duration, so the shadow player can prepare and
        // complete playback.
        ShadowMediaPlayer.setMediaInfoProvider { _: DataSource -> ShadowMediaPlayer.MediaInfo(600, 0) }
        // Granting POST_NOTIFICATIONS lets the service post its notification on API levels that
        // require the permission.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val overview = SessionScreens.startSessionFromWorkout(SessionScreens.startApp())
        val sessionId = overview.workoutSession

        // the overview starts the service for its session; the notification names the first set
        val intent = shadowOf(app).nextStartedService
        assertEquals(sessionId, intent.getStringExtra("WORKOUT_SESSION"))
        // startCommand(0, 1) delivers the overview's intent with flags 0 and start id 1.
        val service = Robolectric.buildService(WorkoutSessionLiveUpdatesService::class.java, intent).create().startCommand(0, 1).get()
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // Reads the notification afresh on each call, because its content changes under the same
        // id as the session moves on.
        fun shown() = notifications.getNotification(6)
        assertEquals("Barbell Back Squat \u00b7 Set 1", shown().title())

        // a completed set starts its 90 s rest; the notification counts it down before the next set
        val list = overview.findViewById<RecyclerView>(R.id.workout_session_detail_recycler_view)!!
        waitUntil { list.adapter!!.itemCount > 0 }
        // The first row opens the logging screen for the first exercise.
        rows(list)[0].performClick()
        val logging = SessionScreens.follow(overview, WorkoutSessionActivity::class.java)
        val sets = logging.findViewById<RecyclerView>(R.id.workout_session_exercise_recycler_view)!!
        // Only rows with a complete button count as set rows, so other rows are filtered out.
        fun setRows() = rows(sets).filter { it.findViewById<View>(R.id.complete_set_button) != null }
        waitUntil { setRows().isNotEmpty() }
        // Typing weight 60 and reps 10 gives the values that later show as 60 kg x 10 reps.
        setRows()[0].findViewById<NumberPicker>(R.id.weight_number_picker)!!.editText.setText("60")
        setRows()[0].findViewById<NumberPicker>(R.id.reps_number_picker)!!.editText.setText("10")
        setRows()[0].findViewById<View>(R.id.complete_set_button)!!.performClick()
        // The title moves to set 2 once set 1 is done, and the rest start is stored on the
        // session.
        waitUntil { shown().text().startsWith("Rest ") }
        assertEquals("Barbell Back Squat \u00b7 Set 2", shown().title())
        assertTrue(session(sessionId)!!.restStartDate != null)

        // 90 s later on the main looper's clock the rest is over: the bell rings, the next set's values show
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(91))
        assertEquals(ShadowMediaPlayer.State.PLAYBACK_COMPLETED, shadowOf(service.mediaPlayer).state)
        assertEquals("Barbell Back Squat \u00b7 Set 2", shown().title())
        assertEquals("60 kg x 10 reps", shown().text())
    }
}
