package com.ralnevik.workoutapp.coachassessmentdetail.viewmodel;

import com.ralnevik.workoutapp.R;

import unnamed.EpoxyModelProvider;
import unnamed.ModelController;

/**
 * Epoxy model for a workout item. Checks that the model is not changed while it is being bound.
 */
public class CoachAssessmentWorkoutItemModel extends WorkoutItemModel
    implements EpoxyModelProvider<WorkoutItemModel.Holder> {

  @Override
  public void onPostBind(WorkoutItemModel.Holder holder, int position) {
    F("The model was changed during the bind call.", position);
  }

  @Override
  public void onPreBind(ModelController controller, WorkoutItemModel.Holder object, int index) {
    F("The model was changed between being added to the controller and being bound.", index);
  }

  /**
   * Overrides only to narrow the return type, so id setting can be chained with the setters below.
   */
  @Override
  public CoachAssessmentWorkoutItemModel s(long id) {
    super.s(id);
    return this;
  }

  /**
   * Takes an int resource id as given. Nothing checks that the id is valid.
   */
  public CoachAssessmentWorkoutItemModel setIconResource(int iconResource) {
    this.y();
    this.iconResource = iconResource;
    return this;
  }

  public CoachAssessmentWorkoutItemModel setPrimaryText(String primaryText) {
    this.y();
    this.primaryText = primaryText;
    return this;
  }

  public CoachAssessmentWorkoutItemModel setSecondaryText(String secondaryText) {
    this.y();
    this.secondaryText = secondaryText;
    return this;
  }

  @Override
  public void f(com.airbnb.epoxy.d holder) {
    super.f(holder);
    g(holder);
  }

  @Override
  public int l() {
    return R.layout.item_coach_assessment_detail_workout_item;
  }

  @Override
  public WorkoutItemModel.Holder J() {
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
    // Fields are compared only when the base class equality already holds. iconResource is an int,
    // so it is compared by value.
    if (super.equals(o)) {
      CoachAssessmentWorkoutItemModel that = (CoachAssessmentWorkoutItemModel) o;
      if (iconResource != that.iconResource) {
        return false;
      }
      // Null-safe: a null text equals only a null text. Otherwise String.equals compares the
      // contents.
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
    result = 31 * result + (primaryText != null ? primaryText.hashCode() : 0);
    result = 31 * result + (secondaryText != null ? secondaryText.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "WorkoutItemModel_{"
        + "iconResource=" + iconResource
        + ", primaryText=" + primaryText
        + ", secondaryText=" + secondaryText
        + "}"
        + super.toString();
  }

  @Override
  public void E(WorkoutItemModel.Holder holder) {
    super.E(holder);
  }

  /**
   * Unlike the other setters, this does not call y() or assign a field here. It delegates wholly
   * to the base class's t.
   */
  public CoachAssessmentWorkoutItemModel setPrimaryTextSequence(CharSequence primaryTextSequence) {
    super.t(primaryTextSequence);
    return this;
  }
}
