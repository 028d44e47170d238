/*
 * Fills a CoachUpgradeHeaderModel.Holder's two text views by id from the source view, and unbind()
 * clears them again. A missing id or wrong view type fails at construction with an error naming
 * the field. A second call to unbind() throws, because target has already been set to null.
 */
package com.ralnevik.workoutapp.coachupgrade.viewmodel;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralnevik.workoutapp.R;

public class CoachUpgradeHeaderModel$Holder_ViewBinding implements Unbinder {
  private CoachUpgradeHeaderModel.Holder target;

  public CoachUpgradeHeaderModel$Holder_ViewBinding(CoachUpgradeHeaderModel.Holder target,
      View source) {
    this.target = target;

    target.unlockCoachTextView = Utils.findRequiredViewAsType(source, R.id.coach_upgrade_unlock_coach_text_view, "field 'unlockCoachTextView'", TextView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.coach_upgrade_title_text_view, "field 'titleTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    CoachUpgradeHeaderModel.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.unlockCoachTextView = null;
    target.titleTextView = null;
  }
}
