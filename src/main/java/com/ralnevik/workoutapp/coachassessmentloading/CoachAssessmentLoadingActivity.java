/*
 * Opens the loading screen for one saved assessment. start() packs the id and the onboarding flag
 * into the intent. onCreate() places the loading fragment and connects it to a CoachPlanGenerator
 * built from those extras and the settings repository.
 */
package com.ralnevik.workoutapp.coachassessmentloading;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ralnevik.workoutapp.R;

import unnamed.BaseActivity;
import unnamed.CoachPlanGenerator;
import unnamed.Injection;

/**
 * Hosts the loading screen while the plan of a saved coach assessment is generated
 * (CoachPlanGenerator); the screen then opens the plan's overview.
 */
public class CoachAssessmentLoadingActivity extends BaseActivity {

  /**
   * These extra keys must match the ones onCreate() reads.
   */
  public static void start(Context context, String coachAssessmentId, boolean onboarding) {
    Intent intent = new Intent(context, CoachAssessmentLoadingActivity.class);
    intent.putExtra("COACH_ASSESSMENT_ID", coachAssessmentId);
    intent.putExtra("ONBOARDING", onboarding);
    context.startActivity(intent);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_coach_assessment_loading);

    CoachAssessmentLoadingFragment fragment = (CoachAssessmentLoadingFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);
    // After recreation the fragment manager restores the fragment, so a new one is added only when
    // none is found; otherwise two would stack in the frame.
    if (fragment == null) {
      fragment = CoachAssessmentLoadingFragment.newInstance();
      getSupportFragmentManager().beginTransaction()
          .add(R.id.content_frame, fragment)
          .commit();
    }

    // ONBOARDING reads as false when the intent lacks it. The generator is built again on every
    // onCreate, including after recreation.
    new CoachPlanGenerator(fragment, getIntent().getStringExtra("COACH_ASSESSMENT_ID"),
        getIntent().getBooleanExtra("ONBOARDING", false), Injection.provideSettingsRepository(getApplicationContext()));
  }
}
