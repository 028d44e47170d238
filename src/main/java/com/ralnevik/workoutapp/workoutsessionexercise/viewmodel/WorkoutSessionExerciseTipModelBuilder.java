package com.ralnevik.workoutapp.workoutsessionexercise.viewmodel;

import com.airbnb.epoxy.d;
import com.ralnevik.workoutapp.R;

import unnamed.EpoxyModelProvider;
import unnamed.ModelController;

public class WorkoutSessionExerciseTipModelBuilder extends WorkoutSessionExerciseTipModel
        implements EpoxyModelProvider<WorkoutSessionExerciseTipModel.Holder> {
  @Override
  public WorkoutSessionExerciseTipModel.Holder J() {
    return new Holder();
  }

  @Override
  public void a(WorkoutSessionExerciseTipModel.Holder holder, int position) {
    this.F("The model was changed during the bind call.", position);
  }

  @Override
  public WorkoutSessionExerciseTipModelBuilder s(long id) {
    super.s(id);
    return this;
  }

  @Override
  public void b(
      ModelController controller, WorkoutSessionExerciseTipModel.Holder holder, int position) {
    this.F("The model was changed between being added to the controller and being bound.", position);
  }

  public WorkoutSessionExerciseTipModelBuilder setTitle(CharSequence title) {
    super.t(title);
    return this;
  }

  public WorkoutSessionExerciseTipModelBuilder setTip(String tip) {
    y();
    tipText = tip;
    return this;
  }

  @Override
  public void E(WorkoutSessionExerciseTipModel.Holder holder) {
    super.E(holder);
  }

  /**
   * Two models are equal only when the superclass state matches and both tips are null or equal
   * strings.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    } else if (!(o instanceof WorkoutSessionExerciseTipModelBuilder)) {
      return false;
    } else if (!super.equals(o)) {
      return false;
    } else {
      WorkoutSessionExerciseTipModel model = (WorkoutSessionExerciseTipModelBuilder)o;
      if (this.tipText != null) {
        if (this.tipText.equals(model.tipText)) {
          return true;
        }
      } else if (model.tipText == null) {
        return true;
      }

      return false;
    }
  }

  @Override
  public void f(d controller) {
    super.f(controller);
    this.g(controller);
  }

  /**
   * Tip is the only field, so there is no trailing * 31. For example, a null tip leaves
   * super.hashCode() * 28629151.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode() * 28629151;
    int tipHash = this.tipText != null ? this.tipText.hashCode() : 0;

    return result + tipHash;
  }

  @Override
  public int l() {
    return R.layout.item_workout_session_exercise_tip;
  }

  @Override
  public String toString() {
    return "WorkoutSessionExerciseTipModel_{tip=" + this.tipText + "}" + super.toString();
  }
}
