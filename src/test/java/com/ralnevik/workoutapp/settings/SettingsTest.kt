package com.ralnevik.workoutapp.settings

import android.content.Intent
import android.os.Looper
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.SwitchPreferenceCompat
import androidx.test.core.app.ApplicationProvider
import com.ralnevik.workoutapp.about.AboutActivity
import com.ralnevik.workoutapp.backupdata.BackupDataActivity
import com.ralnevik.workoutapp.common.data.local.model.UserPreferences
import com.ralnevik.workoutapp.common.domain.model.MeasurementUnit
import com.ralnevik.workoutapp.exportdata.ExportDataActivity
import com.ralnevik.workoutapp.googlefit.GoogleFitActivity
import com.ralnevik.workoutapp.healthconnect.HealthConnectActivity
import com.ralnevik.workoutapp.main.MainActivity
import com.ralnevik.workoutapp.premium.PremiumActivity
import com.ralnevik.workoutapp.reminders.RemindersActivity
import com.ralnevik.workoutapp.weeklygoal.WeeklyGoalActivity
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.Injection
import unnamed.SettingsFragment2
import unnamed.TimerFragment

/** J34: the settings screen, opened the way Home's menu opens it (SettingsActivity.start). */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    companion object {
        fun openSettings(): SettingsActivity {
            val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            SettingsActivity.start(main)
            val intent = shadowOf(main).nextStartedActivity
            return Robolectric.buildActivity(SettingsActivity::class.java, intent).setup().get()
        }

        fun fragment(settings: SettingsActivity) =
            settings.supportFragmentManager.findFragmentById(com.ralnevik.workoutapp.R.id.content_frame) as SettingsFragment2

        /** Clicks the entry and returns the intent it started. */
        fun click(settings: SettingsActivity, key: String): Intent? {
            fragment(settings).findPreference<Preference>(key)!!.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            return shadowOf(settings).nextStartedActivity
        }

        private fun userPreferences(): UserPreferences {
            val realm = Realm.getDefaultInstance()
            return realm.copyFromRealm(realm.where(UserPreferences::class.java).findFirst()!!).also { realm.close() }
        }
    }

    @Test
    fun eachEntryOpensItsScreenOrIntent() {
        val settings = openSettings()
        val screens = mapOf(
            "GO_PREMIUM" to PremiumActivity::class.java, "WEEKLY_GOAL" to WeeklyGoalActivity::class.java,
            "VIEW_REMINDERS" to RemindersActivity::class.java, "EXPORT_DATA" to ExportDataActivity::class.java,
            "BACKUP_AND_RESTORE" to BackupDataActivity::class.java, "CONNECT_TO_HEALTH_CONNECT" to HealthConnectActivity::class.java,
            "CONNECT_TO_GOOGLE_FIT" to GoogleFitActivity::class.java, "ABOUT_THE_DEVELOPER" to AboutActivity::class.java,
        )
        screens.forEach { (key, screen) -> assertEquals(key, screen.name, click(settings, key)!!.component!!.className) }

        val share = click(settings, "SHARE_APP")!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains("details?id=" + settings.packageName))
        listOf("RATE_APP", "APPLE_APP_STORE", "INSTAGRAM", "REDDIT", "FACEBOOK").forEach { key ->
            assertEquals(key, Intent.ACTION_VIEW, click(settings, key)!!.action)
        }
    }

    @Test
    fun aDefaultRestTimeIsStoredWhereTheTimerReadsItAndCoachTipsToggle() {
        val settings = openSettings()
        val fragment = fragment(settings)
        assertEquals("1:00", fragment.findPreference<Preference>("DEFAULT_REST_TIME")!!.summary.toString())

        click(settings, "DEFAULT_REST_TIME")
        val timer = fragment.childFragmentManager.findFragmentByTag("TIMER_FRAGMENT") as TimerFragment
        assertEquals(60_000L, timer.requireArguments().getLong("DURATION"))
        timer.listener!!.onDurationSelected(95_500L)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(95, userPreferences().defaultRestTime)
        assertEquals("1:35", fragment.findPreference<Preference>("DEFAULT_REST_TIME")!!.summary.toString())

        val coachTips = fragment.findPreference<SwitchPreferenceCompat>("SHOW_COACH_TIPS")!!
        assertEquals(userPreferences().showCoachTips(), coachTips.isChecked)
        coachTips.performClick()
        assertEquals(coachTips.isChecked, userPreferences().showCoachTips())
    }

    @Test
    fun unitsAndFirstDayOfWeekAreTheSettingsTheAppReads() {
        val fragment = fragment(openSettings())
        fragment.findPreference<ListPreference>("WEIGHT_UNIT")!!.value = "kg"
        fragment.findPreference<ListPreference>("DISTANCE_UNIT")!!.value = "km"
        fragment.findPreference<ListPreference>("FIRST_DAY_OF_WEEK")!!.value = "sunday"

        val repository = Injection.provideSettingsRepository(ApplicationProvider.getApplicationContext())
        assertEquals(MeasurementUnit.KILOGRAMS, repository.weightUnit)
        assertEquals(MeasurementUnit.KILOMETRES, repository.distanceUnit)
        assertEquals(DayOfWeek.SUNDAY, repository.firstDayOfWeek)
        assertFalse(repository.isPremium)
    }
}
