package com.ralnevik.workoutapp.onboarding.objective;

import unnamed.BaseActivity;

/** Host of the onboarding objective screen (ObjectiveScreen). */
public class ObjectiveActivity extends BaseActivity {
}
