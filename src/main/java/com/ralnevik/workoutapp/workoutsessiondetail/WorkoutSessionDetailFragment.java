/*
 * Android fragment that renders a workout session for its presenter and forwards user actions back
 * to it. The presenter must be set through setPresenter before onCreateView, because onCreateView
 * already reads its mode to show or hide the finish button. onStart then resets the presenter's
 * scope and loads the session, onStop cancels its jobs, and onDestroy destroys it. Loaded
 * exercises come back through showExercises, which turns each one into a list model wired to
 * presenter callbacks. Rows are reordered by dragging, and navigation leads to the set logger, the
 * exercise picker, the superset dialog or the summary.
 */
package com.ralnevik.workoutapp.workoutsessiondetail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.common.domain.model.ExerciseType;
import com.ralnevik.workoutapp.common.domain.model.WorkoutSessionData;
import com.ralnevik.workoutapp.common.domain.model.WorkoutSessionExerciseData;
import com.ralnevik.workoutapp.exercises.ExercisesActivity;
import com.ralnevik.workoutapp.helper.viewmodel.ViewModel;
import com.ralnevik.workoutapp.workoutsession.WorkoutSessionActivity;
import com.ralnevik.workoutapp.workoutsessiondetail.viewmodel.WorkoutSessionSupersetViewModel;
import com.ralnevik.workoutapp.workoutsessionsummary.WorkoutSessionSummaryActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivatableHolder;
import unnamed.BaseFragment;
import unnamed.EpoxyModelAdapter;
import unnamed.ExerciseItemModel;
import unnamed.ExercisePickerMode;
import unnamed.SessionMode;
import unnamed.SupersetDialogFragment;
import unnamed.SupersetType;
import unnamed.WorkoutSessionDetailContract;
import unnamed.WorkoutSessionDetailView;

/**
 * The session overview: its exercises and supersets (tap to log sets, drag to reorder, menu to
 * replace or delete), add exercises from the picker, the running duration and finish. In EDIT mode
 * (a logged session) the toolbar shows the session's name and there is nothing to finish.
 */
public class WorkoutSessionDetailFragment extends BaseFragment implements WorkoutSessionDetailView {

    /**
     * Set by setPresenter rather than created here; onCreateView and every lifecycle method below
     * dereference it.
     */
    public WorkoutSessionDetailContract presenter;
    /**
     * Created in onCreateView and handed to each item model through its constructor.
     */
    public EpoxyModelAdapter adapter;
    public Toolbar toolbar;

    public static WorkoutSessionDetailFragment newInstance() {
        return new WorkoutSessionDetailFragment();
    }

