/*
 * Screen shown after a workout session finishes. It places the completion fragment in the content
 * frame and builds a presenter that takes that fragment as its view and the app settings as input.
 * When the window's enter animation ends, the activity tells the presenter, so the presenter can
 * reveal content after the transition.
 */
package com.ralnevik.workoutapp.workoutsessioncompletion;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ralnevik.workoutapp.R;

import androidx.appcompat.app.AppCompatActivity;
import unnamed.Injection;
import unnamed.WorkoutSessionCompletionPresenterImpl;

public class WorkoutSessionCompletionActivity extends AppCompatActivity {

    public WorkoutSessionCompletionPresenterImpl presenter;

    /**
     * Starts the screen with a plain intent carrying no extras. Everything the screen shows comes
     * from the presenter and settings.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, WorkoutSessionCompletionActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_workout_session_completion);

        // After a configuration change the fragment manager restores the previous fragment.
        // Looking it up first reuses that fragment instead of stacking a second one in the frame.
        WorkoutSessionCompletionFragment workoutSessionCompletionFragment = (WorkoutSessionCompletionFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);

        if (workoutSessionCompletionFragment == null) {
            workoutSessionCompletionFragment = WorkoutSessionCompletionFragment.newInstance();

            // commit() runs asynchronously, so the fragment's onCreateView happens after the
            // presenter below has been built.
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.content_frame, workoutSessionCompletionFragment)
                    .commit();
        }

        // A new presenter is built on every onCreate, including after recreation, and is bound to
        // whichever fragment instance is now hosted.
        presenter = new WorkoutSessionCompletionPresenterImpl(workoutSessionCompletionFragment, Injection.provideSettings(getApplicationContext()));
    }

    @Override
    public void onEnterAnimationComplete() {
        super.onEnterAnimationComplete();

        // Relies on presenter having been assigned in onCreate, which always runs before the enter
        // animation completes.
        presenter.onEnterAnimationComplete();
    }
}
