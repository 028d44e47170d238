package com.ralnevik.workoutapp.premium

import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.ralnevik.workoutapp.exercisedetail.ExerciseSummaryTest
import com.ralnevik.workoutapp.main.MainActivity
import com.revenuecat.purchases.Purchases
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
import org.robolectric.android.controller.ActivityController
import unnamed.Injection
import unnamed.PremiumEntryPoint

@RunWith(RobolectricTestRunner::class)
class PremiumTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val settings = Injection.provideSettingsRepository(ApplicationProvider.getApplicationContext())

    @After
    fun declinePaymentsAgain() = Purchases.setPaymentsAuthorizedForTesting(false)

    private fun openPaywall(intent: Intent): ActivityController<PremiumActivity> {
        val paywall = Robolectric.buildActivity(PremiumActivity::class.java, intent).setup()
        compose.waitForIdle()
        return paywall
    }

    private fun started(from: android.app.Activity): Intent = shadowOf(from).nextStartedActivity

    @Test
    fun paywallFromTheNotesGateOffersThreeOptionsAndAPurchaseEndsUnpaid() {
        val detail = ExerciseSummaryTest.openDetail("Barbell Bench Press")
        ExerciseSummaryTest.clickViewNotes(detail)
        openPaywall(started(detail))

        compose.onNodeWithText("Yearly: \$29.99 (save 50%)").assertExists()
        compose.onNodeWithText("6 months free compared with paying monthly").assertExists()
        compose.onNodeWithText("\$59.88 / year").assertExists()
        compose.onNodeWithText("\$59.99 once").assertExists()
        compose.onNodeWithText("Monthly").performClick()
        compose.waitForIdle()

        assertFalse(settings.isPremium)
        compose.onNodeWithText("Subscribe yearly").assertExists()
        ExerciseSummaryTest.clickViewNotes(detail)
        assertEquals(PremiumActivity::class.java.name, started(detail).component!!.className)
    }

    @Test
    fun aPaidYearlyPurchaseMakesTheUserPremiumAndClosesWhenAsked() {
        Purchases.setPaymentsAuthorizedForTesting(true)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        PremiumActivity.startWithArgs(main, PremiumEntryPoint.BUILD_WORKOUTS, true)
        val paywall = openPaywall(started(main)).get()

        compose.onNodeWithText("Subscribe yearly").performClick()
        compose.waitForIdle()

        assertTrue(settings.isPremium)
        assertTrue(paywall.isFinishing)
    }

    @Test
    fun closingRoutesByEntryPoint() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        PremiumActivity.start(main)
        val plain = openPaywall(started(main))
        compose.onNodeWithContentDescription("Close").performClick()
        assertTrue(plain.get().isFinishing)
        plain.destroy()

        PremiumActivity.startWithArgs(main, PremiumEntryPoint.BUILD_WORKOUTS, false)
        val buildWorkouts = openPaywall(started(main)).get()
        compose.onNodeWithContentDescription("Close").performClick()
        val next = started(buildWorkouts)
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertTrue(next.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0)
    }
}
