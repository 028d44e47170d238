/*
 * Provides a workout row for the coach assessment detail list, with chainable setters for its
 * icon, primary text and secondary text, and equals and hashCode built on those values together
 * with the base model's state. Each setter calls onMutation before it writes, so the base model
 * learns of every change. addTo registers the model and records its state, and the pre-bind and
 * post-bind hooks compare against that record. The holder and the layout come from the two factory
 * methods that Epoxy calls when it needs a view.
 */
package com.ralnevik.workoutapp.coachassessmentdetail.viewmodel;

import android.view.ViewParent;

import com.ralnevik.workoutapp.R;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

/**
 * Epoxy model for a workout item. Checks that the model is not changed while it is being bound.
 */
public class CoachAssessmentWorkoutItemModel extends WorkoutItemModel
    implements GeneratedModel<WorkoutItemModel.Holder> {

  @Override
  public void handlePostBind(WorkoutItemModel.Holder holder, int position) {
    // The position passed here is the adapter position of the bound row, and it is reported with
    // the message if the check fails.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder controller, WorkoutItemModel.Holder object, int index) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", index);
  }

  @Override
  public CoachAssessmentWorkoutItemModel id(long id) {
    // Returns this with the subclass type so an id call can sit in the same chain as the setters
    // below.
    super.id(id);
    return this;
  }

  public CoachAssessmentWorkoutItemModel setIconResource(int iconResource) {
    // onMutation runs before the field is written, so the base model is told of the change while
    // the old value is still in place.
    this.onMutation();
    this.iconResource = iconResource;
    return this;
  }

  public CoachAssessmentWorkoutItemModel setPrimaryText(String primaryText) {
    this.onMutation();
    this.primaryText = primaryText;
    return this;
  }

  public CoachAssessmentWorkoutItemModel setSecondaryText(String secondaryText) {
    this.onMutation();
    this.secondaryText = secondaryText;
    return this;
  }

  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController holder) {
    super.addTo(holder);
    // The order matters: super.addTo registers the model first, and addWithDebugValidation then
    // records the state that the bind hooks compare against.
    addWithDebugValidation(holder);
  }

  @Override
  public int getDefaultLayout() {
    return R.layout.item_coach_assessment_detail_workout_item;
  }

  @Override
  public WorkoutItemModel.Holder createNewHolder(ViewParent parent) {
    // The parent view is not used; every call returns a new, empty holder.
    return new WorkoutItemModel.Holder();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof CoachAssessmentWorkoutItemModel)) {
      return false;
    }
    if (super.equals(o)) {
      CoachAssessmentWorkoutItemModel that = (CoachAssessmentWorkoutItemModel) o;
      // The icon is compared as a plain int, and both texts are compared null-safely, so two null
      // texts count as equal.
      if (iconResource != that.iconResource) {
        return false;
      }
      if ((primaryText == null ? that.primaryText != null : !primaryText.equals(that.primaryText))) {
        return false;
      }
      if ((secondaryText == null ? that.secondaryText != null : !secondaryText.equals(that.secondaryText))) {
        return false;
      }
      return true;
    }
    return false;
  }

  @Override
  public int hashCode() {
    // 28629151 is 31^5
    int result = super.hashCode() * 28629151 + iconResource;
    // A null text adds 0 at its step. For example, with a base hash of 0, an icon of 5 and both
    // texts null, the result is 5, then 155, then 4805.
    result = 31 * result + (primaryText != null ? primaryText.hashCode() : 0);
    result = 31 * result + (secondaryText != null ? secondaryText.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists the three row fields first and then appends the base model's own string.
    return "WorkoutItemModel_{"
        + "iconResource=" + iconResource
        + ", primaryText=" + primaryText
        + ", secondaryText=" + secondaryText
        + "}"
        + super.toString();
  }

  @Override
  public void unbind(WorkoutItemModel.Holder holder) {
    super.unbind(holder);
  }

  /**
   * Unlike the other setters, this does not call onMutation() or assign a field here. It delegates wholly
   * to the base class's id.
   */
  public CoachAssessmentWorkoutItemModel id(CharSequence key) {
    super.id(key);
    return this;
  }
}
