/*
 * Hosts the screen for one workout exercise. launch passes the exercise id as an intent extra.
 * onCreate reads it back, attaches the detail fragment to content_frame, and creates the presenter
 * with that id and fragment.
 */
package com.ralnevik.workoutapp.workoutexercisedetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ralnevik.workoutapp.R;

import androidx.appcompat.app.AppCompatActivity;
import unnamed.WorkoutExerciseDetailPresenterImpl;

public class WorkoutExerciseDetailActivity extends AppCompatActivity {

    public WorkoutExerciseDetailFragment fragment;

    public static void launch(Context context, String workoutExerciseId) {
        Intent intent = new Intent(context, WorkoutExerciseDetailActivity.class);
        // The key must match the one onCreate reads; the id is the only data passed to the screen.
        intent.putExtra("WORKOUT_EXERCISE", workoutExerciseId);
        context.startActivity(intent);
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_workout_exercise_detail);

        Bundle extras = getIntent().getExtras();
        String workoutExerciseId = extras.getString("WORKOUT_EXERCISE");

        // After a configuration change the fragment manager has already restored the fragment.
        // Looking it up first avoids adding a second copy on top of it.
        fragment = (WorkoutExerciseDetailFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if (fragment == null) {
            fragment = WorkoutExerciseDetailFragment.newInstance();
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.content_frame, fragment)
                    .commit();
        }

        // The presenter instance is not kept in a field here; it is only given the id and the
        // fragment.
        new WorkoutExerciseDetailPresenterImpl(workoutExerciseId,
                fragment);
    }
}
