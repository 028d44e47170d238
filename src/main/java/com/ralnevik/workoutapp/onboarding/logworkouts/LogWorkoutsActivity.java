/*
 * An onboarding page whose only control is the continue button. A click starts ObjectiveActivity,
 * finishes this activity and then logs the continue event through the JSON sink.
 */
package com.ralnevik.workoutapp.onboarding.logworkouts;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.onboarding.objective.ObjectiveActivity;

import unnamed.Injection;

/**
 * The last page of the onboarding tour (after discover schedules and build schedules): logging
 * workouts. Continue goes on to the objective question, and this page leaves the back stack as the
 * tour's other pages do.
 */
public class LogWorkoutsActivity extends AppCompatActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, LogWorkoutsActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_log_workouts);

        findViewById(R.id.continue_button).setOnClickListener(v -> {
            ObjectiveActivity.start(this);
            finish();
            // The event is logged after finish, which only marks the activity to close, so this
            // call still runs inside the listener.
            Injection.provideJsonSink().logEvent("ONBOARDING_LOG_WORKOUTS_CONTINUE_CLICKED");
        });
    }
}
