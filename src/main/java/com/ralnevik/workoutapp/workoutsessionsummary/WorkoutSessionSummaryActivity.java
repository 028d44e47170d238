/*
 * Shows a workout session summary in one of two modes, picked by the static starters, which put a
 * session id and a WorkoutSessionSummaryMode into the intent. onCreate reads both extras and adds
 * a WorkoutSessionSummaryFragment to content_frame unless one is already there. It then builds a
 * WorkoutSessionPresenter2 around that fragment. onBackPressed reads the stored mode to decide
 * whether to call presenter.resumeSession().
 */
package com.ralnevik.workoutapp.workoutsessionsummary;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ralnevik.workoutapp.R;

import unnamed.Injection;
import unnamed.CompositeFitnessManager;
import unnamed.SessionTracker;
import unnamed.WorkoutSessionPresenter2;
import unnamed.WorkoutSessionSummaryActivityBase;
import unnamed.WorkoutSessionSummaryMode;

public class WorkoutSessionSummaryActivity extends WorkoutSessionSummaryActivityBase {
  /**
   * Read only when onCreate builds the presenter; whatever it holds at that moment, null included,
   * is what the presenter receives.
   */
  public SessionTracker useCase;
  /** Injected by the app graph (AppComponents' activity component). */
  public CompositeFitnessManager fitnessManager;
  public WorkoutSessionPresenter2 presenter;

  /**
   * Set in onCreate from the MODE extra and read in onBackPressed; if the extra is absent it stays
   * null, and back then never resumes a session.
   */
  public WorkoutSessionSummaryMode mode;

  /**
   * WORKOUT_SESSION mode means that leaving with back also calls presenter.resumeSession().
   */
  public static void startWorkoutSession(Context context, String sessionId) {
    Intent intent = new Intent(context, WorkoutSessionSummaryActivity.class);
    intent.putExtra("WORKOUT_SESSION", sessionId);
    intent.putExtra("MODE", WorkoutSessionSummaryMode.WORKOUT_SESSION);
    context.startActivity(intent);
  }

  /**
   * HISTORY mode: back only performs the normal activity back handling.
   */
  public static void start(Context context, String sessionId) {
    Intent intent = new Intent(context, WorkoutSessionSummaryActivity.class);
    intent.putExtra("WORKOUT_SESSION", sessionId);
    intent.putExtra("MODE", WorkoutSessionSummaryMode.HISTORY);
    context.startActivity(intent);
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();

    // Runs after super.onBackPressed(), so the resume call happens once normal back handling has
    // already started.
    if (mode == WorkoutSessionSummaryMode.WORKOUT_SESSION) {
      presenter.resumeSession();
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_workout_session_summary);

    // getExtras() is used without a check, so the activity expects the intent built by one of the
    // static starters, with both keys spelled as there.
    String workoutSessionId =
            getIntent()
                    .getExtras()
                    .getString("WORKOUT_SESSION");

    mode =
            (WorkoutSessionSummaryMode)
                    getIntent().getExtras().getSerializable("MODE");

    WorkoutSessionSummaryFragment fragment =
            (WorkoutSessionSummaryFragment)
                    getSupportFragmentManager().findFragmentById(R.id.content_frame);
    // A fragment is found here after recreation, because the fragment manager restores it; adding
    // only when none exists avoids a second fragment in content_frame. Mode reaches only a newly
    // created fragment through newInstance.
    if (fragment == null) {
      fragment = WorkoutSessionSummaryFragment.newInstance(mode);
      getSupportFragmentManager()
              .beginTransaction()
              .add(R.id.content_frame, fragment)
              .commit();
    }

    // The presenter is rebuilt on every onCreate around whichever fragment was found or added
    // above.
    // The session tracker is injected by the app graph.
    presenter =
            new WorkoutSessionPresenter2(
                    workoutSessionId,
                    fragment,
                    Injection.provideRepository(getApplicationContext()),
                    useCase,
                    Injection.provideWorkoutSessionWearLauncher(getApplicationContext()));
  }
}
