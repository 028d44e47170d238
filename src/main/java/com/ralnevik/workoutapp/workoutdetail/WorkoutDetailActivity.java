/*
 * Opens a workout's detail screen from its id. It reuses an existing WorkoutDetailFragment or adds
 * a new one, then wires a new WorkoutDetailPresenter to it with repositories and use cases from
 * Injection.
 */
package com.ralnevik.workoutapp.workoutdetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ralnevik.workoutapp.R;

import unnamed.BaseActivity;
import unnamed.Injection;
import unnamed.WorkoutDetailPresenter;

/**
 * A workout's exercises, and a session started from it. Extra: WORKOUT (the workout's id).
 */
public class WorkoutDetailActivity extends BaseActivity {

    public static void start(Context context, String workoutId) {
        Intent intent = new Intent(context, WorkoutDetailActivity.class);
        intent.putExtra("WORKOUT", workoutId);
        context.startActivity(intent);
    }

    /**
     * Same as start; both names build the one intent.
     */
    public static void startWorkoutDetailActivity(Context context, String workoutId) {
        start(context, workoutId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_workout_detail);

        WorkoutDetailFragment fragment = (WorkoutDetailFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // After recreation the fragment manager has already restored the fragment, so a second one
        // is not added.
        if (fragment == null) {
            fragment = WorkoutDetailFragment.newInstance();
            getSupportFragmentManager().beginTransaction().add(R.id.content_frame, fragment).commit();
        }

        // A presenter is built on every onCreate and is kept in no field here. The wear launcher
        // is fetched now and bound into the method reference.
        new WorkoutDetailPresenter(getIntent().getStringExtra("WORKOUT"), fragment, Injection.provideWorkoutRepository(),
                Injection.provideAddWorkoutSessionFromWorkoutUseCase(), Injection.provideSettingsRepository(this),
                Injection.provideWorkoutSessionWearLauncher(this)::launchWorkoutSessionOnWatch);
    }
}
