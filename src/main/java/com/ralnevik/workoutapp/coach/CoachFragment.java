/*
 * Shows the coach plan and passes on the user's actions. The presenter calls the CoachWorkoutView
 * methods, which fill a CoachController, and the controller's CoachListener callbacks come back
 * here to open another screen or inform the presenter. setPresenter must be called before the
 * fragment starts. The presenter is started once, reloads the assessment on every start, detaches
 * on stop and is destroyed in onDestroy. While a plan is shown, a Realm change listener on it
 * reloads the assessment until stopObserving removes it.
 */
package com.ralnevik.workoutapp.coach;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.common.data.local.model.CoachSchedule;
import com.ralnevik.workoutapp.common.data.local.model.CoachWorkout;
import com.ralnevik.workoutapp.common.data.local.model.WorkoutExercise;
import com.ralnevik.workoutapp.common.data.local.model.WorkoutSession;
import com.ralnevik.workoutapp.common.domain.model.MainGoal;
import com.ralnevik.workoutapp.common.domain.model.MeasurementUnit;
import com.ralnevik.workoutapp.coachsettings.CoachSettingsActivity;
import com.ralnevik.workoutapp.coachupgrade.CoachUpgradeActivity;
import com.ralnevik.workoutapp.exercisedetail.ExerciseDetailActivity;
import com.ralnevik.workoutapp.exercises.ExercisesActivity;
import com.ralnevik.workoutapp.workoutsessiondetail.WorkoutSessionDetailActivity;
import com.ralnevik.workoutapp.workoutsessionsummary.WorkoutSessionSummaryActivity;

import io.realm.RealmChangeListener;
import unnamed.BaseFragment;
import unnamed.CoachWorkoutView;
import unnamed.ExercisePickerMode;
import unnamed.WorkoutTextFormatter;

/**
 * The coach plan: a card per week with its day tabs, the selected day's exercises and the start or
 * resume button. CoachActivity hands it the presenter.
 */
public class CoachFragment extends BaseFragment implements CoachWorkoutView, CoachController.CoachListener {

    private CoachWorkoutView.Presenter presenter;
    private CoachController controller;
    private Toolbar toolbar;
    private RecyclerView coachRecyclerView;

    /**
     * Becomes true after the first onStart, so presenter.onStart runs once per fragment instance
     * across stop and start cycles.
     */
    private boolean presenterStarted;
    /**
     * shownSchedule is the schedule drawn last and is checked on each start. observedSchedule
     * holds scheduleListener and is null while no listener is registered.
     */
    private CoachSchedule shownSchedule;
    private CoachSchedule observedSchedule;
    // A deleted plan (coach settings) has nothing left to show.
    private final RealmChangeListener<CoachSchedule> scheduleListener = schedule -> {
        // Any change to a still-valid schedule reloads the whole assessment through the presenter.
        if (schedule.isValid()) {
            presenter.loadAssessment();
        }
    };

    public static CoachFragment newInstance() {
        return new CoachFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_coach, container, false);

        toolbar = view.findViewById(R.id.toolbar);
        toolbar.inflateMenu(R.menu.menu_coach);
        toolbar.setOnMenuItemClickListener(item -> {
            // The id is read from the activity's intent on each tap and is null if that extra is
            // absent. The general settings item ignores it.
            String coachAssessmentId = requireActivity().getIntent().getStringExtra("COACH_ASSESSMENT");
            if (item.getItemId() == R.id.action_coach_settings) {
                // A restarted plan starts again from its first open day.
                presenter.resetPositions();
                CoachSettingsActivity.start(requireContext(), coachAssessmentId);
                return true;
            }
            if (item.getItemId() == R.id.action_coach_general_settings) {
                CoachSettingsActivity.start(requireContext());
                return true;
            }
            // Unhandled items return false so other menu handlers can still act on them.
            return false;
        });

