/*
 * Concrete Epoxy model for a workout card. Its setters call onMutation before storing the day
 * position, the name or the exercise list. addTo registers the model and records debug state, and
 * the bind hooks check that state has not changed since. equals and hashCode cover all three
 * fields so Epoxy rebinds a card when any of them differs.
 */
package com.ralnevik.workoutapp.editschedule.viewmodel;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.common.data.local.model.WorkoutExercise;

import java.util.List;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class WorkoutItemViewModel extends EditWorkoutModel implements GeneratedModel<EditWorkoutModel.Holder> {

  @Override
  public EditWorkoutModel.Holder createNewHolder(ViewParent parent) {
    // Returns an unbound holder; Epoxy fills its views from the item_edit_workout layout later.
    return new EditWorkoutModel.Holder();
  }

  @Override
  public void handlePostBind(EditWorkoutModel.Holder object, int position) {
    // Reports a model changed during bind, with its adapter position, by comparing against the
    // state recorded in addTo.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder modelController, EditWorkoutModel.Holder object, int position) {
    // Catches a setter called after addTo but before the card is bound.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public WorkoutItemViewModel  id(long id) {
    super.id(id);
    return this;
  }

  /**
   * Uses a CharSequence key rather than a numeric id.
   */
  public WorkoutItemViewModel  setId(CharSequence key) {
    super.id(key);
    return this;
  }

  public WorkoutItemViewModel  setPosition(int position) {
    // Called before the write so that a model already in a controller is rejected unchanged.
    onMutation();
    this.position = position;
    return this;
  }

  public WorkoutItemViewModel  setName(String name) {
    onMutation();
    this.name = name;
    return this;
  }

  public WorkoutItemViewModel  setExerciseList(List<WorkoutExercise> exerciseList) {
    onMutation();
    // The list is stored as passed, so later changes to it by the caller also change what bind
    // shows and what equals sees.
    this.exerciseList = exerciseList;
    return this;
  }

  @Override
  public void unbind(EditWorkoutModel.Holder holder) {
    super.unbind(holder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof WorkoutItemViewModel)) return false;
    // super.equals checks the base model state, such as the id, before position, name and
    // exerciseList are compared.
    if (!super.equals(o)) return false;
    WorkoutItemViewModel  that = (WorkoutItemViewModel )o;
    if (position != that.position) {
      return false;
    }
    if (name != null ? !name.equals(that.name) : that.name != null)  {
      return false;
    }
    // List.equals compares the elements in order, so the same exercises in a new order count as a
    // different model and trigger a rebind.
    if (exerciseList != null ? !exerciseList.equals(that.exerciseList) : that.exerciseList != null)  {
      return false;
    }
    return true;
  }

  @Override
  public void addTo(EpoxyController modelCollector) {
    super.addTo(modelCollector);
    // Debug state is recorded after the model is in the controller, for the pre-bind and post-bind
    // checks.
    addWithDebugValidation(modelCollector);
  }

  @Override
  public int hashCode() {
    // 28629151 is 31^5
    int result = (super.hashCode() * 28629151 + position) * 31;
    // Continues the multiply-by-31 chain that starts from super.hashCode() and position. With
    // super.hashCode() of 0, position 2, and null name and list, the result is 2 times 31 times
    // 31, which is 1922.
    result = (result + (name != null ? name.hashCode() : 0)) * 31;
    result = result + (exerciseList != null ? exerciseList.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "EditWorkoutModel_{"
        + "position=" + position
        + ", name=" + name
        + ", exerciseList=" + exerciseList
        + "}"
        + super.toString();
  }

  @Override
  public int getDefaultLayout() {
    // The layout must contain the three ids that the Holder binding requires.
    return R.layout.item_edit_workout;
  }
}
