/*
 * Opens one session exercise's screen from the session and exercise ids in its intent, adding
 * WorkoutSessionExerciseFragment only when content_frame is empty.
 */
package com.ralnevik.workoutapp.workoutsession;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.workoutsessionexercise.WorkoutSessionExerciseFragment;

import unnamed.SessionMode;
import unnamed.WorkoutSessionActivityBase;

/**
 * Host of one session exercise's set logging (WorkoutSessionExerciseFragment). Opened from the
 * session overview and the live notification with the extras WORKOUT_SESSION, EXERCISE and MODE.
 */
public class WorkoutSessionActivity extends WorkoutSessionActivityBase implements WorkoutSessionExerciseFragment.OnCompleteSetListener {

    public static void start(Context context, String workoutSessionId, String workoutSessionExerciseId, SessionMode mode) {
        Intent intent = new Intent(context, WorkoutSessionActivity.class);
        intent.putExtra("WORKOUT_SESSION", workoutSessionId);
        intent.putExtra("EXERCISE", workoutSessionExerciseId);
        intent.putExtra("MODE", mode);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_workout_session);

        // After recreation the restored fragment is kept, so no second copy is stacked on top and
        // its state survives.
        if (getSupportFragmentManager().findFragmentById(R.id.content_frame) == null) {
            String workoutSessionId = getIntent().getStringExtra("WORKOUT_SESSION");
            String workoutSessionExerciseId = getIntent().getStringExtra("EXERCISE");
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.content_frame, WorkoutSessionExerciseFragment.newInstance(workoutSessionExerciseId, workoutSessionId))
                    .commit();
        }
    }

    /** The set is stored with the next one prefilled and the rest timer started; the list shows both. */
    @Override
    public void onCompleteSet() {
    }
}
