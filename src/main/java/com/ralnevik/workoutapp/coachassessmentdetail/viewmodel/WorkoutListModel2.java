package com.ralnevik.workoutapp.coachassessmentdetail.viewmodel;

import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.common.data.local.model.CoachSchedule;

import unnamed.EpoxyModelProvider;
import unnamed.ModelController;

/**
 * Epoxy model for the workout list. Checks that the model is not changed while it is being bound.
 */
public class WorkoutListModel2 extends WorkoutListModel
    implements EpoxyModelProvider<WorkoutListModel.Holder> {

  @Override
  public void onPostBind(WorkoutListModel.Holder holder, int position) {
    F("The model was changed during the bind call.", position);
  }

  @Override
  public void onPreBind(ModelController controller, WorkoutListModel.Holder object, int index) {
    F("The model was changed between being added to the controller and being bound.", index);
  }

  @Override
  public WorkoutListModel2 s(long id) {
    super.s(id);
    return this;
  }

  /**
   * The schedule is stored by reference and is not copied.
   */
  public WorkoutListModel2 setCoachSchedule(CoachSchedule coachSchedule) {
    this.y();
    this.coachSchedule = coachSchedule;
    return this;
  }

  @Override
  public void f(com.airbnb.epoxy.d holder) {
    super.f(holder);
    g(holder);
  }

  @Override
  public int l() {
    return R.layout.item_coach_assessment_detail_workout_list;
  }

  @Override
  public WorkoutListModel.Holder J() {
    return new WorkoutListModel.Holder();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof WorkoutListModel2)) {
      return false;
    }
    if (super.equals(o)) {
      WorkoutListModel2 that = (WorkoutListModel2) o;
      // Only the presence of a schedule is compared
      if ((coachSchedule == null) != (that.coachSchedule == null)) {
        return false;
      }
      return true;
    }
    return false;
  }

  @Override
  public int hashCode() {
    // 28629151 is 31^5
    return super.hashCode() * 28629151 + (coachSchedule != null ? 1 : 0);
  }

  @Override
  public String toString() {
    return "WorkoutListModel_{"
        + "coachSchedule=" + coachSchedule
        + "}"
        + super.toString();
  }

  @Override
  public void E(WorkoutListModel.Holder holder) {
    super.E(holder);
  }
}
