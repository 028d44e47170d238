/*
 * Hosts the schedules list and connects the presenter, the controller and other screens. onCreate
 * makes a SchedulePresenter for this view and starts it. onCreateView inflates the layout, binds
 * the views, attaches a new controller and registers two result launchers. Each onResume asks the
 * presenter to load schedules, and showSchedules pushes the result into the controller and
 * requests a build. Clicks arrive from the controller through SchedulesListener and either go to
 * the presenter or open another activity, some of them also logged to analytics, and onDestroyView
 * stops the presenter.
 */
package com.ralnevik.workoutapp.schedules;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.coach.CoachActivity;
import com.ralnevik.workoutapp.coachassessment.CoachAssessmentActivity;
import com.ralnevik.workoutapp.common.data.local.model.CoachAssessment;
import com.ralnevik.workoutapp.common.data.local.model.Schedule;
import com.ralnevik.workoutapp.common.data.local.model.Workout;
import com.ralnevik.workoutapp.editschedule.EditScheduleActivity;
import com.ralnevik.workoutapp.exercises.ExercisesActivity;
import com.ralnevik.workoutapp.premium.PremiumActivity;
import com.ralnevik.workoutapp.scheduledetail.ScheduleDetailActivity;
import com.ralnevik.workoutapp.workoutdetail.WorkoutDetailActivity;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import org.json.JSONException;
import org.json.JSONObject;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import unnamed.BaseFragment;
import com.ralnevik.workoutapp.constants.ViewMode;
import unnamed.Injection;
import unnamed.JsonSink;
import unnamed.SchedulePresenter;
import unnamed.SchedulePresenterContract;
import unnamed.ScheduleListState;
import unnamed.ScheduleView;
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

public class SchedulesFragment extends BaseFragment implements ScheduleView, SchedulesController.SchedulesListener {
    /**
     * Assigned only through setPresenter. onCreate, onResume and onDestroyView all dereference it.
     */
    public SchedulePresenterContract presenter;
    public JsonSink analytics = Injection.provideJsonSink();

    @BindView(R.id.schedules_recycler_view)
    EpoxyRecyclerView schedulesRecyclerView;

    @BindView(R.id.fab_add_schedule)
    ExtendedFloatingActionButton fab;

    /**
     * Replaced on every setupController call, so a reference kept elsewhere can point to a
     * controller that is no longer attached.
     */
    public SchedulesController controller;
    public ActivityResultLauncher<Intent> scheduleDetailLauncher;
    public ActivityResultLauncher<Intent> editScheduleLauncher;

    public static SchedulesFragment newInstance() {
        return new SchedulesFragment();
    }

    /**
     * Static helpers that the anonymous listeners below call with SchedulesFragment.this.
     */
    public static SchedulePresenterContract getPresenter(SchedulesFragment schedulesFragment) {
        return schedulesFragment.presenter;
    }

    /**
     * Creates a new controller rather than requesting a model build. The new controller has no
     * data until showSchedules fills it.
     */
    public static void refreshController(SchedulesFragment schedulesFragment) {
        schedulesFragment.setupController();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_schedules, container, false);
        // Binding must come before setupController, which reads schedulesRecyclerView.
        ButterKnife.bind(this, view);

        setupController();

