/*
 * Opens a session's editor. start passes the session id in the intent; onCreate places
 * EditWorkoutSessionFragment in content_frame and builds an EditWorkoutSessionPresenter for that
 * id, with the fragment as its view.
 */
package com.ralnevik.workoutapp.editworkoutsession;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ralnevik.workoutapp.R;

import unnamed.BaseEditWorkoutSessionActivity;
import unnamed.EditWorkoutSessionPresenter;
import unnamed.CompositeFitnessManager;

/**
 * Host of EditWorkoutSessionFragment (its Hilt base is BaseEditWorkoutSessionActivity); the graph
 * injects the fitness-platform export.
 */
public class EditWorkoutSessionActivity extends BaseEditWorkoutSessionActivity {
    public static final String EXTRA_WORKOUT_SESSION_ID = "WORKOUT_SESSION_ID";

    public CompositeFitnessManager fitnessManager;
    public EditWorkoutSessionPresenter presenter;

    public static void start(Context context, String workoutSessionId) {
        context.startActivity(new Intent(context, EditWorkoutSessionActivity.class)
                .putExtra(EXTRA_WORKOUT_SESSION_ID, workoutSessionId));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_workout_session);

        // After recreation the fragment manager has already restored the fragment, so the existing
        // one is reused and only the first creation adds one; a new presenter is still made on
        // every onCreate.
        EditWorkoutSessionFragment fragment =
                (EditWorkoutSessionFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if (fragment == null) {
            fragment = EditWorkoutSessionFragment.newInstance();
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.content_frame, fragment)
                    .commit();
        }

        presenter = new EditWorkoutSessionPresenter(getIntent().getStringExtra(EXTRA_WORKOUT_SESSION_ID), fragment);
    }
}
