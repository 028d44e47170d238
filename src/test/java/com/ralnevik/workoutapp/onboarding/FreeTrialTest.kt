/*
 * Drives a fresh install through the onboarding to the free-trial offer and then through the
 * paywall twice. It checks that the reminder work tagged free_trial_expiry is enqueued only after
 * a payment goes through, and that its worker posts the expected notification. The Onboarding
 * helper opens the screens up to unit selection, and each intent started after that is followed by
 * hand. Payment authorization is a switch that outlives the test, so the @After hook turns it off
 * again. The worker is run directly with hand-built parameters instead of waiting out its delay.
 */
package com.ralnevik.workoutapp.onboarding

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import androidx.work.Data
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.futures.SettableFuture
import com.ralnevik.workoutapp.R
import com.ralnevik.workoutapp.freetrial.FreeTrialActivity
import com.ralnevik.workoutapp.freetrial.FreeTrialReminderWorker
import com.ralnevik.workoutapp.premium.PremiumActivity
import com.revenuecat.purchases.Purchases
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlin.coroutines.EmptyCoroutineContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import unnamed.Injection

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class FreeTrialTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Every check here hangs off this one application context: the granted permission,
     * WorkManager, the settings repository and the notification shadow.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Runs even when the test fails, so the authorization switched on below never carries into a
     * later test.
     */
    @After
    fun declinePaymentsAgain() = Purchases.setPaymentsAuthorizedForTesting(false)

    @Test
    fun theTrialReminderIsSetOnlyOnceTheTrialIsBoughtAndItsWorkerPostsItsNotification() {
        // Starts the androidx.startup provider so its initializers have run before WorkManager is
        // asked for work below.
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        // Granted before any screen opens, so the permission the trial flow asks for is already
        // given and the worker can post its notification.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Walks the tour, objective, a 3-day weekly goal and the reminders screen; only unit
        // selection is left open.
        val units = Onboarding.toUnitSelection(compose, goal = 3)
        compose.onNodeWithText("Next").performClick()
        // The next screen is started after the click returns, so this polls for up to 5 s for a
        // started intent.
        compose.waitUntil(5_000) { shadowOf(units).peekNextStartedActivity() != null }
        // The user is not premium, so unit selection hands over to the free-trial offer, and
        // follow checks that class.
        val trial = Onboarding.follow(units, FreeTrialActivity::class.java)

        // Two Continue presses are needed before the offer has started the paywall that is built
        // below.
        compose.onNodeWithText("Continue").performClick()
        compose.onNodeWithText("Continue").performClick()
        ShadowLooper.idleMainLooper() // the permission's answer is posted
        // The trial is bought on the paywall; until then nothing is granted and no reminder is set.
        Robolectric.buildActivity(PremiumActivity::class.java, shadowOf(trial).nextStartedActivity).setup()
        // First attempt with payments still declined: premium must stay false and no
        // free_trial_expiry work may exist yet.
        compose.onNodeWithText("Subscribe yearly").performClick()
        compose.waitForIdle()
        assertFalse(Injection.provideSettingsRepository(app).isPremium())
        assertTrue(WorkManager.getInstance(app).getWorkInfosByTag("free_trial_expiry").get().isEmpty())
        // Only now do payments go through, so the second press completes the trial purchase.
        Purchases.setPaymentsAuthorizedForTesting(true)
        compose.onNodeWithText("Subscribe yearly").performClick()
        compose.waitForIdle()

        // single() also proves the reminder was enqueued exactly once.
        val reminder = WorkManager.getInstance(app).getWorkInfosByTag("free_trial_expiry").get().single()
        assertEquals(WorkInfo.State.ENQUEUED, reminder.state)
        // The reminder waits 5 days after the purchase: 5 × 86,400,000 = 432,000,000 ms.
        assertEquals(TimeUnit.DAYS.toMillis(5), reminder.initialDelayMillis)

        val workManager = WorkManagerImpl.getInstance(app)
        // The parameters reuse the enqueued request's id and tags and WorkManager's own task
        // executor and worker factory. The progress and foreground updaters only return fresh,
        // unset futures.
        val params = WorkerParameters(reminder.id, Data.EMPTY, reminder.tags, WorkerParameters.RuntimeExtras(), 0, 0,
            Executors.newSingleThreadExecutor(), EmptyCoroutineContext, workManager.workTaskExecutor,
            workManager.configuration.workerFactory, { _, _, _ -> SettableFuture.create() }, { _, _, _ -> SettableFuture.create() })
        // doWork runs on the test thread and skips the five-day delay; its result is ignored, and
        // only the posted notification is checked.
        FreeTrialReminderWorker(app, params).doWork()
        val posted = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications
        assertEquals(1, posted.size)
        // Exactly one notification was posted, and its text must equal the
        // free_trial_expiring_notification_body string resource.
        assertEquals(app.getString(R.string.free_trial_expiring_notification_body), shadowOf(posted[0]).contentText)
    }
}