    @Override
    public void setPresenter(WorkoutSessionDetailContract presenter) {
        this.presenter = presenter;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_workout_session_detail, container, false);
        toolbar = view.findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_close);
        // Closing finishes the whole activity, not only this fragment.
        toolbar.setNavigationOnClickListener(v -> requireActivity().finish());

        RecyclerView recyclerView = view.findViewById(R.id.workout_session_detail_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        adapter = new EpoxyModelAdapter();
        recyclerView.setAdapter(adapter);
        // Attaching the touch helper enables drag reordering. ReorderCallback reaches the adapter
        // and presenter through the enclosing fragment.
        new ItemTouchHelper(new ReorderCallback()).attachToRecyclerView(recyclerView);

        view.findViewById(R.id.add_exercise_button).setOnClickListener(v -> presenter.onAddExercise());
        Button finishButton = view.findViewById(R.id.finish_workout_button);
        // Only WORKOUT_SESSION shows the button; every other mode hides it.
        finishButton.setVisibility(presenter.getMode() == SessionMode.WORKOUT_SESSION ? View.VISIBLE : View.GONE);
        finishButton.setOnClickListener(v -> presenter.finishWorkoutSession());
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The scope is reset first so the load runs in a fresh scope after onStop cancelled the
        // previous one. Loading on every start also picks up changes made in screens opened from
        // here.
        presenter.resetScope();
        presenter.loadWorkoutSession();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with onStart, so each start/stop cycle opens and cancels one round of presenter
        // work.
        presenter.cancelJobs();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.destroy();
    }

    @Override
    public void showExercises(List<WorkoutSessionExerciseData> workoutSessionExercises) {
        // Builds a new model list on every call and replaces the adapter's content with it, so the
        // input order is the order on screen.
        List<ViewModel> models = new ArrayList<>();
        for (WorkoutSessionExerciseData exercise : workoutSessionExercises) {
            // Supersets get their own model, which offers edit instead of replace; every other
            // exercise type uses the shared item model.
            if (exercise.getType() == ExerciseType.SUPERSET) {
                WorkoutSessionSupersetViewModel model = new WorkoutSessionSupersetViewModel(exercise, adapter);
                model.observeClicks().subscribe(presenter::onExerciseClicked);
                model.observeEdits().subscribe(presenter::onEditSuperset);
                model.observeDeletes().subscribe(presenter::deleteExercise);
                models.add(model);
            } else {
                ExerciseItemModel model = new ExerciseItemModel(exercise, false, adapter);
                model.observeClicks().subscribe(presenter::onExerciseClicked);
                // Replacing does not go through the presenter. It opens the picker directly in
                // replace mode with the chosen exercise's id.
                model.observeReplaces().subscribe(replaced -> ExercisesActivity.startWithModel(
                        requireContext(), replaced.getId(), ExercisePickerMode.REPLACE_WORKOUT_SESSION_EXERCISE));
                model.observeDeletes().subscribe(presenter::deleteExercise);
                models.add(model);
            }
        }
        adapter.setModels(models);
    }

    @Override
    public void showDuration(String duration) {
        // Both this method and showWorkoutSessionDetails write the toolbar title, so whichever is
        // called last is what shows.
        toolbar.setTitle(duration);
    }

    @Override
    public void showWorkoutSessionDetails(WorkoutSessionData workoutSessionData) {
        toolbar.setTitle(workoutSessionData.getName());
    }

    @Override
    public void openWorkoutSessionExercise(String workoutSessionId, String workoutSessionExerciseId) {
        // The current mode is passed on so the set logger opens in the same mode as this screen.
        WorkoutSessionActivity.start(requireContext(), workoutSessionId, workoutSessionExerciseId, presenter.getMode());
    }

    @Override
    public void openAddExercise(String workoutSessionId) {
        ExercisesActivity.startWithModel(requireContext(), workoutSessionId, ExercisePickerMode.WORKOUT_SESSION);
    }

    @Override
    public void showCreateSuperset(String workoutSessionId, String workoutSessionExerciseId) {
        SupersetDialogFragment.newInstance(SupersetType.WORKOUT_SESSION, workoutSessionId, workoutSessionExerciseId)
                .show(getParentFragmentManager(), "CREATE_SUPERSET_FRAGMENT");
    }

    @Override
    public void onWorkoutSessionUnavailable() {
        requireActivity().finish();
    }

    @Override
    public void onWorkoutSessionFinished(String workoutSessionId) {
        // The summary is started before this activity finishes, so the user lands on the summary
        // rather than on the previous screen.
        WorkoutSessionSummaryActivity.startWorkoutSession(requireContext(), workoutSessionId);
        requireActivity().finish();
    }

    /** The overview has no notes field; notes are edited on the session's summary. */
    @Override
    public void updateWorkoutSessionNotes(String workoutSessionId, String notes) {
    }

    /**
     * Left empty as well, since this screen has no notes view to update.
     */
    @Override
    public void updateEditNotes(String workoutSessionId, String notes) {
    }

    /** Drag to reorder: each step moves the row and the presenter's list; the order is saved on drop. */
    private class ReorderCallback extends ItemTouchHelper.SimpleCallback {
        /**
         * Up and down are the only drag directions. The swipe flags are 0, so no swipe is ever
         * reported and onSwiped stays empty.
         */
        ReorderCallback() {
            super(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
        }

        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                              @NonNull RecyclerView.ViewHolder target) {
            // A long drag arrives as several calls, for instance 1→2 and then 2→3. The adapter and
            // the presenter get the same pair each time, so their lists stay in the same order.
            int from = viewHolder.getBindingAdapterPosition();
            int to = target.getBindingAdapterPosition();
            adapter.moveModel(from, to);
            presenter.moveExercise(from, to);
            // Returning true tells ItemTouchHelper the move was applied, so the drag continues
            // from the new position.
            return true;
        }

        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        }

        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            super.onSelectedChanged(viewHolder, actionState);
            // Only the start of a drag activates the row; other action states pass through
            // untouched.
            if (viewHolder instanceof ActivatableHolder && actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                ((ActivatableHolder) viewHolder).onActivated();
            }
        }

        @Override
        public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
            if (viewHolder instanceof ActivatableHolder) {
                ((ActivatableHolder) viewHolder).onDeactivated();
            }
            // Saving here rather than in onMove writes one order per drag, however many steps it
            // took. It also runs when a row is picked up and dropped without moving.
            presenter.saveExerciseOrder();
        }
    }
}
