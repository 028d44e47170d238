/*
 * Binds the one title text view of a CoachUpgradeTitleModel.Holder by id from the source view, and
 * unbind() sets it back to null. Construction fails with the field named if the view is missing or
 * not a TextView, and unbind() throws once the binding is already cleared.
 */
package com.ralnevik.workoutapp.coachupgrade.viewmodel;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralnevik.workoutapp.R;

public class CoachUpgradeTitleModel$Holder_ViewBinding implements Unbinder {
  private CoachUpgradeTitleModel.Holder target;

  public CoachUpgradeTitleModel$Holder_ViewBinding(CoachUpgradeTitleModel.Holder target,
      View source) {
    this.target = target;

    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.coach_upgrade_title_text_view, "field 'titleTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    CoachUpgradeTitleModel.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
  }
}
