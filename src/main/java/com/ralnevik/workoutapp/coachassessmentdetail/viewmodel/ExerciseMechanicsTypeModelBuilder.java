/*
 * Concrete Epoxy model for the compound/isolation row. It supplies the holder and the layout,
 * chainable setters that report each mutation, and the value equality Epoxy uses when diffing
 * builds. Controllers set an id and the two counts, then call addTo.
 */
package com.ralnevik.workoutapp.coachassessmentdetail.viewmodel;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.ralnevik.workoutapp.R;

/**
 * Generated-style Epoxy model of the compound/isolation row (written by hand in the shape of the
 * generated models beside it): chainable setters, equality for diffing and the layout.
 */
public class ExerciseMechanicsTypeModelBuilder extends ExerciseMechanicsTypeModel
    implements GeneratedModel<ExerciseMechanicsTypeModel.Holder> {

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // addTo is followed by addWithDebugValidation, which enables the later checks that the model
    // does not change after it is added.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, ExerciseMechanicsTypeModel.Holder object, int position) {
    // Checks the model's current state against the state recorded at addTo; any change in between
    // makes Epoxy throw with this message.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(ExerciseMechanicsTypeModel.Holder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ExerciseMechanicsTypeModel.Holder createNewHolder(ViewParent parent) {
    return new ExerciseMechanicsTypeModel.Holder();
  }

  @Override
  public int getDefaultLayout() {
    return R.layout.item_coach_assessment_detail_exercise_mechanics_type;
  }

  @Override
  public ExerciseMechanicsTypeModelBuilder id(long id) {
    super.id(id);
    return this;
  }

  public ExerciseMechanicsTypeModelBuilder numberOfCompoundExercises(int numberOfCompoundExercises) {
    // onMutation runs before the write, so changing a model that is already added to a controller
    // is caught.
    onMutation();
    this.numberOfCompoundExercises = numberOfCompoundExercises;
    return this;
  }

  public ExerciseMechanicsTypeModelBuilder numberOfIsolationExercises(int numberOfIsolationExercises) {
    onMutation();
    this.numberOfIsolationExercises = numberOfIsolationExercises;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ExerciseMechanicsTypeModelBuilder)) return false;
    if (!super.equals(o)) return false;
    ExerciseMechanicsTypeModelBuilder that = (ExerciseMechanicsTypeModelBuilder) o;
    // Equality covers both counts plus the base model's state, so Epoxy rebinds the row only when
    // a count or the base state differs from the previous build.
    return numberOfCompoundExercises == that.numberOfCompoundExercises
        && numberOfIsolationExercises == that.numberOfIsolationExercises;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Example: a base hash h with counts 2 and 3 gives 31 * (31 * h + 2) + 3.
    result = 31 * result + numberOfCompoundExercises;
    result = 31 * result + numberOfIsolationExercises;
    return result;
  }

  @Override
  public String toString() {
    return "ExerciseMechanicsTypeModel_{numberOfCompoundExercises=" + numberOfCompoundExercises
        + ", numberOfIsolationExercises=" + numberOfIsolationExercises + "}" + super.toString();
  }
}
