/*
 * Hosts the weekly goal screen in Compose and decides where to go once the goal is set. onCreate
 * reads a GoalMode from the MODE extra and sets content to renderContent, which wraps
 * renderWeeklyGoalContent in the app theme. That method remembers two callbacks and passes both,
 * with the mode, to WeeklyGoalScreen. One callback presses back. The other opens the reminder
 * screen during onboarding and finishes the activity in every other case. Launcher starts the
 * activity with MODE set to HOME or ONBOARDING.
 */
package com.ralnevik.workoutapp.weeklygoal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ralnevik.workoutapp.onboarding.reminder.ReminderActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;

import unnamed.BaseActivity;
import unnamed.GoalMode;
import unnamed.PremiumEntryPoint;
import unnamed.ThemeKt;
import unnamed.WeeklyGoalScreenKt;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.activity.compose.ComponentActivityKt;
import unnamed.WeeklyGoalActivityBase;

public final class WeeklyGoalActivity extends WeeklyGoalActivityBase {
  /**
   * This is the static entry point, and each of its start methods sets the MODE extra that
   * onCreate reads.
   */
  public static final Launcher launcher = new Launcher(null);

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    final Bundle extras = this.getIntent().getExtras();
    // Missing extras or a missing MODE give a null mode, which handleModeResult treats like HOME
    // and finishes.
    final GoalMode mode = (GoalMode) (extras != null ? extras.getSerializable("MODE") : null);

    // The key -589943667 must match the one passed to ComposerKt.traceEventStart in renderContent.
    ComponentActivityKt.setContent(this, null, (Function2) ComposableLambdaKt.composableLambdaInstance(-589943667, true, (Function2<Composer, Integer, Unit>) (unusedFunction2, unused) -> renderContent(mode, this, unusedFunction2, unused)));
  }

  /**
   * The final int carries Compose change flags; low bits equal to 2 together with getSkipping()
   * let the whole group be skipped.
   */
  public static Unit renderContent(final GoalMode mode, final WeeklyGoalActivity activity, Composer composer, int unused) {
    // Skip recomposition when nothing changed.
    if ((unused & 3) == 2 && composer.getSkipping()) {
      composer.skipToGroupEnd();
      return Unit.INSTANCE;
    }
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventStart(-589943667, unused, -1, "com.ralnevik.workoutapp.weeklygoal.WeeklyGoalActivity.onCreate.<anonymous> (WeeklyGoalActivity.kt:35)");
    }
    ThemeKt.AppTheme((Function2) ComposableLambdaKt.rememberComposableLambda(1839682424, true, (Function2<Composer, Integer, Unit>) (composer1, integer) -> renderWeeklyGoalContent(mode, activity, composer1, integer), composer, 54), composer, 6);
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventEnd();
    }
    return Unit.INSTANCE;
  }

  /**
   * Uses the same skip rule as renderContent. The two rememberedValue calls below must keep their
   * order, because each one reads the next remembered slot of this group.
   */
  public static final Unit renderWeeklyGoalContent(final GoalMode mode, final WeeklyGoalActivity activity, Composer composer, int unused) {
    if ((unused & 3) == 2 && composer.getSkipping()) {
      composer.skipToGroupEnd();
      return Unit.INSTANCE;
    }
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventStart(1839682424, unused, -1, "com.ralnevik.workoutapp.weeklygoal.WeeklyGoalActivity.onCreate.<anonymous>.<anonymous> (WeeklyGoalActivity.kt:36)");
    }
    boolean activityChanged = composer.changedInstance(activity);
    Object onComplete = composer.rememberedValue();
    if (activityChanged || onComplete == Composer.Companion.getEmpty() ) {
      onComplete = (Function0<Unit>) () -> completeGoal(activity);
      composer.updateRememberedValue(onComplete);
    }
    // The mode is keyed by ordinal, with -1 for null, so a change from HOME to ONBOARDING rebuilds
    // the lambda with the new mode. The non-short-circuit | runs both changed calls every time, so
    // each one records its current value.
    boolean inputsChanged = composer.changed(mode != null ? mode.ordinal() : -1)
        | composer.changedInstance(activity);
    Object onModeResult = composer.rememberedValue();
    if (inputsChanged || onModeResult == Composer.Companion.getEmpty()) {
      onModeResult = (Function0<Unit>) () -> handleModeResult(mode, activity);
      composer.updateRememberedValue(onModeResult);
    }
    WeeklyGoalScreenKt.WeeklyGoalScreen(null, mode, (Function0)onComplete, (Function0)onModeResult, composer, 0, 1);
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventEnd();
    }
    return Unit.INSTANCE;
  }

  public static final Unit completeGoal(final WeeklyGoalActivity activity) {
    // Sends the press through the dispatcher so registered back callbacks see it before the
    // default finish.
    activity.getOnBackPressedDispatcher().onBackPressed();
    return Unit.INSTANCE;
  }

  public static final Unit handleModeResult(final GoalMode mode, final WeeklyGoalActivity activity) {
    // Only ONBOARDING continues to the reminder screen with BUILD_WORKOUTS and true, and this
    // activity stays open. HOME and null both finish.
    if (mode == GoalMode.ONBOARDING) {
      ReminderActivity.Companion.start(activity, PremiumEntryPoint.BUILD_WORKOUTS, true);
    } else {
      activity.finish();
    }
    return Unit.INSTANCE;
  }

  public static final class Launcher {
      public Launcher() {
      }

      public final void start(Context context) {
          // getClass() throws NullPointerException for a null context before the intent is built.
          context.getClass();

          Intent intent = new Intent(context, WeeklyGoalActivity.class);
          intent.putExtra("MODE", GoalMode.HOME);
          context.startActivity(intent);
      }

      public final void startOnboarding(Context context) {
          context.getClass();

          Intent intent = new Intent(context, WeeklyGoalActivity.class);
          // ONBOARDING makes handleModeResult open the reminder screen instead of finishing.
          intent.putExtra("MODE", GoalMode.ONBOARDING);
          context.startActivity(intent);
      }
      /**
       * Only delegates to the no-argument constructor, which the static launcher field uses.
       */
      public Launcher(DefaultConstructorMarker marker) {
          this();
      }
  }
}
