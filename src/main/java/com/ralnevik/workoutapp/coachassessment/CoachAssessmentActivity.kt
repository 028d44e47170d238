/*
 * Runs a coach assessment as a series of Compose screens inside one navigation host, then hands
 * the result to a loading activity. Callers launch it through the companion functions, which put
 * an onboarding flag in the intent. onCreate reads that flag back and passes it to the view model
 * factory and to the UI. Each screen's forward callback reports that screen's own action to the
 * view model, and the host moves on only when the view model emits a route on its navigation flow.
 * Each screen's back callback pops the host's back stack, or leaves the activity once no earlier
 * screen remains. When the view model emits saved ids, the loading activity starts with them and
 * the same flag.
 */
package com.ralnevik.workoutapp.coachassessment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.ralnevik.workoutapp.coachassessmentloading.CoachAssessmentLoadingActivity
import dagger.hilt.android.lifecycle.withCreationCallback
import unnamed.AgeScreen
import unnamed.AppTheme
import unnamed.BaseActivity
import unnamed.CoachAssessmentActivityBase
import unnamed.FitnessGoalScreen
import unnamed.CoachAssessmentViewModelFactory
import unnamed.CoachWelcomeScreen
import unnamed.EquipmentSelectionScreen
import unnamed.ExperienceLevelScreen
import unnamed.GenderScreen
import unnamed.MuscleImportanceScreen
import unnamed.UnitSelectionScreen
import unnamed.WorkoutDurationScreen
import unnamed.WorkoutSetupScreen
import unnamed.WorkoutsPerWeekSelectionScreen

class CoachAssessmentActivity : CoachAssessmentActivityBase() {

