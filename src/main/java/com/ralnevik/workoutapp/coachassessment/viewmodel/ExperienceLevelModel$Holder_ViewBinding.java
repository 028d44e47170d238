/*
 * Wires ExperienceLevelModel.Holder's recycler view and next button from an inflated layout, and
 * releases both references on unbind.
 */
package com.ralnevik.workoutapp.coachassessment.viewmodel;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.ralnevik.workoutapp.R;

import butterknife.internal.Utils;

public class ExperienceLevelModel$Holder_ViewBinding implements Unbinder {
  private ExperienceLevelModel.Holder target;

  public ExperienceLevelModel$Holder_ViewBinding(ExperienceLevelModel.Holder target, View source) {
    this.target = target;

    // A missing id or a view of a different type makes the lookup throw with the quoted field
    // description.
    target.experienceLevelRecyclerView = Utils.findRequiredViewAsType(source, R.id.experience_level_recycler_view, "field 'experienceLevelRecyclerView'", RecyclerView.class);
    target.nextButton = Utils.findRequiredViewAsType(source, R.id.button_next, "field 'nextButton'", Button.class);
  }

  @Override
  public void unbind() {
    ExperienceLevelModel.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so unbinding twice throws.
    this.target = null;

    target.experienceLevelRecyclerView = null;
    target.nextButton = null;
  }
}
