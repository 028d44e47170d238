/*
 * Adds Epoxy's GeneratedModel plumbing to CoachAssessmentModel: chained setters for id and every
 * field, a fresh holder per view, the row layout, and equals/hashCode that drive Epoxy's diffing.
 * addTo records the model's hash. The pre- and post-bind hooks fail if that hash changed after
 * adding or during bind, so all fields must be set before the model is added.
 */
package com.ralnevik.workoutapp.coachscheduleselection.viewmodel;

import android.view.ViewParent;
import android.widget.CompoundButton;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.coachscheduleselection.viewmodel.CoachAssessmentModel.Holder;

/**
 * Chained setters of the plan row (generated shape, written by hand like CoachWeekEpoxyModel).
 * Each calls onMutation() before writing its field.
 */
public class CoachAssessmentModelBuilder extends CoachAssessmentModel implements GeneratedModel<Holder> {
  /**
   * Overridden only to return this type, so id() can sit in the same setter chain.
   */
  public CoachAssessmentModelBuilder id(CharSequence key) {
    super.id(key);
    return this;
  }

  public CoachAssessmentModelBuilder image(String image) {
    onMutation();
    this.image = image;
    return this;
  }

  public CoachAssessmentModelBuilder startDate(long startDate) {
    onMutation();
    this.startDate = startDate;
    return this;
  }

  public CoachAssessmentModelBuilder checked(boolean checked) {
    onMutation();
    this.checked = checked;
    return this;
  }

  /**
   * Replacing one non-null listener with another leaves equals and hashCode unchanged, so diffing
   * does not see it as a change.
   */
  public CoachAssessmentModelBuilder onCheckedChangeListener(CompoundButton.OnCheckedChangeListener onCheckedChangeListener) {
    onMutation();
    this.onCheckedChangeListener = onCheckedChangeListener;
    return this;
  }

  public CoachAssessmentModelBuilder deleteListener(DeleteListener deleteListener) {
    onMutation();
    this.deleteListener = deleteListener;
    return this;
  }

  @Override
  public Holder createNewHolder(ViewParent parent) {
    return new Holder();
  }

  @Override
  public void handlePreBind(EpoxyViewHolder controller, Holder holder, int position) {
    // Compares the current hash with the one recorded by addWithDebugValidation and throws on a
    // mismatch.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(Holder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /** Listeners count only by whether they are set, like the other hand-written rows. */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof CoachAssessmentModelBuilder) || !super.equals(o)) return false;
    CoachAssessmentModelBuilder that = (CoachAssessmentModelBuilder) o;
    // startDate and checked compare as primitives; image compares by value and may be null on both
    // sides.
    return java.util.Objects.equals(image, that.image) && startDate == that.startDate && checked == that.checked
        && (onCheckedChangeListener == null) == (that.onCheckedChangeListener == null)
        && (deleteListener == null) == (that.deleteListener == null);
  }

  @Override
  public int hashCode() {
    // Hashes the same facts that equals compares, including whether each listener is set, so equal
    // models hash alike.
    return java.util.Objects.hash(super.hashCode(), image, startDate, checked,
        onCheckedChangeListener != null, deleteListener != null);
  }

  @Override
  public int getDefaultLayout() {
    return R.layout.item_coach_schedule_selection_coach_assessment;
  }
}