        coachRecyclerView = view.findViewById(R.id.coach_recycler_view);
        coachRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        // The fragment is the controller's listener, so every tap in the list arrives at the
        // CoachListener methods below.
        controller = new CoachController(this);
        coachRecyclerView.setAdapter(controller.getAdapter());
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // A plan deleted meanwhile (coach settings, plan selection) has nothing left to show.
        if (shownSchedule != null && !shownSchedule.isValid()) {
            // The method returns before the presenter is touched, so a deleted plan is never
            // reloaded.
            requireActivity().finish();
            return;
        }
        // The presenter's store stays open from the first start until onDestroy.
        if (!presenterStarted) {
            presenter.onStart();
            presenterStarted = true;
        }
        // Runs on every start, so changes made while the fragment was stopped appear when it
        // returns.
        presenter.loadAssessment();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Detaching on every stop pairs with loadAssessment on every start.
        presenter.detach();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    @Override
    public void setPresenter(CoachWorkoutView.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showAssessment(MainGoal fitnessGoal, CoachSchedule coachSchedule, int currentWeekPosition,
            boolean scrollToWeek, int[] workoutPositions, float[] weekVolumes,
            MeasurementUnit weightUnit, boolean coachEnabled) {
        toolbar.setTitle(WorkoutTextFormatter.mainGoalLabel(requireContext(), fitnessGoal));
        shownSchedule = coachSchedule;

        controller.setCoachSchedule(coachSchedule);
        controller.setSelectedTabPositions(workoutPositions);
        controller.setWeightUnit(weightUnit);
        controller.setCoachEnabled(coachEnabled);
        // All four values are set before a single rebuild, so the list redraws once with a
        // consistent state.
        controller.requestModelBuild();

        if (scrollToWeek) {
            // Example: with scrollToWeek true and currentWeekPosition 2, the list jumps to adapter
            // position 2, the third item.
            coachRecyclerView.scrollToPosition(currentWeekPosition);
        }

        // A session finished elsewhere (the watch) changes the plan while it is shown.
        if (observedSchedule == null) {
            // Only the first schedule shown gets the listener. A later call with another schedule
            // keeps the first one observed until stopObserving clears the field.
            observedSchedule = coachSchedule;
            observedSchedule.addChangeListener(scheduleListener);
        }
    }

    @Override
    public void setWorkoutPositions(int[] workoutPositions) {
        // Only the tab positions change; the schedule, unit and coach flag stay as showAssessment
        // last set them.
        controller.setSelectedTabPositions(workoutPositions);
        controller.requestModelBuild();
    }

    @Override
    public void showWorkoutSession(WorkoutSession workoutSession) {
        WorkoutSessionDetailActivity.launchForSession(requireContext(), workoutSession.getId());
    }

    @Override
    public void stopObserving(String assessmentId) {
        // The listener is removed only from a schedule that is still valid. The field is cleared
        // in both cases, so the next showAssessment registers a listener again.
        if (observedSchedule != null && observedSchedule.isValid()) {
            observedSchedule.removeChangeListener(scheduleListener);
        }
        observedSchedule = null;
    }

    // CoachController.CoachListener

    @Override
    public void onWeekHeaderClicked() {
        CoachUpgradeActivity.startActivity(requireContext());
    }

    @Override
    public void onWorkoutSessionClicked(WorkoutSession workoutSession) {
        WorkoutSessionSummaryActivity.start(requireContext(), workoutSession.getId());
    }

    @Override
    public void onExerciseClicked(WorkoutExercise workoutExercise) {
        // Detail opens by the underlying exercise's id, while the swap below passes the workout
        // exercise's id.
        ExerciseDetailActivity.start(workoutExercise.getExercise().getId(), requireContext());
    }

    @Override
    public void onExerciseSwapped(WorkoutExercise workoutExercise) {
        ExercisesActivity.startWithModel(requireContext(), workoutExercise.getId(), ExercisePickerMode.REPLACE_WORKOUT_EXERCISE);
    }

    @Override
    public void onTabPositionChanged(int weekPosition, int tabPosition) {
        // The week position is set first, then the tapped tab becomes that week's workout
        // position.
        presenter.setWeekPosition(weekPosition);
        presenter.updateWorkoutPosition(weekPosition, tabPosition);
    }

    @Override
    public void onCoachWorkoutClicked(CoachWorkout coachWorkout) {
        presenter.onWorkoutSelected(coachWorkout);
    }
}
