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
import unnamed.ax0;
import unnamed.rw0;
import unnamed.ss0;
import unnamed.ur0;

/**
 * Unit selection screen, used both from settings and during onboarding.
 */
public final class UnitSelectionActivity extends BaseComposeActivity {
  public static final Launcher Companion = new Launcher(null);

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Defaults to the non-onboarding flow when the extra is absent.
    final boolean onboarding = getIntent().getBooleanExtra("ONBOARDING", false);

    // The key 558187487 must stay equal to the one passed to ax0.R in renderContent.
    ur0.b(this, null, ss0.c(558187487, true, (Function2<rw0, Integer, Unit>) (function2, integer) -> renderContent(onboarding, this, function2, integer)), 1, null);
  }

  /**
   * Wraps the sheet host in the app theme; the last parameter carries the change flags.
   */
  public static Unit renderContent(final boolean onboarding, final UnitSelectionActivity activity, rw0 composer, int unused) {
    // Skip recomposition when nothing changed.
    if ((unused & 3) == 2 && composer.h()) {
      // J skips this group, keeping the previously emitted content.
      composer.J();
      return Unit.INSTANCE;
    }
    if (ax0.I()) {
      ax0.R(558187487, unused, -1, "com.ralnevik.workoutapp.unitselection.UnitSelectionActivity.onCreate.<anonymous> (UnitSelectionActivity.kt:29)");
    }
    ThemeKt.AppTheme(ss0.e(298431828, true, (Function2<rw0, Integer, Unit>) (function2, integer) -> renderSheetHost(onboarding, activity, function2, integer), composer, 54), composer, 6);
    if (ax0.I()) {
      ax0.Q();
    }
    return Unit.INSTANCE;
  }

  public static final Unit renderSheetHost(final boolean onboarding, final UnitSelectionActivity activity, rw0 composer, int unused) {
    // Same skip rule: low bits equal to 2 mean no input changed, and h() reports whether skipping
    // is allowed.
    if ((unused & 3) == 2 && composer.h()) {
      composer.J();
      return Unit.INSTANCE;
    }
    if (ax0.I()) {
      ax0.R(298431828, unused, -1, "com.ralnevik.workoutapp.unitselection.UnitSelectionActivity.onCreate.<anonymous>.<anonymous> (UnitSelectionActivity.kt:30)");
    }
    // The callback is remembered in the composer and rebuilt only when the activity changes or on
    // first composition.
    boolean activityChanged = composer.C(activity);
    Object onComplete = composer.A();
    if (activityChanged || onComplete == rw0.a_4.a()) {
      onComplete = (Function0<Unit>) () -> completeUnitSelection(activity);
      composer.p(onComplete);
    }
    UnitSelectionScreenKt.UnitSelectionScreen(null, false, onboarding, null, (Function0)onComplete, composer, 48, 9);
    if (ax0.I()) {
      ax0.Q();
    }
    return Unit.INSTANCE;
  }

  /**
   * Runs when the user finishes selecting units.
   */
  public static final Unit completeUnitSelection(final UnitSelectionActivity activity) {
    activity.getOnBackPressedDispatcher().onBackPressed();
    return Unit.INSTANCE;
  }

  public static final class Launcher {
    public Launcher() {
    }

    public final void launch(Context context, boolean onboarding) {
      // Throws NullPointerException early when context is null.
      context.getClass();
      Intent intent = new Intent(context, UnitSelectionActivity.class);
      intent.putExtra("ONBOARDING", onboarding);
      context.startActivity(intent);
    }
    public Launcher(DefaultConstructorMarker marker) {
      this();
    }
  }
}
