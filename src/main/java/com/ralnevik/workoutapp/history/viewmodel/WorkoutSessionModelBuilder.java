package com.ralnevik.workoutapp.history.viewmodel;

import android.view.View;

import com.airbnb.epoxy.d;
import com.ralnevik.workoutapp.R;

import unnamed.gu2;
import unnamed.i22;

/**
 * Concrete model with setters, equality and layout for one workout session row.
 */
public class WorkoutSessionModelBuilder extends WorkoutSessionModel implements gu2<WorkoutSessionModel.Holder> {
  @Override
  public WorkoutSessionModelBuilder s(long id) {
    super.s(id);
    return this;
  }

  public WorkoutSessionModelBuilder title(CharSequence title) {
    // Returns this builder instead of the base type, so calls can be chained.
    super.t(title);
    return this;
  }

  @Override
  public WorkoutSessionModel.Holder J() {
    return new WorkoutSessionModel.Holder();
  }

  @Override
  public void a(WorkoutSessionModel.Holder h, int position) {
    F("The model was changed during the bind call.", position);
  }

  @Override
  public void b(i22 model, WorkoutSessionModel.Holder
      h, int position) {
    F("The model was changed between being added to the controller and being bound.", position);
  }

  public WorkoutSessionModelBuilder setNotes(String notes) {
    y();
    this.notes = notes;
    return this;
  }

  public WorkoutSessionModelBuilder setPosition(int position) {
    // Position is part of equality, so moving a session to another index makes the model unequal
    // and rebinds its colours.
    y();
    this.position = position;
    return this;
  }

  public WorkoutSessionModelBuilder setStartDate(long startDate) {
    y();
    this.startDate = startDate;
    return this;
  }

  @Override
  public void E(WorkoutSessionModel.Holder holder) {
    super.E(holder);
  }

  public WorkoutSessionModelBuilder setWorkoutSessionClickListener(
      View.OnClickListener workoutSessionClickListener) {
    y();
    this.workoutSessionClickListener = workoutSessionClickListener;
    return this;
  }

  public WorkoutSessionModelBuilder setWorkoutSessionName(String workoutSessionName) {
    y();
    this.workoutSessionName = workoutSessionName;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof WorkoutSessionModelBuilder)) return false;
    if (!super.equals(o)) return false;
    WorkoutSessionModelBuilder that = (WorkoutSessionModelBuilder) o;
    // Primitive fields compare directly; string fields compare null-safely by value.
    if (position != that.position) return false;
    if (startDate != that.startDate) return false;
    if (workoutSessionName != null ? !workoutSessionName.equals(that.workoutSessionName) : that.workoutSessionName != null) return false;
    if (notes != null ? !notes.equals(that.notes) : that.notes != null) return false;
    // Click listeners compare by presence alone, like the other models.
    if ((workoutSessionClickListener == null) != (that.workoutSessionClickListener == null)) return false;
    return true;
  }

  @Override
  public void f(d controller) {
    super.f(controller);
    g(controller);
  }

  @Override
  public int hashCode() {
    // 28629151 == 31^5
    int result = super.hashCode() * 28629151;
    // The base hash times 31^5 leaves room for the five fields that follow.
    result = result + position;
    // Folds the 64-bit date into an int by XORing its high half into its low half, the same way
    // Long.hashCode does.
    result = 31 * result + (int) (startDate ^ (startDate >>> 32));
    result = 31 * result + (workoutSessionName != null ? workoutSessionName.hashCode() : 0);
    result = 31 * result + (notes != null ? notes.hashCode() : 0);
    result = 31 * result + (workoutSessionClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public int l() {
    // Layout inflated for a workout session row.
    return R.layout.item_history_workout_session;
  }

  @Override
  public String toString() {
    return "WorkoutSessionModel_{" +
        "position=" + position +
        ", startDate=" + startDate +
        ", workoutSessionName=" + workoutSessionName +
        ", notes=" + notes +
        ", workoutSessionClickListener=" + workoutSessionClickListener +
        "}" + super.toString();
  }
}
