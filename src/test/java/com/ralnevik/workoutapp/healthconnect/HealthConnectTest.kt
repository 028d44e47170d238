/*
 * Robolectric and Compose tests of the Health Connect connection set up from settings. connect
 * opens HealthConnectActivity from the settings entry and clicks its Compose button. It then sets
 * the given permissions as granted on HealthConnectProvider and returns a platform-style
 * permission result that lists every requested permission, each marked granted or denied.
 * HealthConnectProvider holds the records the app writes and is reset before each test. With every
 * permission granted, the app is marked connected and writes both stored and later-finished
 * sessions. With only one permission granted, it stays disconnected and writes nothing.
 */
package com.ralnevik.workoutapp.healthconnect

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.health.connect.client.records.ExerciseSessionRecord
import androidx.test.core.app.ApplicationProvider
import com.ralnevik.workoutapp.settings.FinishedSessions
import com.ralnevik.workoutapp.settings.SettingsTest
import com.ralnevik.workoutapp.workoutsession.SessionScreens
import healthconnectprovider.HealthConnectProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.HealthPermissions
import unnamed.Injection

/** J37: connect Health Connect from settings; the workouts are then written through its client. */
@RunWith(RobolectricTestRunner::class)
class HealthConnectTest {

    /**
     * The rule is created empty because Robolectric builds the activity, which sets its own
     * Compose content. The rule is used only to wait for idle and to find nodes.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Read after connect to see whether the connection was recorded.
     */
    private val settings = Injection.provideSettingsRepository(ApplicationProvider.getApplicationContext())

    @Before
    fun freshProvider() = HealthConnectProvider.reset()

    /** Opens Health Connect from settings, asks for the permissions and answers with these granted. */
    private fun connect(granted: Set<String>): HealthConnectActivity {
        val intent = SettingsTest.click(SettingsTest.openSettings(), "CONNECT_TO_HEALTH_CONNECT")
        val screen = Robolectric.buildActivity(HealthConnectActivity::class.java, intent).setup().get()
        // Waits for the first composition, so the button can be found.
        compose.waitForIdle()
        compose.onNodeWithText("Connect to Health Connect").performClick()
        compose.waitForIdle()
        val request = shadowOf(screen).nextStartedActivity
        // The grants on the provider are set before the result is delivered, so both say the same
        // thing when the activity reacts.
        HealthConnectProvider.get().grantPermissions(granted)
        val asked = HealthPermissions.getAll().toTypedArray()
        // On Android 14+ the request is the platform's permission request, answered with its extras.
        val answer = Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked)
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS",
                asked.map { if (it in granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED }.toIntArray())
        // Every requested permission gets a result: granted if it is in granted, denied otherwise.
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, answer)
        compose.waitForIdle()
        return screen
    }

    @Test
    fun grantingConnectsWritesTheStoredWorkoutsAndFinishedOnesFollow() {
        FinishedSessions.add("s1", "Push day", 1_700_000_000_000L, 45)
        connect(HealthPermissions.getAll())
        // Records are written after the result arrives, so the test polls for the first one.
        SessionScreens.waitUntil { HealthConnectProvider.get().records.isNotEmpty() }
        assertTrue(settings.isConnectedToHealthConnect)
        compose.onNodeWithText("Manage Health Connect").assertExists()
        // The stored session is written as a single ExerciseSessionRecord titled with the
        // session's name.
        assertEquals("Push day", (HealthConnectProvider.get().records.single() as ExerciseSessionRecord).title)

        val overview = SessionScreens.startSessionFromWorkout(SessionScreens.startApp())
        overview.findViewById<android.view.View>(com.ralnevik.workoutapp.R.id.finish_workout_button)!!.performClick()
        SessionScreens.waitUntil { HealthConnectProvider.get().records.size == 2 }
        // The record's clientRecordId carries the finished session's id, the same value as
        // overview.workoutSession.
        assertEquals(overview.workoutSession, HealthConnectProvider.get().records[1].metadata.clientRecordId)
    }

    @Test
    fun aPartialGrantLeavesItDisconnectedAndWritesNothing() {
        FinishedSessions.add("s1", "Push day", 1_700_000_000_000L, 45)
        // Only the first of the requested permissions is granted.
        connect(setOf(HealthPermissions.getAll().first()))
        assertFalse(settings.isConnectedToHealthConnect)
        assertTrue(HealthConnectProvider.get().records.isEmpty())
        // The connect button is still shown, so the screen did not switch to its manage state.
        compose.onNodeWithText("Connect to Health Connect").assertExists()
    }
}
