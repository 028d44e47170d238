/*
 * Robolectric tests of the Google Fit connection set up from settings. connect opens
 * GoogleFitActivity through the settings entry, clicks connect, and answers the sign-in intent
 * with RESULT_OK, after which the activity finishes. FitnessStore collects what the app sends and
 * is reset before each test, so sessions and data sets from one test do not carry into the next.
 * The tests check that stored sessions are sent on connecting, that a session finished later
 * follows them, and that a weight log is sent only after connecting, in kilograms.
 */
package com.ralnevik.workoutapp.googlefit

import android.app.Activity
import android.os.Looper
import android.view.View
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.fitness.FitnessStore
import com.ralnevik.workoutapp.R
import com.ralnevik.workoutapp.common.data.local.model.Measurement
import com.ralnevik.workoutapp.common.data.local.model.MeasurementLog
import com.ralnevik.workoutapp.settings.FinishedSessions
import com.ralnevik.workoutapp.settings.SettingsTest
import com.ralnevik.workoutapp.workoutsession.SessionScreens
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.Injection

/** J36: connect Google Fit from settings; finished sessions then go to Google Fit (its stand-in). */
@RunWith(RobolectricTestRunner::class)
class GoogleFitTest {

    @Before
    fun freshAccount() = FitnessStore.reset()

    private fun connect() {
        val settings = SettingsTest.openSettings()
        val fit = Robolectric.buildActivity(GoogleFitActivity::class.java, SettingsTest.click(settings, "CONNECT_TO_GOOGLE_FIT")).setup().get()
        fit.findViewById<View>(R.id.connect_button)!!.performClick()
        // The sign-in request is recorded rather than run, and receiveResult plays the user's
        // consent back to the activity.
        val consent = shadowOf(fit).nextStartedActivity
        assertEquals(GoogleSignIn.ACTION_SIGN_IN, consent.action)
        shadowOf(fit).receiveResult(consent, Activity.RESULT_OK, null)
        assertTrue(fit.isFinishing)
    }

    @Test
    fun connectingSendsTheStoredSessionsAndFinishedOnesFollow() {
        FinishedSessions.add("s1", "Push day", 1_700_000_000_000L, 45)
        connect()
        // Connecting sends the finished session that was already stored.
        assertEquals(listOf("Push day"), FitnessStore.get().sessions.map { it.name })

        val overview = SessionScreens.startSessionFromWorkout(SessionScreens.startApp())
        overview.findViewById<View>(R.id.finish_workout_button)!!.performClick()
        // The session finished here does not reach the store at once, so the test polls until a
        // second session is there.
        SessionScreens.waitUntil { FitnessStore.get().sessions.size == 2 }
        assertEquals(overview.workoutSession, FitnessStore.get().sessions[1].identifier)
    }

    @Test
    fun nothingIsSentBeforeConnectingAndAWeightGoesInKilograms() {
        val weight = Realm.getDefaultInstance().use { realm ->
            realm.copyFromRealm(realm.where(Measurement::class.java).equalTo(Measurement.NAME, "Weight").findFirst()!!)
        }
        val log = MeasurementLog().apply { id = "log"; measurement = weight; value = 220f; date = 1_700_000_000_000L
            measurementUnit = com.ralnevik.workoutapp.common.domain.model.MeasurementUnit.POUNDS }
        // Before connecting, a saved log produces no data set.
        Injection.provideMeasurementLogObserver().onMeasurementLogSaved(log)
        assertTrue(FitnessStore.get().dataSets.isEmpty())

        connect()
        Injection.provideMeasurementLogObserver().onMeasurementLogSaved(log)
        // Drains the main looper, so work the observer posted there runs before the store is read.
        shadowOf(Looper.getMainLooper()).idle()
        val point = FitnessStore.get().dataSets.single().dataPoints.single()
        // 220 lb × 0.45359237 ≈ 99.79 kg, compared within 0.01.
        assertEquals(99.79f, point.getFloatValue(com.google.android.gms.fitness.data.Field.FIELD_WEIGHT), 0.01f)
    }
}
