/*
 * Checks that a finished session can be shared as a PNG picture of its card. The summary's share
 * button opens the share screen, which lists the session before anything is sent. The share button
 * there then launches a chooser around an ACTION_SEND intent, and the test checks the image file
 * the intent points to.
 */
package com.ralnevik.workoutapp.workoutsessionsummary

import android.content.Intent
import android.net.Uri
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.ralnevik.workoutapp.R
import com.ralnevik.workoutapp.shareworkoutsession.ShareWorkoutSessionActivity
import com.ralnevik.workoutapp.workoutsessionsummary.AfterSession.follow
import com.ralnevik.workoutapp.workoutsessionsummary.AfterSession.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** J18: a finished session shared as a picture of its card. */
@RunWith(RobolectricTestRunner::class)
class ShareWorkoutSessionTest {

    @Test
    fun shareSendsThePictureOfTheSessionCard() {
        val main = AfterSession.startApp()
        val sessionId = AfterSession.loggedSession()
        val summary = AfterSession.finishInOverview(main, sessionId)
        summary.findViewById<Button>(R.id.share_workout_button)!!.performClick()
        // follow hands back the activity that summary started, so share is the live share screen.
        val share = follow(summary, ShareWorkoutSessionActivity::class.java)

        val shown = texts(share.findViewById<RecyclerView>(R.id.share_workout_session_recycler_view)!!)
        val first = AfterSession.session(sessionId)!!.workoutSessionExercises[0].exercise!!.name
        // The card must show the workout name, the session's first exercise name and the text "1";
        // the whole list is printed if the check fails.
        assertTrue(shown.toString(), shown.containsAll(listOf("Full Body B", first, "1")))

        share.findViewById<Button>(R.id.share_button)!!.performClick()
        // Robolectric records started activities instead of running them, so the chooser intent
        // can be read back here.
        val chooser = shadowOf(share).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("image/png", send.type)
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The stream is a file provider URI whose path, shared/workout_session.png, matches the
        // file checked next under the cache directory.
        assertEquals("content://com.ralnevik.workoutapp.fileprovider/shared/workout_session.png", uri.toString())
        // A length above zero shows the picture was actually written before the intent was sent.
        assertTrue(File(share.cacheDir, "shared/workout_session.png").length() > 0)
    }
}
