/*
 * Binds the muscle importance RecyclerView and the next button of a MuscleImportanceModel.Holder
 * by id, and clears both on unbind. The constructor throws if either view is absent or has the
 * wrong type.
 */
package com.ralnevik.workoutapp.coachassessment.viewmodel;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.ralnevik.workoutapp.R;

import butterknife.internal.Utils;

public class MuscleImportanceModel$Holder_ViewBinding implements Unbinder {
  private MuscleImportanceModel.Holder target;

  public MuscleImportanceModel$Holder_ViewBinding(MuscleImportanceModel.Holder target,
                                                  View source) {
    this.target = target;

    target.muscleImportanceRecyclerView = Utils.findRequiredViewAsType(source, R.id.muscle_importance_recycler_view, "field 'muscleImportanceRecyclerView'", RecyclerView.class);
    target.nextButton = Utils.findRequiredViewAsType(source, R.id.next_button, "field 'nextButton'", Button.class);
  }

  @Override
  public void unbind() {
    MuscleImportanceModel.Holder target = this.target;
    // A null target means unbind already ran. The target is cleared before the fields, so a
    // repeated call fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.muscleImportanceRecyclerView = null;
    target.nextButton = null;
  }
}
