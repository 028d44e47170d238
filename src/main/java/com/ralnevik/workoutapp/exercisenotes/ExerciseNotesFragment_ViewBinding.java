/*
 * Finds the toolbar and the notes edit text in the given view and assigns them to the fragment;
 * unbind clears both fields and the target, throwing if called again.
 */
package com.ralnevik.workoutapp.exercisenotes;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.ralnevik.workoutapp.R;

import butterknife.internal.Utils;

public class ExerciseNotesFragment_ViewBinding implements Unbinder {
  public ExerciseNotesFragment target;

  public ExerciseNotesFragment_ViewBinding(ExerciseNotesFragment target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name when the id is missing or the view has a
    // different type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.exerciseNotesEditText = Utils.findRequiredViewAsType(source, R.id.exercise_notes_edit_text, "field 'exerciseNotesEditText'", EditText.class);
  }

  @Override
  public void unbind() {
    ExerciseNotesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.exerciseNotesEditText = null;
  }
}
