/*
 * Activity for the coach screen: it hosts a CoachFragment and creates a CoachWorkoutPresenter for
 * it from an assessment JSON string passed in the intent.
 */
package com.ralnevik.workoutapp.coach;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ralnevik.workoutapp.R;

import unnamed.BaseActivity;
import unnamed.CoachWorkoutPresenter;
import unnamed.Injection;

public class CoachActivity extends BaseActivity {

  /**
   * The JSON travels as the COACH_ASSESSMENT string extra, which onCreate reads back; it gets null
   * if the activity was started without that extra.
   */
  public static void startCoachActivity(Context context, String coachAssessmentJson) {
    Intent intent = new Intent(context, CoachActivity.class);
    intent.putExtra("COACH_ASSESSMENT", coachAssessmentJson);
    context.startActivity(intent);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_coach);

    String coachAssessmentJson = getIntent().getStringExtra("COACH_ASSESSMENT");

    // Add CoachFragment to content frame
    CoachFragment coachFragment = (CoachFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);
    // After recreation the fragment manager restores the existing fragment, so a new one is added
    // only on first creation.
    if (coachFragment == null) {
      coachFragment = CoachFragment.newInstance();
      getSupportFragmentManager().beginTransaction()
          .add(R.id.content_frame, coachFragment)
          .commit();
    }

    // Create the presenter for the fragment
    CoachWorkoutPresenter coachPresenter = new CoachWorkoutPresenter(coachAssessmentJson, coachFragment, Injection.provideRepository(getApplicationContext()), Injection.provideWorkoutSessionWearLauncher(getApplicationContext()));
  }
}
