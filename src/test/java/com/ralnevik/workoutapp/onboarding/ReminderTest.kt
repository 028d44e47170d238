/*
 * Walks onboarding from the objective screen through the weekly goal to reminders, picks today and
 * tomorrow at 7 AM, and reaches unit selection. It then checks the stored Reminder, the one daily
 * alarm and the notification that alarm posts. Robolectric builds each screen from the intent the
 * previous screen started, and the Compose rule finds nodes on whichever screen is showing.
 */
package com.ralnevik.workoutapp.onboarding

import android.Manifest
import android.app.AlarmManager
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onLast
import androidx.test.core.app.ApplicationProvider
import com.ralnevik.workoutapp.common.data.local.model.Reminder
import com.ralnevik.workoutapp.onboarding.reminder.ReminderActivity
import com.ralnevik.workoutapp.unitselection.UnitSelectionActivity
import com.ralnevik.workoutapp.weeklygoal.WeeklyGoalActivity
import io.realm.Realm
import java.util.Calendar
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ReminderTest {

    /**
     * The rule is empty because Robolectric, not the rule, launches the activities.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun aReminderForTwoDaysAtAPickedTimeIsScheduledAndPostsItsNotification() {
        // Granting the permission lets the reminder flow continue and the notification be posted.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val objective = Onboarding.toObjective()
        compose.onNodeWithText("Build my own workouts").performClick()
        val goal = Robolectric.buildActivity(WeeklyGoalActivity::class.java, shadowOf(objective).nextStartedActivity).setup()
        compose.onNodeWithText("Next").performClick()
        // Next starts the following screen asynchronously, so the test waits up to 5 seconds for
        // the intent.
        compose.waitUntil(5_000) { shadowOf(goal.get()).peekNextStartedActivity() != null }
        val reminders = Robolectric.buildActivity(ReminderActivity::class.java, shadowOf(goal.get()).nextStartedActivity).setup().get()
        // Tearing down the goal screen leaves only the reminder screen's content, so text such as
        // Next matches a single node.
        goal.pause().stop().destroy()

        compose.onNodeWithText("Set reminders").performClick()
        compose.waitForIdle()
        val today = Calendar.getInstance()
        val tomorrow = (today.clone() as Calendar).apply { add(Calendar.DAY_OF_MONTH, 1) }
        // Picking today and tomorrow covers a week wrap. When today is Saturday, tomorrow is
        // Sunday.
        compose.onNodeWithText(dayName(today)).performClick()
        compose.onNodeWithText(dayName(tomorrow)).performClick()
        compose.onNodeWithText("Next").performClick()
        compose.waitForIdle()
        // At 6 and 18 o'clock the picker opens on 7, and its hour field carries that label too; the dial's comes last.
        compose.onAllNodesWithContentDescription("7 o'clock").onLast().performClick()
        compose.onNodeWithText("AM").performClick()
        compose.onNodeWithText("Next").performClick()
        compose.waitUntil(5_000) { shadowOf(reminders).peekNextStartedActivity() != null }
        assertEquals(UnitSelectionActivity::class.java.name, shadowOf(reminders).nextStartedActivity.component!!.className)

        val stored = Realm.getDefaultInstance().use { it.copyFromRealm(it.where(Reminder::class.java).findAll()) }
        assertEquals(1, stored.size)
        assertEquals(7, stored[0].hourOfDay)
        val days = stored[0].run { listOf(isSunday, isMonday, isTuesday, isWednesday, isThursday, isFriday, isSaturday) }
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday. Minus 1, it indexes the
        // Sunday-first flag list, so Saturday and Sunday give [0, 6], which is compared with the
        // indices of the set flags.
        assertEquals(listOf(today, tomorrow).map { it.get(Calendar.DAY_OF_WEEK) - 1 }.sorted(), days.indices.filter { days[it] })
        // single() requires exactly one alarm for both days, repeating every day.
        val alarm = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager).scheduledAlarms.single()
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval)
        val at = Calendar.getInstance().apply { timeInMillis = alarm.triggerAtTime }
        // Only the hour of the trigger time is checked.
        assertEquals(stored[0].hourOfDay, at.get(Calendar.HOUR_OF_DAY))

        // Sending the PendingIntent stands in for the alarm going off. Idling the main looper runs
        // what it triggers, so the notification is posted before the check.
        alarm.operation!!.send()
        ShadowLooper.idleMainLooper()
        val posted = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications
        assertEquals(1, posted.size)
        assertEquals("Workout reminder", shadowOf(posted[0]).contentTitle)
    }

    /**
     * US English long names, such as Monday, match the day labels the test clicks.
     */
    private fun dayName(day: Calendar) = day.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.US)!!
}
