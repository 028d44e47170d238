/*
 * Provides the workout list item for the coach assessment detail screen, carrying a coach
 * schedule. Its equality and hash depend only on whether a schedule is set, not on what the
 * schedule holds. The setter calls onMutation first, and addTo records the model's state for the
 * pre-bind and post-bind checks.
 */
package com.ralnevik.workoutapp.coachassessmentdetail.viewmodel;

import android.view.ViewParent;

import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.common.data.local.model.CoachSchedule;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

/**
 * Epoxy model for the workout list. Checks that the model is not changed while it is being bound.
 */
public class WorkoutListModel2 extends WorkoutListModel
    implements GeneratedModel<WorkoutListModel.Holder> {

  @Override
  public void handlePostBind(WorkoutListModel.Holder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder controller, WorkoutListModel.Holder object, int index) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", index);
  }

  @Override
  public WorkoutListModel2 id(long id) {
    super.id(id);
    return this;
  }

  public WorkoutListModel2 setCoachSchedule(CoachSchedule coachSchedule) {
    // onMutation is called before the schedule is replaced.
    this.onMutation();
    this.coachSchedule = coachSchedule;
    return this;
  }

  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController holder) {
    super.addTo(holder);
    // Registration comes before addWithDebugValidation, so the recorded state belongs to an added
    // model.
    addWithDebugValidation(holder);
  }

  @Override
  public int getDefaultLayout() {
    return R.layout.item_coach_assessment_detail_workout_list;
  }

  @Override
  public WorkoutListModel.Holder createNewHolder(ViewParent parent) {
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

  /**
   * Mirrors equals by adding 1 when a schedule is present and 0 when it is absent, so a base hash
   * of 2 gives 57258303 or 57258302. Replacing one non-null schedule with another leaves the value
   * unchanged.
   */
  @Override
  public int hashCode() {
    // 28629151 is 31^5
    return super.hashCode() * 28629151 + (coachSchedule != null ? 1 : 0);
  }

  @Override
  public String toString() {
    // Prints the whole schedule, although equality looks only at whether it is present.
    return "WorkoutListModel_{"
        + "coachSchedule=" + coachSchedule
        + "}"
        + super.toString();
  }

  @Override
  public void unbind(WorkoutListModel.Holder holder) {
    super.unbind(holder);
  }
}
