/*
 * Runs a reminder setup flow of three Compose screens (permission, then days, then time) inside
 * one navigation graph in this activity. The objective and onboarding flag are read once from the
 * intent in onCreate and passed down to every section and exit handler. Every forward exit goes
 * through navigateAfterObjective, which either launches unit selection or hands the onboarding
 * flag to the view model. Collectors started in buildContent react to the view model's free trial,
 * premium and main flows by opening those screens. Back and close buttons pop the navigation
 * stack, or fall back to the activity's back dispatcher when there is nothing to pop.
 */
package com.ralnevik.workoutapp.onboarding.reminder

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.ralnevik.workoutapp.freetrial.FreeTrialActivity
import com.ralnevik.workoutapp.main.MainActivity
import com.ralnevik.workoutapp.premium.PremiumActivity
import com.ralnevik.workoutapp.unitselection.UnitSelectionActivity
import unnamed.AppTheme
import unnamed.BaseInjectActivity
import unnamed.PremiumEntryPoint
import unnamed.ReminderDaysScreen
import unnamed.ReminderTimeScreen
import unnamed.ReminderViewModel
import unnamed.RemindersPermissionScreen

class ReminderActivity : BaseInjectActivity() {

    private val viewModel: ReminderViewModel by viewModels()

    companion object {
        // The extra keys must match the ones onCreate reads, because a missing OBJECTIVE extra
        // makes the cast there fail.
        fun start(context: Context, objective: PremiumEntryPoint, onboarding: Boolean) {
            val intent = Intent(context, ReminderActivity::class.java).apply {
                putExtra("OBJECTIVE", objective)
                putExtra("ONBOARDING", onboarding)
            }
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The non-null cast throws if the activity was started without an OBJECTIVE extra, so
        // launches are expected to go through start.
        val objective = intent.getSerializableExtra("OBJECTIVE") as PremiumEntryPoint
        // A missing ONBOARDING extra reads as false, which takes the non-onboarding branches
        // below.
        val onboarding = intent.getBooleanExtra("ONBOARDING", false)

        setContent {
            buildContent(objective, onboarding)
        }
    }

    @Composable
    private fun buildContent(objective: PremiumEntryPoint, onboarding: Boolean) {
        // Each effect is keyed on its flow instance, so collection starts on first composition and
        // restarts only if a different flow object is returned; it is cancelled when the
        // composition is disposed.
        LaunchedEffect(viewModel.freeTrialFlow) {
            viewModel.freeTrialFlow.collect {
                FreeTrialActivity.start(this@ReminderActivity, objective, onboarding)
            }
        }
        LaunchedEffect(viewModel.premiumFlow) {
            viewModel.premiumFlow.collect {
                PremiumActivity.startWithArgs(this@ReminderActivity, objective, onboarding)
            }
        }
        LaunchedEffect(viewModel.mainFlow) {
            viewModel.mainFlow.collect {
                // For example, onboarding true with PERSONALIZED_WORKOUT_PLAN calls
                // startOnboarding, while onboarding false with the same objective, or any other
                // objective, calls startClearTop.
                if (onboarding && objective == PremiumEntryPoint.PERSONALIZED_WORKOUT_PLAN) {
                    MainActivity.startOnboarding(this@ReminderActivity)
                } else {
                    MainActivity.startClearTop(this@ReminderActivity)
                }
            }
        }

        AppTheme {
            buildNavigation(objective, onboarding)
        }
    }

    @Composable
    private fun buildNavigation(objective: PremiumEntryPoint, onboarding: Boolean) {
        val navController = rememberNavController()

        // A forward navigation slides the new screen up from the bottom while the old one leaves
        // through the top, and popping runs the same motion in reverse.
        NavHost(
            navController = navController,
            startDestination = "permissions",
            enterTransition = {
                slideInVertically(initialOffsetY = { it }) + fadeIn()
            },
            exitTransition = {
                slideOutVertically(targetOffsetY = { -it }) + fadeOut()
            },
            popEnterTransition = {
                slideInVertically(initialOffsetY = { -it }) + fadeIn()
            },
            popExitTransition = {
                slideOutVertically(targetOffsetY = { it }) + fadeOut()
            },
        ) {
            buildSections(navController, objective, onboarding)
        }
    }

    private fun NavGraphBuilder.buildSections(
        navController: NavHostController,
        objective: PremiumEntryPoint,
        onboarding: Boolean
    ) {
        // These route strings must match the ones passed to navigate in onPermissionGranted and
        // onTimeSelected, or navigation fails at runtime.
        composable("permissions") {
            permissionsSection(navController, objective, onboarding)
        }
        composable("days") {
            daysSection(navController)
        }
        composable("time") {
            timeSection(navController, objective, onboarding)
        }
    }

    @Composable
    private fun permissionsSection(
        navController: NavHostController,
        objective: PremiumEntryPoint,
        onboarding: Boolean,
    ) {
        // Because permissions is the start destination, close here finds no previous entry and so
        // always falls through to the activity's back handling.
        RemindersPermissionScreen(
            onSetReminders = ::onEnablePermissionClicked,
            onPermissionGranted = { onPermissionGranted(navController) },
            onPermissionDenied = { onPermissionDenied(objective, onboarding) },
            onMaybeLater = { onMaybeLaterClicked(objective, onboarding) },
            onClose = { handleDaysBack(navController) }
        )
    }

    @Composable
    private fun daysSection(navController: NavHostController) {
        // The days and time screens share the activity-scoped view model, so the days chosen here
        // are still held when the time screen saves the settings.
        ReminderDaysScreen(
            viewModel = viewModel,
            onNextClicked = { onTimeSelected(navController) },
            onBackClicked = { handleTimeBack(navController) }
        )
    }

    @Composable
    private fun timeSection(
        navController: NavHostController,
        objective: PremiumEntryPoint,
        onboarding: Boolean,
    ) {
        ReminderTimeScreen(
            viewModel = viewModel,
            onNext = { onTimeContinue(objective, onboarding) },
            onClose = { handlePermissionBack(navController) }
        )
    }

    private fun onEnablePermissionClicked() {
        viewModel.trackEvent("REMINDERS_PERMISSION_ENABLE_CLICKED")
    }

    private fun onPermissionGranted(navController: NavHostController) {
        // The navigation is requested before the event is tracked, so a failure in tracking does
        // not stop the move to days.
        navController.navigate("days")
        viewModel.trackEvent("REMINDERS_PERMISSION_GRANTED")
    }

    private fun onPermissionDenied(objective: PremiumEntryPoint, onboarding: Boolean) {
        // Denial skips the days and time screens entirely, and nothing is saved on this path.
        navigateAfterObjective(objective, onboarding)
        viewModel.trackEvent("REMINDERS_PERMISSION_DENIED")
    }

    private fun onMaybeLaterClicked(objective: PremiumEntryPoint, onboarding: Boolean) {
        navigateAfterObjective(objective, onboarding)
        viewModel.trackEvent("REMINDERS_PERMISSION_MAYBE_LATER_CLICKED")
    }

    private fun handleDaysBack(navController: NavHostController) {
        goBackIfDisabled(navController)
    }

    // Leaves the activity when there is no destination left to pop.
    private fun goBackIfDisabled(navController: NavHostController) {
        // Popping happens only when an entry lies below the current one; otherwise back is
        // forwarded to the activity, which finishes the reminder flow.
        val disabled = navController.previousBackStackEntry != null && navController.popBackStack()
        // This runs when there was no previous entry, or when popBackStack returned false; the
        // dispatcher then runs any registered callbacks, or by default finishes the activity.
        if (!disabled) {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    private fun onTimeSelected(navController: NavHostController) {
        // Days are saved as the user leaves the days screen, and going back from time only pops to
        // days without undoing this save.
        viewModel.saveDays()
        navController.navigate("time")
    }

    private fun handleTimeBack(navController: NavHostController) {
        goBackIfDisabled(navController)
    }

    private fun onTimeContinue(objective: PremiumEntryPoint, onboarding: Boolean) {
        // Settings are saved for every objective, including ones that the when below ignores.
        viewModel.saveReminderSettings()
        navigateAfterObjective(objective, onboarding)
    }

    private fun handlePermissionBack(navController: NavHostController) {
        goBackIfDisabled(navController)
    }

    private fun navigateAfterObjective(objective: PremiumEntryPoint, onboarding: Boolean) {
        // Only two objectives lead anywhere from here: BUILD_WORKOUTS launches unit selection
        // directly, and PERSONALIZED_WORKOUT_PLAN leaves the next screen to the flow collectors in
        // buildContent. Any other objective keeps the user on the current screen.
        when (objective) {
            PremiumEntryPoint.BUILD_WORKOUTS -> {
                UnitSelectionActivity.Companion.launch(this, onboarding)
            }

            PremiumEntryPoint.PERSONALIZED_WORKOUT_PLAN -> {
                viewModel.setRemindersEnabled(onboarding)
            }

            else -> Unit
        }
    }
}
