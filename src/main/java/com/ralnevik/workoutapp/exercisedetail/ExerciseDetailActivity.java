/*
 * Starts and hosts an exercise's detail screen, passing the exercise id from the intent on to the
 * fragment.
 */
package com.ralnevik.workoutapp.exercisedetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ralnevik.workoutapp.R;

import unnamed.BaseActivity;

/**
 * Hosts an exercise's detail (ExerciseDetailFragment); the exercise id travels under EXERCISE.
 */
public class ExerciseDetailActivity extends BaseActivity {

    public static void start(String exerciseId, Context context) {
        Intent intent = new Intent(context, ExerciseDetailActivity.class);
        intent.putExtra("EXERCISE", exerciseId);
        context.startActivity(intent);
    }

    /** The starter under the name the workout detail's exercise rows call. */
    public static void launch(String exerciseId, Context context) {
        start(exerciseId, context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exercise_detail);

        // Adds the fragment only when content_frame is empty; after recreation the restored
        // fragment is already there, and a second one would stack on top of it.
        if (getSupportFragmentManager().findFragmentById(R.id.content_frame) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.content_frame, ExerciseDetailFragment.newInstance(getIntent().getStringExtra("EXERCISE")))
                    .commit();
        }
    }
}
