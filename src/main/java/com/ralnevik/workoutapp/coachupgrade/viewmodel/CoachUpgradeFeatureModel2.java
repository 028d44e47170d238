/*
 * Adds Epoxy's GeneratedModel plumbing to CoachUpgradeFeatureModel: setters whose names differ
 * from the fields they write, a fresh holder per view, the feature layout, and equals/hashCode
 * over the four fields. Epoxy diffs with equals and hashCode. Through addWithDebugValidation and
 * the bind hooks, it checks that the hash recorded when the model was added has not changed.
 */
package com.ralnevik.workoutapp.coachupgrade.viewmodel;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.ralnevik.workoutapp.R;

/**
 * Chained setters of CoachUpgradeFeatureModel as its controller calls them (generated shape, written by hand like
 * CoachWeekEpoxyModel). Each calls onMutation() before writing its field.
 */
public class CoachUpgradeFeatureModel2 extends CoachUpgradeFeatureModel implements GeneratedModel<CoachUpgradeFeatureModel.Holder> {
  /**
   * The value given as iconColor is stored in backgroundColorRes.
   */
  public CoachUpgradeFeatureModel2 iconColor(int iconColor) {
    onMutation();
    this.backgroundColorRes = iconColor;
    return this;
  }

  /**
   * The icon resource is stored in imageRes; callers use icon(), while the field keeps its own
   * name.
   */
  public CoachUpgradeFeatureModel2 icon(int icon) {
    onMutation();
    this.imageRes = icon;
    return this;
  }

  public CoachUpgradeFeatureModel2 title(String title) {
    onMutation();
    this.title = title;
    return this;
  }

  public CoachUpgradeFeatureModel2 description(String description) {
    onMutation();
    this.description = description;
    return this;
  }

  @Override
  public CoachUpgradeFeatureModel.Holder createNewHolder(ViewParent parent) {
    return new CoachUpgradeFeatureModel.Holder();
  }

  @Override
  public void handlePreBind(EpoxyViewHolder controller, CoachUpgradeFeatureModel.Holder holder, int position) {
    // Throws if any of the four fields changed after addTo, so set them all before the model is
    // added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(CoachUpgradeFeatureModel.Holder holder, int position) {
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
    if (!(o instanceof CoachUpgradeFeatureModel2) || !super.equals(o)) return false;
    CoachUpgradeFeatureModel2 that = (CoachUpgradeFeatureModel2) o;
    // The ints are boxed for Objects.equals. A new field must be added here and to hashCode, or
    // diffing and the bind checks miss it.
    return java.util.Objects.equals(backgroundColorRes, that.backgroundColorRes)
        && java.util.Objects.equals(imageRes, that.imageRes)
        && java.util.Objects.equals(title, that.title)
        && java.util.Objects.equals(description, that.description);
  }

  @Override
  public int hashCode() {
    return java.util.Objects.hash(super.hashCode(), backgroundColorRes, imageRes, title, description);
  }

  @Override
  public int getDefaultLayout() {
    return R.layout.item_coach_upgrade_feature;
  }
}
