/*
 * Shows a finished session's differences from its workout as a checklist and lets the user apply
 * the marked ones. onCreate creates the presenter. Each view creation builds a
 * WorkoutSessionChangesController, opens the database and loads the session. The presenter answers
 * through showChanges and the narrower show methods, each of which stores values in the controller
 * and rebuilds it. Checklist taps become mark and unmark calls, and the button label follows the
 * marked count.
 */
package com.ralnevik.workoutapp.workoutsessionchanges;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.common.data.local.model.WorkoutExercise;
import com.ralnevik.workoutapp.common.data.local.model.WorkoutSessionExercise;

import java.util.List;
import java.util.Map;

import unnamed.SessionChangesPresenter;
import unnamed.SessionChangesView;
import unnamed.WorkoutSessionEditPresenter;

/**
 * Sheet shown after a finished session that changed its workout: the session's changes as a
 * checklist (WorkoutSessionChangesController), all marked at first, and the button that writes the
 * marked ones into the workout (WorkoutSessionEditPresenter). Opened from the summary's Done, which
 * then goes on to the completion screen.
 */
public class WorkoutSessionChangesFragment extends BottomSheetDialogFragment
        implements SessionChangesView, WorkoutSessionChangesController.Listener {

    /**
     * Key of the empty fragment result sent from dismiss; the opener must listen for it on the
     * same fragment manager.
     */
    public static final String RESULT_CHANGES_SAVED = "WORKOUT_SESSION_CHANGES_SAVED";
    private static final String ARG_WORKOUT_SESSION_ID = "WORKOUT_SESSION_ID";

    /**
     * Assigned only in setPresenter, which the presenter built in onCreate must call, because
     * onCreateView uses it right away.
     */
    public SessionChangesPresenter presenter;
    public WorkoutSessionChangesController controller;
    public Button updateWorkoutButton;

    /**
     * Keeping the id in the arguments lets it survive recreation, where onCreate reads it again.
     */
    public static WorkoutSessionChangesFragment newInstance(String workoutSessionId) {
        Bundle arguments = new Bundle();
        arguments.putString(ARG_WORKOUT_SESSION_ID, workoutSessionId);
        WorkoutSessionChangesFragment fragment = new WorkoutSessionChangesFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Made once per fragment instance, before any view exists, so it outlives view recreation
        // while the controller does not.
        new WorkoutSessionEditPresenter(this, requireArguments().getString(ARG_WORKOUT_SESSION_ID));
    }

    @Override
    public void setPresenter(SessionChangesPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_workout_session_changes, container, false);

        // Each view gets a new controller and adapter, and the old ones go with the old view.
        controller = new WorkoutSessionChangesController(requireContext(), this);
        RecyclerView recyclerView = view.findViewById(R.id.workout_session_changes_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.setAdapter(controller.getAdapter());

        updateWorkoutButton = view.findViewById(R.id.update_workout_button);
        updateWorkoutButton.setOnClickListener(v -> presenter.saveChanges());

        // openDatabase has to come before loadWorkoutSession. onDestroyView closes it again, so
        // each view gets exactly one open and one close.
        presenter.openDatabase();
        presenter.loadWorkoutSession();
        return view;
    }

    @Override
    public void onDestroyView() {
        // Closed first, pairing with the open in onCreateView.
        presenter.closeDatabase();
        super.onDestroyView();
    }

    @Override
    public void showChanges(List<WorkoutSessionExercise> addedExercises,
                            Map<String, WorkoutSessionExercise> addedExercisesMarked,
                            List<WorkoutExercise> removedExercises,
                            Map<String, WorkoutExercise> removedExercisesMarked,
                            List<WorkoutSessionExercise> replacedExercises,
                            Map<String, WorkoutSessionExercise> replacedExercisesMarked,
                            List<WorkoutSessionExercise> modifiedExercises,
                            Map<String, WorkoutSessionExercise> modifiedExercisesMarked,
                            List<WorkoutSessionExercise> reorderedExercises,
                            boolean reorderMarked) {
        // All ten values are stored before one requestModelBuild, so the list is built once from a
        // consistent set.
        controller.setExercisesAdded(addedExercises);
        controller.setSelectedExercisesAdded(addedExercisesMarked);
        controller.setExercisesRemoved(removedExercises);
        controller.setSelectedExercisesRemoved(removedExercisesMarked);
        controller.setExercisesReplaced(replacedExercises);
        controller.setSelectedExercisesReplaced(replacedExercisesMarked);
        controller.setExercisesModified(modifiedExercises);
        controller.setSelectedExercisesModified(modifiedExercisesMarked);
        controller.setExercisesReordered(reorderedExercises);
        controller.setReorderExercises(reorderMarked);
        controller.requestModelBuild();
    }

    @Override
    public void showAddedExercises(Map<String, WorkoutSessionExercise> addedExercisesMarked) {
        // These narrower updates replace only a marked map, and the lists set in showChanges stay
        // as they were.
        controller.setSelectedExercisesAdded(addedExercisesMarked);
        controller.requestModelBuild();
    }

    @Override
    public void showRemovedExercises(Map<String, WorkoutExercise> removedExercisesMarked) {
        controller.setSelectedExercisesRemoved(removedExercisesMarked);
        controller.requestModelBuild();
    }

    @Override
    public void showReplacedExercises(Map<String, WorkoutSessionExercise> replacedExercisesMarked) {
        controller.setSelectedExercisesReplaced(replacedExercisesMarked);
        controller.requestModelBuild();
    }

    @Override
    public void showModifiedExercises(Map<String, WorkoutSessionExercise> modifiedExercisesMarked) {
        controller.setSelectedExercisesModified(modifiedExercisesMarked);
        controller.requestModelBuild();
    }

    @Override
    public void showReorderMarked(boolean reorderMarked) {
        controller.setReorderExercises(reorderMarked);
        controller.requestModelBuild();
    }

    @Override
    public void showAllChangesMarked() {
        // With every change marked, the button shows a fixed label instead of a count.
        updateWorkoutButton.setText(R.string.update_workout);
    }

    @Override
    public void showMarkedChangeCount(int markedChangeCount) {
        // The count picks the plural form and also fills its placeholder, so 1 and 3 can take
        // different forms of update_number_of_changes.
        updateWorkoutButton.setText(getResources().getQuantityString(R.plurals.update_number_of_changes, markedChangeCount, markedChangeCount));
    }

    /**
     * The presenter has saved the marked changes: the sheet closes and tells the screen that opened
     * it (RESULT_CHANGES_SAVED), which then finishes the session.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        // Every call to dismiss() sends the result, so the opener treats any dismiss as a save;
        // the bundle is empty and only the key matters.
        getParentFragmentManager().setFragmentResult(RESULT_CHANGES_SAVED, new Bundle());
    }

    @Override
    public void onReorderToggled(boolean on) {
        // Taps change nothing locally, and the checklist's marks change only when a show method
        // stores new values.
        presenter.setReorderMarked(on);
    }

    @Override
    public void onAddedExerciseSelected(WorkoutSessionExercise exercise) {
        // Each selected or deselected row becomes one mark or unmark call of the matching kind.
        presenter.markExerciseAdded(exercise);
    }

    @Override
    public void onAddedExerciseDeselected(WorkoutSessionExercise exercise) {
        presenter.unmarkExerciseAdded(exercise);
    }

    @Override
    public void onRemovedExerciseSelected(WorkoutExercise exercise) {
        presenter.markExerciseRemoved(exercise);
    }

    @Override
    public void onRemovedExerciseDeselected(WorkoutExercise exercise) {
        presenter.unmarkExerciseRemoved(exercise);
    }

    @Override
    public void onReplacedExerciseSelected(WorkoutSessionExercise exercise) {
        presenter.markExerciseReplaced(exercise);
    }

    @Override
    public void onReplacedExerciseDeselected(WorkoutSessionExercise exercise) {
        presenter.unmarkExerciseReplaced(exercise);
    }

    @Override
    public void onModifiedExerciseSelected(WorkoutSessionExercise exercise) {
        presenter.markExerciseModified(exercise);
    }

    @Override
    public void onModifiedExerciseDeselected(WorkoutSessionExercise exercise) {
        presenter.unmarkExerciseModified(exercise);
    }
}
