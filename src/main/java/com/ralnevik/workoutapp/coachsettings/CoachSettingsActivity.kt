package com.ralnevik.workoutapp.coachsettings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import com.ralnevik.workoutapp.main.MainActivity
import unnamed.AppTheme
import unnamed.CoachSettingsActivityBase
import unnamed.CoachSettingsScreen

/**
 * Host of a plan's coach settings (CoachSettingsScreen): restart, end or start, and delete the plan.
 * A restart returns to the plan; a deleted plan returns to the app's start.
 */
class CoachSettingsActivity : CoachSettingsActivityBase() {
    companion object {
        const val EXTRA_COACH_ASSESSMENT_ID = "COACH_ASSESSMENT_ID"

        @JvmStatic
        fun start(context: Context, coachAssessmentId: String) {
            context.startActivity(Intent(context, CoachSettingsActivity::class.java)
                .putExtra(EXTRA_COACH_ASSESSMENT_ID, coachAssessmentId))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val coachAssessmentId = intent.getStringExtra(EXTRA_COACH_ASSESSMENT_ID)!!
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
}