        // The button asks the presenter to create a schedule, passing the my_workout_plan string
        // as its name.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getPresenter(SchedulesFragment.this).onCreateScheduleClicked(
                    SchedulesFragment.this.getString(R.string.my_workout_plan)
                );
            }
        });

        // Registered here, before the fragment reaches STARTED, as the Activity Result API
        // requires. A result code of 1 (Activity.RESULT_FIRST_USER) replaces the controller;
        // RESULT_OK (-1) and RESULT_CANCELED (0) leave it unchanged.
        editScheduleLauncher = registerForActivityResult(new StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult o) {
                if (o.getResultCode() == 1) {
                    refreshController(SchedulesFragment.this);
                }
            }
        });

        // Results from the schedule detail screen are handled the same way.
        scheduleDetailLauncher = registerForActivityResult(new StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult o) {
                if (o.getResultCode() == 1) {
                    refreshController(SchedulesFragment.this);
                }
            }
        });

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with presenter.onStart in onCreate.
        presenter.onStop();
    }

    @Override
    public void onSingleWorkoutClick(Workout workout) {
        presenter.onWorkoutClicked(workout);
    }

    @Override
    public void onViewAllExercisesClick() {
        ExercisesActivity.startView(getContext());
    }

    @Override
    public void showSchedules(ScheduleListState scheduleListState, boolean isPremiumEnabled) {
        // Every list is set before the build because buildModels reads each one. The premium flag
        // decides both the locks and the footer.
        controller.setCustomSchedules(scheduleListState.getCustomSchedules());
        controller.setCoachAssessments(scheduleListState.getCoachAssessments());
        controller.setFeaturedSchedules(scheduleListState.getFeaturedSchedules());
        controller.setBuildMuscleSchedules(scheduleListState.getBuildMuscleSchedules());
        controller.setGainStrengthSchedules(scheduleListState.getGainStrengthSchedules());
        controller.setLoseFatSchedules(scheduleListState.getLoseFatSchedules());
        controller.setHomeWorkoutSchedules(scheduleListState.getHomeWorkoutSchedules());
        controller.setSingleWorkouts(scheduleListState.getSingleWorkouts());
        controller.setPremiumEnabled(isPremiumEnabled);
        // Asks Epoxy to run buildModels; the setters alone change nothing on screen.
        controller.requestModelBuild();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, not only the first one.
        presenter.loadSchedules();
    }

    @Override
    public void onCoachAssessmentClick(CoachAssessment coachAssessment) {
        CoachActivity.startCoachActivity(this.getContext(), coachAssessment.getId());
    }

    @Override
    public void openWorkoutDetail(Workout workout) {
        WorkoutDetailActivity.startWorkoutDetailActivity(getContext(), workout.getId());
    }

    @Override
    public void onGoPremiumClick() {
        openPremium();
        analytics.logEvent("SCHEDULES_GO_PREMIUM_CLICKED");
    }

    @Override
    public void openPremium() {
        PremiumActivity.Companion.start(getContext());
    }

    public final void setupController() {
        // The controller captures the current context and this fragment as its listener. Setting
        // the new adapter drops whatever the previous controller showed.
        controller = new SchedulesController(getContext(), this);
        schedulesRecyclerView.setAdapter(controller.getAdapter());
    }

    @Override
    public void setPresenter(SchedulePresenterContract presenter) {
        this.presenter = presenter;
    }

    @Override
    public void openEditSchedule(Schedule schedule) {
        // The editor receives the schedule id and ADD mode, and its result comes back through
        // editScheduleLauncher.
        Intent intent = new Intent(getContext(), EditScheduleActivity.class);
        intent.putExtra("SCHEDULE", schedule.getId());
        intent.putExtra("MODE", ViewMode.ADD);

        editScheduleLauncher.launch(intent);
    }

    @Override
    public void onCoachClick() {
        analytics.logEvent("SCHEDULES_COACH_CLICKED");
        CoachAssessmentActivity.Companion.start(getContext());
    }

    @Override
    public void onScheduleClick(Schedule schedule) {
        Intent intent = new Intent(getContext(), ScheduleDetailActivity.class);
        intent.putExtra("SCHEDULE", schedule.getId());

        // The detail screen opens before tracking, so a JSON failure only drops the analytics
        // event.
        scheduleDetailLauncher.launch(intent);

        JSONObject analyticsProperties = new JSONObject();
        // If put throws, track is skipped and the exception is ignored.
        try {
            analyticsProperties.put("scheduleName", schedule.getName());
            analytics.track("SCHEDULES_SCHEDULE_CLICKED", analyticsProperties);
        } catch (JSONException e) {
            // Ignore
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The new presenter is not stored here, so the next line relies on presenter already
        // having been set through setPresenter.
        new SchedulePresenter(this, Injection.provideRepository(getContext()), Injection.provideJsonSink());
        this.presenter.onStart();
    }
}
