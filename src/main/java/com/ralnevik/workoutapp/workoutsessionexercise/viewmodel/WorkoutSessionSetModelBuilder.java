/*
 * Holds the values for one workout set row in an Epoxy list: the set, its exercise, a weight step,
 * a drop-set flag and an action listener. Each setter calls onMutation() before writing an
 * inherited field, and addTo records the model's state so that handlePreBind and handlePostBind
 * can flag a change made after adding. equals and hashCode agree field for field, with the
 * listener counted only by presence.
 */
package com.ralnevik.workoutapp.workoutsessionexercise.viewmodel;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.common.domain.model.ExerciseData;
import com.ralnevik.workoutapp.common.domain.model.WorkoutSessionSetData;

public class WorkoutSessionSetModelBuilder extends WorkoutSessionSetModel
        implements GeneratedModel<WorkoutSessionSetModel.Holder> {
  @Override
  public WorkoutSessionSetModel.Holder createNewHolder(ViewParent parent) {
    return new Holder();
  }

  /**
   * onMutation() runs first, so a refused change on an added model leaves dropSetNext unchanged.
   */
  public WorkoutSessionSetModelBuilder setDropSetNext(boolean dropSetNext) {
    onMutation();
    this.dropSetNext = dropSetNext;
    return this;
  }

  /**
   * Stores the reference as given; equality of the row then rests on ExerciseData's own equals and
   * hashCode.
   */
  public WorkoutSessionSetModelBuilder setExercise(ExerciseData exerciseData) {
    onMutation();
    this.exerciseData = exerciseData;
    return this;
  }

  @Override
  public void handlePostBind(WorkoutSessionSetModel.Holder holder, int position) {
    this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public WorkoutSessionSetModelBuilder id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public void handlePreBind(
      EpoxyViewHolder controller, WorkoutSessionSetModel.Holder holder, int position) {
    this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  public WorkoutSessionSetModelBuilder id(CharSequence key) {
    super.id(key);
    return this;
  }

  /**
   * Only whether a listener is set affects equality, so swapping in a new ActionListener instance
   * alone does not make the model differ.
   */
  public WorkoutSessionSetModelBuilder setListener(WorkoutSessionSetModel.ActionListener listener) {
    onMutation();
    this.listener = listener;
    return this;
  }

  @Override
  public void unbind(WorkoutSessionSetModel.Holder holder) {
    super.unbind(holder);
  }

  public WorkoutSessionSetModelBuilder setWeightIncrement(float weightIncrement) {
    onMutation();
    this.weightIncrement = weightIncrement;
    return this;
  }

  /**
   * The row's equality uses WorkoutSessionSetData.equals, so a change the set data's equals
   * ignores also goes unseen by the diff.
   */
  public WorkoutSessionSetModelBuilder setWorkoutSessionSet(WorkoutSessionSetData set) {
    onMutation();
    this.set = set;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    } else if (!(o instanceof WorkoutSessionSetModelBuilder)) {
      return false;
    } else if (!super.equals(o)) {
      return false;
    } else {
      WorkoutSessionSetModel model = (WorkoutSessionSetModelBuilder)o;
      if (this.set != null) {
        if (!this.set.equals(model.set)) {
          return false;
        }
      } else if (model.set != null) {
        return false;
      }
      if (this.exerciseData != null) {
        if (!this.exerciseData.equals(model.exerciseData)) {
          return false;
        }
      } else if (model.exerciseData != null) {
        return false;
      }
      // Float.compare, unlike ==, treats NaN as equal to itself and tells 0.0F from -0.0F.
      if (Float.compare(model.weightIncrement, weightIncrement) != 0) {
        return false;
      } else if (this.dropSetNext != model.dropSetNext) {
        return false;
      } else {
        return (this.listener == null) == (model.listener == null);
      }
    }
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    this.addWithDebugValidation(controller);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode() * 28629151;
    result = (result + (this.set != null ? this.set.hashCode() : 0)) * 31;
    result = (result + (this.exerciseData != null ? this.exerciseData.hashCode() : 0)) * 31;
    // 0.0F and -0.0F both add 0, because -0.0F != 0.0F is false; this is consistent, since equal
    // models still hash alike. For example, 2.5F adds Float.floatToIntBits(2.5F) = 1075838976
    // before the multiply by 31.
    result = (result + (weightIncrement != 0.0F ? Float.floatToIntBits(weightIncrement) : 0)) * 31;
    result = (result + (dropSetNext ? 1 : 0)) * 31;
    return result + (listener != null ? 1 : 0);
  }

  @Override
  public int getDefaultLayout() {
    // The row layout Epoxy inflates by default for set models.
    return R.layout.item_workout_session_set;
  }

  @Override
  public String toString() {
    // Prints the set, exercise, weight step, flag and listener through their own toString, then
    // the superclass's description.
    return "WorkoutSessionSetModel_{workoutSessionSet=" + this.set + ", exercise=" + this.exerciseData + ", weightIncrement=" + this.weightIncrement + ", dropSetNext=" +this.dropSetNext + ", listener=" + this.listener + "}" + super.toString();
  }
}
