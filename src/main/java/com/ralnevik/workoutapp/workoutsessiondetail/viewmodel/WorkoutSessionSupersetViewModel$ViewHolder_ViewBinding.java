/*
 * Looks up the four views that a superset row holder needs, by id, and assigns them to the
 * holder's fields. unbind() later clears those fields, which releases the holder's references to
 * the views. Each instance works on one holder. After the first unbind it keeps no target, so a
 * second call fails instead of silently doing nothing.
 */
package com.ralnevik.workoutapp.workoutsessiondetail.viewmodel;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.ralnevik.workoutapp.R;

import butterknife.internal.Utils;

public class WorkoutSessionSupersetViewModel$ViewHolder_ViewBinding implements Unbinder {
  public WorkoutSessionSupersetViewModel.ViewHolder target;

  public WorkoutSessionSupersetViewModel$ViewHolder_ViewBinding(WorkoutSessionSupersetViewModel.ViewHolder target, View view) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // requested class. The quoted field name is there for that error message.
    target.positionTextView = Utils.findRequiredViewAsType(view, R.id.position_text_view, "field 'positionTextView'", TextView.class);
    target.numberOfExercisesTextView = Utils.findRequiredViewAsType(view, R.id.number_of_exercises_text_view, "field 'numberOfExercisesTextView'", TextView.class);
    target.supersetRecyclerView = Utils.findRequiredViewAsType(view, R.id.superset_recycler_view, "field 'supersetRecyclerView'", RecyclerView.class);
    target.popupMenuButton = Utils.findRequiredViewAsType(view, R.id.popup_menu_button, "field 'popupMenuButton'", ImageButton.class);
  }

  @Override
  public void unbind() {
    WorkoutSessionSupersetViewModel.ViewHolder target = this.target;
    // The target is cleared before the fields, so a repeated unbind is reported as an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.positionTextView = null;
    target.numberOfExercisesTextView = null;
    target.supersetRecyclerView = null;
    target.popupMenuButton = null;
  }
}