    companion object {

        /**
         * This is the plain entry point. It always launches with the onboarding flag off, so the
         * skip step's screen gets syncEnabled set to false.
         */
        fun start(context: Context) = startWithOnboarding(context = context, onboarding = false)

        fun startWithOnboarding(context: Context, onboarding: Boolean) {
            val starter = Intent(context, CoachAssessmentActivity::class.java).apply {
                // The key must match the one read in onCreate. A missing extra reads back as
                // false, which is the same result as calling start.
                putExtra("ONBOARDING", onboarding)
            }
            context.startActivity(starter)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The flag is read once for each creation. The value goes both to the view model factory
        // and down to ScreenRoot.
        val onboarding = intent.getBooleanExtra("ONBOARDING", false)
        // The view model is built through a Hilt assisted factory, so the onboarding flag can be a
        // constructor argument. The ViewModel store keeps the instance across configuration
        // changes. Because of that, the factory runs only on first creation, and a kept instance
        // holds the flag it was built with. The delegate is lazy, so the instance is created on
        // first access inside setContent.
        val viewModel: CoachAssessmentViewModel by viewModels(
            extrasProducer = {
                defaultViewModelCreationExtras.withCreationCallback<CoachAssessmentViewModelFactory> { factory ->
                    factory.create(onboarding)
                }
            },
        )

        setContent {
            AppTheme {
                ScreenRoot(viewModel = viewModel, onboarding = onboarding)
            }
        }
    }

    @Composable
    private fun ScreenRoot(
        viewModel: CoachAssessmentViewModel,
        onboarding: Boolean,
    ) {
        val navController = rememberNavController()
        // The effect is keyed on the flow object, so collection starts once and keeps running
        // while this composition lives. Each emitted value is used directly as a type-safe route.
        // It must therefore be one of the action types registered in the NavHost below, or
        // navigate finds no destination for it.
        LaunchedEffect(viewModel.navigationEvents) {
            viewModel.navigationEvents.collect { navigationEvent ->
                navController.navigate(route = navigationEvent)
            }
        }
        // Each value emitted on savedIds launches the loading activity with those ids and with the
        // onboarding flag read in onCreate.
        LaunchedEffect(viewModel.savedIds) {
            viewModel.savedIds.collect { savedIds ->
                CoachAssessmentLoadingActivity.start(this@CoachAssessmentActivity, savedIds, onboarding)
            }
        }

        // The welcome step is the first destination, so popping from it fails and
        // finishIfUnavailable leaves the activity instead. A forward move slides the new screen in
        // from the right edge, offset by the full width, while the old one slides out to the left.
        // Back pops mirror this. For a width of 1080 px, going forward gives an offset of +1080 on
        // enter and −1080 on exit.
        NavHost(
            navController = navController,
            startDestination = CoachAssessmentAction.StartAction,
            enterTransition = { slideInHorizontally(initialOffsetX = { it }) + fadeIn() },
            exitTransition = { slideOutHorizontally(targetOffsetX = { -it }) + fadeOut() },
            popEnterTransition = { slideInHorizontally(initialOffsetX = { -it }) + fadeIn() },
            popExitTransition = { slideOutHorizontally(targetOffsetX = { it }) + fadeOut() },
        ) {
            // Every step below follows the same pattern: onCompleted reports the step's own action
            // to the view model, and onCanceled goes back one entry. The order of these
            // registrations does not set the order of screens. That order comes only from the
            // routes the view model emits.
            renderIntroStep(
                onCompleted = {
                    dispatchStartAction(viewModel)
                },
                onCanceled = {
                    finishIfUnavailable(navController = navController)
                },
            )

            renderPreviousStep(
                onCompleted = {
                    dispatchPreviousAction(viewModel)
                },
                onCanceled = {
                    finishIfUnavailable(navController = navController)
                },
            )

            renderConfirmStep(
                onCompleted = {
                    dispatchConfirmAction(viewModel)
                },
                onCanceled = {
                    finishIfUnavailable(navController = navController)
                },
            )

            renderResultStep(
                onCompleted = {
                    dispatchResultAction(viewModel)
                },
                onCanceled = {
                    finishIfUnavailable(navController = navController)
                },
            )

            renderRetryStep(
                onCompleted = {
                    dispatchRetryAction(viewModel)
                },
                onCanceled = {
                    finishIfUnavailable(navController = navController)
                },
            )

            renderBackStep(
                onCompleted = {
                    dispatchBackAction(viewModel)
                },
                onCanceled = {
                    finishIfUnavailable(navController = navController)
                },
            )

            renderSkipStep(
                showEquipment = onboarding,
                onCompleted = {
                    dispatchSkipAction(viewModel)
                },
                onCanceled = {
                    finishIfUnavailable(navController = navController)
                },
            )

            renderContinueStep(
                onCompleted = {
                    dispatchContinueAction(viewModel)
                },
                onCanceled = {
                    finishIfUnavailable(navController = navController)
                },
            )

            renderNextStep(
                onCompleted = {
                    dispatchNextAction(viewModel)
                },
                onCanceled = {
                    finishIfUnavailable(navController = navController)
                },
            )

            renderSubmitStep(
                onCompleted = {
                    dispatchSubmitAction(viewModel)
                },
                onCanceled = {
                    finishIfUnavailable(navController = navController)
                },
            )

            renderFinishStep(
                onCompleted = {
                    dispatchFinishAction(viewModel)
                },
                onCanceled = {
                    finishIfUnavailable(navController = navController)
                },
            )
        }
    }

    /**
     * Registers one screen for one route type. The other render functions do the same, one screen
     * per action type; for example, PreviousAction shows UnitSelectionScreen and FinishAction
     * shows EquipmentSelectionScreen.
     */
    private fun NavGraphBuilder.renderIntroStep(
        onCompleted: () -> Unit,
        onCanceled: () -> Unit,
    ) {
        composable<CoachAssessmentAction.StartAction> {
            CoachWelcomeScreen(
                onNext = onCompleted,
                onButtonClick = onCanceled,
            )
        }
    }

    private fun NavGraphBuilder.renderPreviousStep(
        onCompleted: () -> Unit,
        onCanceled: () -> Unit,
    ) {
        composable<CoachAssessmentAction.PreviousAction> {
            UnitSelectionScreen(
                onNext = onCompleted,
                onClick = onCanceled,
            )
        }
    }

    private fun NavGraphBuilder.renderConfirmStep(
        onCompleted: () -> Unit,
        onCanceled: () -> Unit,
    ) {
        composable<CoachAssessmentAction.ConfirmAction> {
            GenderScreen(
                onNext = onCompleted,
                onBack = onCanceled,
            )
        }
    }

    private fun NavGraphBuilder.renderResultStep(
        onCompleted: () -> Unit,
        onCanceled: () -> Unit,
    ) {
        composable<CoachAssessmentAction.ResultStepAction> {
            AgeScreen(
                onNextClicked = onCompleted,
                onBack = onCanceled,
            )
        }
    }

    private fun NavGraphBuilder.renderRetryStep(
        onCompleted: () -> Unit,
        onCanceled: () -> Unit,
    ) {
        composable<CoachAssessmentAction.RetryAction> {
            FitnessGoalScreen(
                onNextClick = onCompleted,
                onBack = onCanceled,
            )
        }
    }

    private fun NavGraphBuilder.renderBackStep(
        onCompleted: () -> Unit,
        onCanceled: () -> Unit,
    ) {
        composable<CoachAssessmentAction.BackAction> {
            ExperienceLevelScreen(
                onNextClicked = onCompleted,
                onBackClicked = onCanceled,
            )
        }
    }

    /**
     * This is the only step that receives the onboarding flag. It forwards showEquipment unchanged
     * as syncEnabled. The value is false when launched through start() and true when launched with
     * startWithOnboarding(context, true).
     */
    private fun NavGraphBuilder.renderSkipStep(
        showEquipment: Boolean,
        onCompleted: () -> Unit,
        onCanceled: () -> Unit,
    ) {
        composable<CoachAssessmentAction.SkipAction> {
            WorkoutsPerWeekSelectionScreen(
                syncEnabled = showEquipment,
                onNext = onCompleted,
                onBack = onCanceled,
            )
        }
    }

    private fun NavGraphBuilder.renderContinueStep(
        onCompleted: () -> Unit,
        onCanceled: () -> Unit,
    ) {
        composable<CoachAssessmentAction.ContinueAction> {
            WorkoutDurationScreen(
                onNavigateNext = onCompleted,
                onBackClick = onCanceled,
            )
        }
    }

    private fun NavGraphBuilder.renderNextStep(
        onCompleted: () -> Unit,
        onCanceled: () -> Unit,
    ) {
        composable<CoachAssessmentAction.NextAction> {
            WorkoutSetupScreen(
                onNavigate = onCompleted,
                onBack = onCanceled,
            )
        }
    }

    private fun NavGraphBuilder.renderSubmitStep(
        onCompleted: () -> Unit,
        onCanceled: () -> Unit,
    ) {
        composable<CoachAssessmentAction.SubmitAction> {
            MuscleImportanceScreen(
                onNext = onCompleted,
                onBack = onCanceled,
            )
        }
    }

    private fun NavGraphBuilder.renderFinishStep(
        onCompleted: () -> Unit,
        onCanceled: () -> Unit,
    ) {
        composable<CoachAssessmentAction.FinishAction> {
            EquipmentSelectionScreen(
                onNavigateNext = onCompleted,
                onBackClicked = onCanceled,
            )
        }
    }

    /**
     * Each dispatch function passes the action that names the screen which just completed, not the
     * next destination. For example, finishing the welcome screen sends StartAction, the same type
     * as that screen's own route.
     */
    private fun dispatchStartAction(viewModel: CoachAssessmentViewModel) {
        viewModel.navigateNext(action = CoachAssessmentAction.StartAction)
    }

    private fun dispatchPreviousAction(viewModel: CoachAssessmentViewModel) {
        viewModel.navigateNext(action = CoachAssessmentAction.PreviousAction)
    }

    private fun dispatchConfirmAction(viewModel: CoachAssessmentViewModel) {
        viewModel.navigateNext(action = CoachAssessmentAction.ConfirmAction)
    }

    private fun dispatchResultAction(viewModel: CoachAssessmentViewModel) {
        viewModel.navigateNext(action = CoachAssessmentAction.ResultStepAction)
    }

    private fun dispatchRetryAction(viewModel: CoachAssessmentViewModel) {
        viewModel.navigateNext(action = CoachAssessmentAction.RetryAction)
    }

    private fun dispatchBackAction(viewModel: CoachAssessmentViewModel) {
        viewModel.navigateNext(action = CoachAssessmentAction.BackAction)
    }

    private fun dispatchSkipAction(viewModel: CoachAssessmentViewModel) {
        viewModel.navigateNext(action = CoachAssessmentAction.SkipAction)
    }

    private fun dispatchContinueAction(viewModel: CoachAssessmentViewModel) {
        viewModel.navigateNext(action = CoachAssessmentAction.ContinueAction)
    }

    private fun dispatchNextAction(viewModel: CoachAssessmentViewModel) {
        viewModel.navigateNext(action = CoachAssessmentAction.NextAction)
    }

    private fun dispatchSubmitAction(viewModel: CoachAssessmentViewModel) {
        viewModel.navigateNext(action = CoachAssessmentAction.SubmitAction)
    }

    private fun dispatchFinishAction(viewModel: CoachAssessmentViewModel) {
        viewModel.navigateNext(action = CoachAssessmentAction.FinishAction)
    }

    // Goes back one step, or leaves the screen when there is no step left to go back to.
    fun finishIfUnavailable(navController: NavHostController) {
        // popBackStack returns false when nothing can be popped, which here means the current
        // screen is the start destination. The fallback then runs the activity's back dispatcher.
        // That calls any enabled back callback or, if there is none, the activity's default back
        // handling.
        if (!navController.popBackStack()) {
            onBackPressedDispatcher.onBackPressed()
        }
    }
}
