/*
 * Chooses its content from the intent. Without an assessment id it inflates the classic layout,
 * binds the toolbar with ButterKnife and hosts the settings fragment under a presenter. With an id
 * it sets a Compose screen whose callbacks either finish the activity or jump back to
 * MainActivity.
 */
package com.ralnevik.workoutapp.coachsettings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.widget.Toolbar
import butterknife.ButterKnife
import com.ralnevik.workoutapp.R
import com.ralnevik.workoutapp.main.MainActivity
import unnamed.AppTheme
import unnamed.CoachSettingsActivityBase
import unnamed.CoachSettingsScreen

/**
 * Host of the coach settings. Started with a plan (start(context, id)) it shows that plan's settings
 * (CoachSettingsScreen): restart, end or start, and delete it; a restart returns to the plan, a
 * deleted plan to the app's start. Started without one (start(context)) it shows the coach's own
 * settings (CoachSettingsFragment): unlock, the current plan, create or switch a plan, coach tips.
 */
class CoachSettingsActivity : CoachSettingsActivityBase() {
    companion object {
        /**
         * Read in onCreate; whether it is present alone decides which screen is shown.
         */
        const val EXTRA_COACH_ASSESSMENT_ID = "COACH_ASSESSMENT_ID"

        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, CoachSettingsActivity::class.java))
        }

        @JvmStatic
        fun start(context: Context, coachAssessmentId: String) {
            context.startActivity(Intent(context, CoachSettingsActivity::class.java)
                .putExtra(EXTRA_COACH_ASSESSMENT_ID, coachAssessmentId))
        }
    }

    /** Bound by CoachSettingsActivity_ViewBinding. */
    @JvmField
    var toolbar: Toolbar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val coachAssessmentId = intent.getStringExtra(EXTRA_COACH_ASSESSMENT_ID)
        if (coachAssessmentId == null) {
            showCoachSettings()
            // Returns so that setContent never replaces the classic layout.
            return
        }
        setContent {
            AppTheme {
                CoachSettingsScreen(
                    userId = coachAssessmentId,
                    onBack = { finish() },
                    onRestart = { finish() },
                    onPlanDeleted = {
                        startActivity(Intent(this, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
                        finish()
                    }
                )
            }
        }
    }

    private fun showCoachSettings() {
        // The layout must be set before ButterKnife.bind, which finds toolbar in it; toolbar!!
        // throws if the binding left it null.
        setContentView(R.layout.activity_coach_settings)
        ButterKnife.bind(this)
        toolbar!!.setTitle(R.string.coach_settings)
        toolbar!!.setNavigationOnClickListener { finish() }
        var fragment = supportFragmentManager.findFragmentById(R.id.content_frame) as CoachSettingsFragment?
        if (fragment == null) {
            fragment = CoachSettingsFragment.newInstance()
            supportFragmentManager.beginTransaction().add(R.id.content_frame, fragment).commit()
        }
        // A presenter is created on every onCreate, including after recreation.
        CoachSettingsPresenter(fragment)
    }
}
