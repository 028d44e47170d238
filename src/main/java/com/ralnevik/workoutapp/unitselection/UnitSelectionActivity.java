/*
 * Shows the unit selection screen in Compose and closes itself when that screen reports
 * completion. onCreate reads the ONBOARDING flag from the launch intent and sets content to
 * renderContent, which wraps renderSheetHost in the app theme. renderSheetHost remembers a
 * completion callback and passes it, together with the flag, to UnitSelectionScreen. The callback
 * goes through the back-press dispatcher instead of calling finish. Launcher builds the intent
 * that carries the flag.
 */
package com.ralnevik.workoutapp.unitselection;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;

import unnamed.BaseComposeActivity;
import unnamed.ThemeKt;
import unnamed.UnitSelectionScreenKt;
import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class UnitSelectionActivity extends BaseComposeActivity {
  /**
   * This is the static entry point for starting this activity with the ONBOARDING extra set.
   */
  public static final Launcher Companion = new Launcher(null);

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // A missing extra defaults to false, which means a launch outside onboarding.
    final boolean onboarding = getIntent().getBooleanExtra("ONBOARDING", false);

    // The key 558187487 must stay equal to the one passed to ComposerKt.traceEventStart in
    // renderContent.
    ComponentActivityKt.setContent(this, null, (Function2) ComposableLambdaKt.composableLambdaInstance(558187487, true, (Function2<Composer, Integer, Unit>) (function2, integer) -> renderContent(onboarding, this, function2, integer)));
  }

  /**
   * The last parameter carries Compose change flags, and only its two low bits are tested here.
   */
  public static Unit renderContent(final boolean onboarding, final UnitSelectionActivity activity, Composer composer, int unused) {
    // Skip recomposition when nothing changed.
    if ((unused & 3) == 2 && composer.getSkipping()) {
      // skipToGroupEnd skips this group, keeping the previously emitted content.
      composer.skipToGroupEnd();
      return Unit.INSTANCE;
    }
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventStart(558187487, unused, -1, "com.ralnevik.workoutapp.unitselection.UnitSelectionActivity.onCreate.<anonymous> (UnitSelectionActivity.kt:29)");
    }
    ThemeKt.AppTheme((Function2) ComposableLambdaKt.rememberComposableLambda(298431828, true, (Function2<Composer, Integer, Unit>) (function2, integer) -> renderSheetHost(onboarding, activity, function2, integer), composer, 54), composer, 6);
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventEnd();
    }
    return Unit.INSTANCE;
  }

  public static final Unit renderSheetHost(final boolean onboarding, final UnitSelectionActivity activity, Composer composer, int unused) {
    // Same skip rule: low bits equal to 2 mean no input changed, and getSkipping() reports whether
    // skipping is allowed.
    if ((unused & 3) == 2 && composer.getSkipping()) {
      composer.skipToGroupEnd();
      return Unit.INSTANCE;
    }
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventStart(298431828, unused, -1, "com.ralnevik.workoutapp.unitselection.UnitSelectionActivity.onCreate.<anonymous>.<anonymous> (UnitSelectionActivity.kt:30)");
    }
    // The callback is rebuilt only when the activity instance changed or nothing is stored yet.
    // Every other recomposition reuses the same lambda, so UnitSelectionScreen gets a stable
    // argument.
    boolean activityChanged = composer.changedInstance(activity);
    Object onComplete = composer.rememberedValue();
    if (activityChanged || onComplete == Composer.Companion.getEmpty()) {
      onComplete = (Function0<Unit>) () -> completeUnitSelection(activity);
      composer.updateRememberedValue(onComplete);
    }
    // Passes the onboarding flag third and the remembered callback fifth, and keeps the other null
    // and false slots fixed.
    UnitSelectionScreenKt.UnitSelectionScreen(null, false, onboarding, null, (Function0)onComplete, composer, 48, 9);
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventEnd();
    }
    return Unit.INSTANCE;
  }

  public static final Unit completeUnitSelection(final UnitSelectionActivity activity) {
    // Routes through the back dispatcher, which finishes the activity when no registered callback
    // takes the press.
    activity.getOnBackPressedDispatcher().onBackPressed();
    return Unit.INSTANCE;
  }

  public static final class Launcher {
    public Launcher() {
    }

    public final void launch(Context context, boolean onboarding) {
      // getClass() throws NullPointerException for a null context before any intent is built.
      context.getClass();
      Intent intent = new Intent(context, UnitSelectionActivity.class);
      intent.putExtra("ONBOARDING", onboarding);
      context.startActivity(intent);
    }
    /**
     * Only delegates to the no-argument constructor; the static Companion field uses this
     * constructor.
     */
    public Launcher(DefaultConstructorMarker marker) {
      this();
    }
  }
}
