/*
 * Screen for a single workout session, opened either to run the session or to edit it. The launch
 * methods put the session id and mode into the intent. onCreate reads them back, optionally keeps
 * the screen on, hosts the detail fragment and builds the presenter with the use cases and
 * repository it needs. On each resume, in session mode, the live-updates service is started when
 * notifications can be shown.
 */
package com.ralnevik.workoutapp.workoutsessiondetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.liveupdates.WorkoutSessionLiveUpdatesService;

import unnamed.Injection;
import unnamed.NotificationHelper;
import unnamed.CompositeFitnessManager;
import unnamed.SessionHelper;
import unnamed.SessionMode;
import unnamed.WorkoutSessionDetailActivityBase;
import unnamed.WorkoutSessionDetailPresenter;

public class WorkoutSessionDetailActivity extends WorkoutSessionDetailActivityBase {

    public WorkoutSessionDetailPresenter presenter;

    public String workoutSession;
    public SessionMode mode;
    public NotificationHelper liveUpdatesHelper;
    public SessionHelper sessionHelper;
    /** Injected by the app graph (AppComponents' activity component). */
    public CompositeFitnessManager fitnessManager;

    /**
     * The "WORKOUT_SESSION" and "MODE" keys must match the ones read in onCreate.
     */
    public static void launchForSession(Context context, String workoutSessionId) {
        Intent intent = new Intent(context, WorkoutSessionDetailActivity.class);
        intent.putExtra("WORKOUT_SESSION", workoutSessionId);
        intent.putExtra("MODE", SessionMode.WORKOUT_SESSION);
        context.startActivity(intent);
    }

    /**
     * Same extras as launchForSession, with EDIT mode, so onResume never starts the live-updates
     * service.
     */
    public static void launchForEdit(Context context, String workoutSessionId) {
        Intent intent = new Intent(context, WorkoutSessionDetailActivity.class);
        intent.putExtra("WORKOUT_SESSION", workoutSessionId);
        intent.putExtra("MODE", SessionMode.EDIT);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_workout_session_detail);

        // Checked once at creation, so changing the setting takes effect only the next time the
        // activity is created.
        if (Injection.provideSettings(getApplicationContext()).isKeepScreenOnEnabled()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        // Both extras are read unconditionally, so the activity must be started with a session id
        // and mode, as the launch methods do.
        workoutSession = getIntent().getExtras().getString("WORKOUT_SESSION");
        mode = (SessionMode) getIntent().getExtras().getSerializable("MODE");

        // A fragment restored after recreation is reused instead of a new one being added to the
        // frame.
        WorkoutSessionDetailFragment workoutSessionDetailFragment = (WorkoutSessionDetailFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);

        if (workoutSessionDetailFragment == null) {
            workoutSessionDetailFragment = WorkoutSessionDetailFragment.newInstance();

            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.content_frame, workoutSessionDetailFragment)
                    .commit();
        }

        presenter = new WorkoutSessionDetailPresenter(workoutSession, mode, workoutSessionDetailFragment, Injection.provideCompositeFitnessManager(), Injection.provideReorderExercisesUseCase(), Injection.provideSaveExerciseOrderUseCase(), Injection.provideFinishWorkoutSessionUseCase(), Injection.provideDeleteWorkoutSessionExerciseUseCase(), Injection.provideWorkoutSessionRepository(), Injection.provideRemoveFromSupersetUseCase(), sessionHelper);
        liveUpdatesHelper = new NotificationHelper(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Re-evaluated on every resume, so the service start is requested again each time the
        // activity comes back to the foreground in session mode.
        boolean isForSession = mode == SessionMode.WORKOUT_SESSION;
        boolean canStartWorkoutSessionLiveUpdatesService = liveUpdatesHelper.canNotify();

        if (isForSession && canStartWorkoutSessionLiveUpdatesService) {
            WorkoutSessionLiveUpdatesService.start(this, workoutSession);
        }
    }
}
