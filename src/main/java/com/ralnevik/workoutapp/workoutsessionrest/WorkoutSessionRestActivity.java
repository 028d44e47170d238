/*
 * Shows a rest timer between workout sets. It reads the rest length from the launching intent,
 * reuses or adds the timer fragment, and connects it to a presenter with a start time. That start
 * time is saved with the instance state, so a recreated activity builds a new presenter from the
 * earlier time.
 */
package com.ralnevik.workoutapp.workoutsessionrest;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import com.ralnevik.workoutapp.ClockProvider;
import com.ralnevik.workoutapp.R;
import resttimer.RestTimerFragment;
import resttimer.RestTimerPresenter;

public class WorkoutSessionRestActivity extends AppCompatActivity {
    private RestTimerPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.workout_session_rest_activity);

        Bundle bundle = getIntent().getExtras();
        // A missing extra makes getInt return 0.
        int timeBetweenSets = bundle.getInt("TIME_BETWEEN_SETS");
        long startTime = System.currentTimeMillis();

        // Keep the original start time across recreation so the rest timer continues
        if (savedInstanceState != null) {
            startTime = savedInstanceState.getLong("START_TIME", System.currentTimeMillis());
        }

        // After recreation the fragment manager has already restored the fragment, so looking it
        // up first avoids adding a duplicate.
        RestTimerFragment fragment = (RestTimerFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);

        if (fragment == null) {
            fragment = RestTimerFragment.newInstance();
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, fragment)
                    .commit();
        }

        presenter = new RestTimerPresenter(fragment, timeBetweenSets, startTime, ClockProvider.create());
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The value comes from the presenter, and onCreate reads it back under the same key.
        outState.putLong("START_TIME", presenter.getStartTime());
    }
}
