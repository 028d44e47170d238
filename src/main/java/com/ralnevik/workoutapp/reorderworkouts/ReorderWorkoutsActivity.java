/*
 * Opens the workout reordering for one schedule, whose id start puts in the SCHEDULE extra.
 * onCreate reuses a fragment already restored into content_frame or adds a new one. It then builds
 * a ReorderWorkoutsPresenter for that schedule and fragment.
 */
package com.ralnevik.workoutapp.reorderworkouts;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ralnevik.workoutapp.R;

import unnamed.BaseActivity;
import unnamed.ReorderWorkoutsPresenter;

/**
 * Hosts ReorderWorkoutsFragment for one schedule. Extra: SCHEDULE (the schedule's id).
 */
public class ReorderWorkoutsActivity extends BaseActivity {

    public static void start(Context context, String scheduleId) {
        Intent intent = new Intent(context, ReorderWorkoutsActivity.class);
        intent.putExtra("SCHEDULE", scheduleId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reorder_workouts);

        ReorderWorkoutsFragment fragment = (ReorderWorkoutsFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if (fragment == null) {
            fragment = ReorderWorkoutsFragment.newInstance();
            getSupportFragmentManager().beginTransaction().add(R.id.content_frame, fragment).commit();
        }
        // Runs on every create, restored or not, with the id read again from the intent.
        new ReorderWorkoutsPresenter(getIntent().getStringExtra("SCHEDULE"), fragment);
    }
}
