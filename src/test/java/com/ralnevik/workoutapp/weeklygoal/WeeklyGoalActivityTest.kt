package com.ralnevik.workoutapp.weeklygoal

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import com.ralnevik.workoutapp.main.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.Injection
import unnamed.WeeklyGoalViewModel

@RunWith(RobolectricTestRunner::class)
class WeeklyGoalActivityTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun weeklyGoalScreenGetsItsViewModelFromTheGraphAndSavesTheGoal() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        WeeklyGoalActivity.launcher.start(main)
        val intent = shadowOf(main).nextStartedActivity

        ActivityScenario.launch<WeeklyGoalActivity>(intent).use { scenario ->
            // hiltViewModel() in WeeklyGoalScreen: the activity's factory is the graph's.
            scenario.onActivity { assertNotNull(ViewModelProvider(it)[WeeklyGoalViewModel::class.java]) }

            compose.onNodeWithText("2 days per week").performClick()
            compose.onNodeWithText("Set goal").performClick()
            compose.waitUntil(5_000) { runBlocking { Injection.provideWeeklyGoalRepository().getWeeklyGoal() } == 2 }
            assertEquals(2, runBlocking { Injection.provideWeeklyGoalRepository().getWeeklyGoal() })
        }
    }
}
