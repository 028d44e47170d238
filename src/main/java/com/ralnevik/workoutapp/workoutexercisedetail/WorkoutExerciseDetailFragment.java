/*
 * Shows the sets of one workout exercise and turns user actions into presenter calls. The
 * presenter comes from outside through setPresenter and must be set before onCreateView, which
 * calls initialize on it first; lifecycle callbacks then forward start, resume and destroy. The
 * presenter sends data back through showWorkoutExercise, which hands it to the Epoxy controller
 * and asks for a rebuild. Row and button clicks come back here as Listener calls and become
 * presenter calls, except set clicks, which open the set detail screen.
 */
package com.ralnevik.workoutapp.workoutexercisedetail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.common.data.local.model.WorkoutExercise;
import com.ralnevik.workoutapp.common.data.local.model.WorkoutExerciseSet;
import com.ralnevik.workoutapp.workoutexercisesetdetail.WorkoutExerciseSetDetailActivity;

import unnamed.BaseFragment;
import androidx.appcompat.app.AppCompatActivity;
import unnamed.WorkoutExerciseDetailPresenter;
import unnamed.WorkoutExerciseDetailView;

public class WorkoutExerciseDetailFragment extends BaseFragment
                                           implements WorkoutExerciseDetailView, WorkoutExerciseDetailController.Listener {

    public static WorkoutExerciseDetailFragment newInstance() {
        return new WorkoutExerciseDetailFragment();
    }

    public WorkoutExerciseDetailPresenter presenter;
    public WorkoutExerciseDetailController controller;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.workout_exercise_detail_recycler_view)
    RecyclerView workoutExerciseDetailRecyclerView;

    public WorkoutExerciseDetailFragment() {
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        presenter.initialize();

        View view = inflater.inflate(R.layout.fragment_workout_exercise_detail, container, false);
        ButterKnife.bind(this, view);

        // Pads the bottom of the list by the system bar inset so the last rows can scroll clear of
        // the navigation bar. Returning CONSUMED stops the inset from being passed on to children.
        ViewCompat.setOnApplyWindowInsetsListener(workoutExerciseDetailRecyclerView, (v, windowInsets) -> {
            v.setPadding(0, 0, 0, windowInsets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom);
            return WindowInsetsCompat.CONSUMED;
        });

        ((AppCompatActivity) requireActivity()).setSupportActionBar(toolbar);
        // Enable Up button
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Without this the fragment receives no onOptionsItemSelected calls, so the Up button
        // would do nothing on this screen.
        setHasOptionsMenu(true);

        // Declares that content changes do not alter the list's own size, which lets RecyclerView
        // skip relayout of itself on updates.
        workoutExerciseDetailRecyclerView.setHasFixedSize(true);
        workoutExerciseDetailRecyclerView
                .setLayoutManager(new LinearLayoutManager(requireContext()));

        // A new controller is created with each view. showWorkoutExercise uses this field, so it
        // relies on onCreateView having run.
        controller = new WorkoutExerciseDetailController(requireContext(), this);
        workoutExerciseDetailRecyclerView.setAdapter(controller.getAdapter());

        return view;
    }

    @Override public void onStart() {
        super.onStart();
        presenter.start();
    }

    @Override public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            // This android.R.id.home is the id of the Up button
            case android.R.id.home:
                // Up behaves like Back, returning to the previous screen rather than starting a
                // parent activity.
                requireActivity().onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override public void onDestroy() {
        super.onDestroy();
        presenter.destroy();
    }

    @Override public void onResume() {
        super.onResume();
        presenter.resume();
    }

    @Override public void setPresenter(final WorkoutExerciseDetailPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The data is set before requestModelBuild because buildModels reads it.
     */
    @Override public void showWorkoutExercise(WorkoutExercise workoutExercise) {
        controller.setWorkoutExercise(workoutExercise);
        controller.requestModelBuild();
    }

    @Override public void onSetClicked(WorkoutExercise workoutExercise, WorkoutExerciseSet workoutExerciseSet) {
        // Only ids are passed on to the set detail screen: the set's id and its exercise's id.
        WorkoutExerciseSetDetailActivity.launch(workoutExerciseSet.getId(), workoutExercise.getId(), requireContext());
    }

    @Override public void onAddSetClicked() {
        presenter.addSet();
    }

    @Override public void onDuplicateSet(WorkoutExerciseSet workoutExerciseSet) {
        presenter.duplicateSet(workoutExerciseSet);
    }

    @Override public void onDeleteSet(WorkoutExerciseSet workoutExerciseSet) {
        presenter.deleteSet(workoutExerciseSet);
    }
}
