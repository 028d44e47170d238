/*
 * Attaches a SupersetViewModel.ViewHolder to the four views of one superset row and releases them
 * again. It is reached through the ButterKnife.bind call in the holder's constructor, so the
 * fields are set before that constructor touches supersetRecyclerView.
 */
package com.ralnevik.workoutapp.editworkout.viewmodel;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.ralnevik.workoutapp.R;

import butterknife.internal.Utils;

public class SupersetViewModel$ViewHolder_ViewBinding implements Unbinder {
  public SupersetViewModel.ViewHolder target;

  public SupersetViewModel$ViewHolder_ViewBinding(SupersetViewModel.ViewHolder target,
      View source) {
    this.target = target;

    // An id missing from the row layout fails here with an error naming the field, before the
    // holder can use a null view.
    target.dragVerticalView = Utils.findRequiredViewAsType(source, R.id.drag_vertical_view, "field 'dragVerticalView'", ImageView.class);
    target.numberOfExercisesTextView = Utils.findRequiredViewAsType(source, R.id.number_of_exercises_text_view, "field 'numberOfExercisesTextView'", TextView.class);
    target.popupMenuButton = Utils.findRequiredViewAsType(source, R.id.popup_menu_button, "field 'popupMenuButton'", ImageButton.class);
    target.supersetRecyclerView = Utils.findRequiredViewAsType(source, R.id.superset_recycler_view, "field 'supersetRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Copying target to a local lets this.target be cleared first, so a repeated unbind throws
    // instead of clearing the fields twice.
    SupersetViewModel.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dragVerticalView = null;
    target.numberOfExercisesTextView = null;
    target.popupMenuButton = null;
    target.supersetRecyclerView = null;
  }
}
