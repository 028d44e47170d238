/*
 * Bottom sheet for viewing and editing one exercise's notes. onCreate constructs the notes
 * presenter with the exercise id from the arguments, and the field is set through setPresenter.
 * setupDialog starts the presenter, inflates and binds the layout into the dialog, wires the
 * toolbar's down arrow to dismiss, and only then calls loadData, because showExercise and
 * showExerciseNotes write into those bound views. Dismissing saves the edit text's current
 * contents through the presenter, and onDestroyView stops the presenter.
 */
package com.ralnevik.workoutapp.exercisenotes;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.common.data.local.model.Exercise;
import com.ralnevik.workoutapp.common.data.local.model.ExerciseNotes;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import unnamed.ExercisePresenter;
import unnamed.ExerciseNotesPresenter;
import unnamed.ExerciseView;

public class ExerciseNotesFragment extends BottomSheetDialogFragment implements ExerciseView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.exercise_notes_edit_text)
    EditText exerciseNotesEditText;

    /**
     * Filled only through setPresenter; setupDialog, onDismiss and onDestroyView all dereference
     * it.
     */
    public ExercisePresenter presenter;

    /**
     * Tag callers can use with a fragment manager to find this sheet.
     */
    public static String TAG = "EXERCISE_NOTES_FRAGMENT";

    /**
     * The exercise id is stored under "EXERCISE", the key onCreate reads back.
     */
    public static ExerciseNotesFragment newInstance(String exerciseId) {
        ExerciseNotesFragment exerciseNotesFragment = new ExerciseNotesFragment();

        Bundle args = new Bundle();
        args.putString("EXERCISE", exerciseId);

        exerciseNotesFragment.setArguments(args);
        return exerciseNotesFragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with presenter.onStart in setupDialog.
        presenter.onStop();
    }

    @Override
    public void showExerciseNotes(ExerciseNotes exerciseNotes) {
        // Only non-empty notes replace the text; null or empty notes leave the field as it is.
        if (exerciseNotes != null &&
                exerciseNotes.getNotes() != null &&
                !exerciseNotes.getNotes().isEmpty()) {
            exerciseNotesEditText.setText(exerciseNotes.getNotes());
            // While saved notes are shown the cursor is hidden; the click listener turns it back
            // on at the first tap.
            exerciseNotesEditText.setCursorVisible(false);

            exerciseNotesEditText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    exerciseNotesEditText.setCursorVisible(true);
                }
            });
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Saves on every dismissal, whether through the toolbar arrow or another way, and saves
        // empty text as well.
        presenter.saveNotes(exerciseNotesEditText.getText().toString());
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        // The presenter is started before any view setup and before loadData.
        presenter.onStart();

        // Inflated without a parent because the dialog takes the view through setContentView.
        View contentView = View.inflate(requireContext(), R.layout.fragment_exercise_notes, null);
        dialog.setContentView(contentView);
        // Binding must come before the toolbar and edit text are used below.
        ButterKnife.bind(this, contentView);

        toolbar.setNavigationIcon(R.drawable.ic_down);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // Runs last, once the views it fills have been bound.
        presenter.loadData();
    }

    @Override
    public void showExercise(Exercise exercise) {
        // The exercise's name becomes the toolbar subtitle.
        toolbar.setSubtitle(exercise.getName());
    }

    @Override
    public void setPresenter(ExercisePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        String exerciseId = bundle.getString("EXERCISE");
        // The presenter reference is not kept here; the field is set only through setPresenter.
        new ExerciseNotesPresenter(exerciseId, this);
    }
}
