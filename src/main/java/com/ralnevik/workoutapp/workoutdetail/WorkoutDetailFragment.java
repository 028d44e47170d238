/*
 * Renders one workout as a scrolling list of exercises and supersets, with a toolbar titled by the
 * workout name and a button that starts a session. The presenter arrives through setPresenter and
 * must be set before onResume, which subscribes it; onPause unsubscribes it. showWorkout turns the
 * workout's exercise list into view models for the adapter. showWorkoutSessionDetailView opens the
 * created session and finishes the host activity.
 */
package com.ralnevik.workoutapp.workoutdetail;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.Injection;
import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.analytics.Analytics;
import com.ralnevik.workoutapp.common.domain.model.ExerciseType;
import com.ralnevik.workoutapp.common.domain.model.WorkoutData;
import com.ralnevik.workoutapp.common.domain.model.WorkoutExerciseData;
import com.ralnevik.workoutapp.helper.viewmodel.PaddingViewModel;
import com.ralnevik.workoutapp.helper.viewmodel.SubheaderViewModel;
import com.ralnevik.workoutapp.helper.viewmodel.ViewModel;
import com.ralnevik.workoutapp.workoutdetail.viewmodel.ExerciseViewModel;
import com.ralnevik.workoutapp.workoutdetail.viewmodel.SupersetViewModel;
import com.ralnevik.workoutapp.workoutsessiondetail.WorkoutSessionDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class WorkoutDetailFragment extends Fragment implements WorkoutDetailContract.View {

    private Analytics analytics = Injection.provideAnalytics();

    private WorkoutDetailContract.Presenter presenter;

    private RecyclerView workoutDetailRecyclerView;
    private WorkoutDetailAdapter workoutDetailAdapter;
    private Button startWorkoutButton;
    private Toolbar toolbar;

    public static WorkoutDetailFragment newInstance() {
        return new WorkoutDetailFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_workout_detail, container, false);

        // Setup toolbar
        toolbar = rootView.findViewById(R.id.toolbar);
        ((AppCompatActivity)getActivity()).setSupportActionBar(toolbar);
        ((AppCompatActivity)getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Needed so the toolbar's up arrow reaches onOptionsItemSelected as the home item.
        setHasOptionsMenu(true);

        // Setup workout detail recycler view
        workoutDetailRecyclerView = rootView.findViewById(R.id.workout_detail_recycler_view);
        // Declares that the list's own size does not depend on its contents, so adapter changes
        // need no full relayout of the list.
        workoutDetailRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        workoutDetailRecyclerView.setLayoutManager(layoutManager);
        workoutDetailAdapter = new WorkoutDetailAdapter();
        workoutDetailRecyclerView.setAdapter(workoutDetailAdapter);

        // Setup start workout button
        startWorkoutButton = rootView.findViewById(R.id.start_workout_button);
        startWorkoutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The presenter creates the session and calls back into
                // showWorkoutSessionDetailView; the analytics event is logged only after that call
                // returns.
                presenter.createWorkoutSession();
                analytics.logEvent("WORKOUT_DETAIL_START_WORKOUT_CLICKED");
            }
        });

        return rootView;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow acts like the back button; any other item falls through to the default
        // handling.
        if (item.getItemId() == android.R.id.home) {
            getActivity().onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter opens its Realm and reloads the workout on each resume and releases it on
        // pause, so the list shows current data whenever the screen returns.
        presenter.subscribe();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.unsubscribe();
    }

    @Override
    public void setPresenter(WorkoutDetailContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showWorkout(WorkoutData workout, boolean inMemory) {
        toolbar.setTitle(workout.getName());
        workoutDetailAdapter.replaceData(mapToViewModels(workout.getExerciseList()));
    }

    /**
     * Builds one row for each exercise and two for each superset, a subheader then the superset
     * row. Small padding goes in before each single exercise that follows another item. For types
     * EXERCISE, SUPERSET, EXERCISE the result is exercise, subheader, superset, padding, exercise.
     * The first item never gets padding, because padding is only added by looking ahead. Types
     * other than these two add no row of their own.
     */
    private List<ViewModel> mapToViewModels(List<WorkoutExerciseData> exercises) {
        List<ViewModel> viewModels = new ArrayList<>();

        for (int i = 0; i < exercises.size(); i++) {
            WorkoutExerciseData exercise = exercises.get(i);
            if (exercise.getType() == ExerciseType.EXERCISE) {
                viewModels.add(new ExerciseViewModel(exercise));
            } else if (exercise.getType() == ExerciseType.SUPERSET) {
                viewModels.add(new SubheaderViewModel(getString(R.string.superset)));
                viewModels.add(new SupersetViewModel(exercise));
            }

            // Add padding before the next item if it is a single exercise
            if (i + 1 < exercises.size() && exercises.get(i + 1).getType() == ExerciseType.EXERCISE) {
                viewModels.add(new PaddingViewModel(PaddingViewModel.Spacing.SMALL));
            }
        }

        return viewModels;
    }

    @Override
    public void showWorkoutSessionDetailView(String workoutSessionId) {
        // Hands the created session's id to the session detail launcher before this screen closes.
        WorkoutSessionDetailActivity.launchForSession(getContext(), workoutSessionId);

        // Set the result to OK after the Workout Session is created
        getActivity().setResult(Activity.RESULT_OK);
        // Finishing closes the host activity, so its caller receives the OK result set just above.
        getActivity().finish();
    }
}
