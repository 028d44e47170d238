/*
 * Launches and hosts the plan overview. start puts the assessment id and the onboarding flag into
 * the intent. onCreate reuses or adds the overview fragment, then connects a new presenter to it.
 */
package com.ralnevik.workoutapp.coachassessmentdetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ralnevik.workoutapp.R;

import unnamed.BaseActivity;
import unnamed.CoachAssessmentDetailPresenter;

/** Hosts the overview of a generated coach plan (CoachAssessmentDetailFragment). */
public class CoachAssessmentDetailActivity extends BaseActivity {

  public static void start(Context context, String coachAssessmentId, boolean onboarding) {
    Intent intent = new Intent(context, CoachAssessmentDetailActivity.class);
    intent.putExtra("COACH_ASSESSMENT_ID", coachAssessmentId);
    intent.putExtra("ONBOARDING", onboarding);
    context.startActivity(intent);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_coach_assessment_detail);

    CoachAssessmentDetailFragment fragment = (CoachAssessmentDetailFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);
    // After recreation the fragment manager restores the fragment, so a new one is added only on
    // first creation. The onboarding flag is read only then and defaults to false.
    if (fragment == null) {
      fragment = CoachAssessmentDetailFragment.newInstance(getIntent().getBooleanExtra("ONBOARDING", false));
      getSupportFragmentManager().beginTransaction()
          .add(R.id.content_frame, fragment)
          .commit();
    }

    // A presenter is created on every onCreate, for both new and restored fragments, and is not
    // stored here. A missing id extra is passed as null.
    new CoachAssessmentDetailPresenter(fragment, getIntent().getStringExtra("COACH_ASSESSMENT_ID"));
  }
}
