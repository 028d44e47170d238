/*
 * Adds Epoxy's GeneratedModel plumbing to CoachUpgradeHeaderModel: one chained setter, a fresh
 * holder per view, the header layout, and equals/hashCode over the unlocked flag. Epoxy diffs with
 * these. The pre- and post-bind hooks use the hash recorded by addWithDebugValidation to fail when
 * the flag changes after the model was added.
 */
package com.ralnevik.workoutapp.coachupgrade.viewmodel;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.ralnevik.workoutapp.R;

/**
 * Chained setters of CoachUpgradeHeaderModel as its controller calls them (generated shape, written by hand like
 * CoachWeekEpoxyModel). Each calls onMutation() before writing its field.
 */
public class CoachUpgradeHeaderModel2 extends CoachUpgradeHeaderModel implements GeneratedModel<CoachUpgradeHeaderModel.Holder> {
  /**
   * coachEnabled is written to the unlocked field, so true and false give different hashes and the
   * row rebinds when the flag flips.
   */
  public CoachUpgradeHeaderModel2 coachEnabled(boolean coachEnabled) {
    onMutation();
    this.unlocked = coachEnabled;
    return this;
  }

  @Override
  public CoachUpgradeHeaderModel.Holder createNewHolder(ViewParent parent) {
    return new CoachUpgradeHeaderModel.Holder();
  }

  @Override
  public void handlePreBind(EpoxyViewHolder controller, CoachUpgradeHeaderModel.Holder holder, int position) {
    // Throws if unlocked was changed between addTo and this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(CoachUpgradeHeaderModel.Holder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /** Listeners count only by whether they are set. */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof CoachUpgradeHeaderModel2) || !super.equals(o)) return false;
    CoachUpgradeHeaderModel2 that = (CoachUpgradeHeaderModel2) o;
    // Only the base model's state and unlocked decide equality.
    return java.util.Objects.equals(unlocked, that.unlocked);
  }

  @Override
  public int hashCode() {
    return java.util.Objects.hash(super.hashCode(), unlocked);
  }

  @Override
  public int getDefaultLayout() {
    return R.layout.item_coach_upgrade_header;
  }
}
