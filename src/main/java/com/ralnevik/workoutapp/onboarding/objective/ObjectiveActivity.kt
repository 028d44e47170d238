/*
 * Shows the objective screen: onCreate puts ObjectiveScreen inside AppTheme as Compose content,
 * and start opens the activity from any Context.
 */
package com.ralnevik.workoutapp.onboarding.objective

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import unnamed.AppTheme
import unnamed.BaseActivity
import unnamed.ObjectiveScreen

/**
 * Host of the onboarding objective screen (ObjectiveScreen): a personalized plan, building one's
 * own workouts or restoring a backup. It comes after the onboarding tour (LogWorkoutsActivity).
 */
class ObjectiveActivity : BaseActivity() {
    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, ObjectiveActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AppTheme {
                ObjectiveScreen()
            }
        }
    }
}
