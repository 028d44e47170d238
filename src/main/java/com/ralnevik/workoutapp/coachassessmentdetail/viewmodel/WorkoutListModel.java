/*
 * Epoxy item that holds a nested EpoxyRecyclerView and fills it from coachSchedule. bind turns
 * each workout of the schedule's first week into a child row model keyed by the workout's id. It
 * then hands the whole list to the inner view.
 */
package com.ralnevik.workoutapp.coachassessmentdetail.viewmodel;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.airbnb.epoxy.EpoxyRecyclerView;
import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.common.data.local.model.CoachSchedule;
import com.ralnevik.workoutapp.common.data.local.model.CoachWorkout;
import com.ralnevik.workoutapp.common.data.local.model.Workout;
import com.ralnevik.workoutapp.helper.BaseEpoxyHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The plan overview's workouts: one row per workout of a week (every week repeats them), with its
 * name and number of exercises.
 */
public abstract class WorkoutListModel extends EpoxyModelWithHolder<WorkoutListModel.Holder> {

  public CoachSchedule coachSchedule;

  @Override
  public void bind(Holder holder) {
    List<EpoxyModel<?>> models = new ArrayList<>();
    // Only the first week is read. A schedule with no weeks makes get(0) throw.
    for (CoachWorkout coachWorkout : coachSchedule.getCoachWeeks().get(0).getCoachWorkouts()) {
      Workout workout = coachWorkout.getWorkout();
      // For example, 8 exercises pick the plural form for 8 and fill it with 8.
      int exercises = workout.getExerciseList().size();
      models.add(new CoachAssessmentWorkoutItemModel()
          .setIconResource(R.drawable.ic_dumbbell)
          .setPrimaryText(workout.getName())
          .setSecondaryText(holder.getContext().getResources().getQuantityString(R.plurals.number_of_exercises, exercises, exercises))
          .id(coachWorkout.getId()));
    }
    // setModels replaces the inner list on every bind; the stable ids let the inner view keep rows
    // that did not change.
    holder.workoutListRecyclerView.setModels(models);
  }

  public static class Holder extends BaseEpoxyHolder {

    public EpoxyRecyclerView workoutListRecyclerView;

    @Override
    protected void bindView(View itemView) {
      super.bindView(itemView);
      workoutListRecyclerView = itemView.findViewById(R.id.workout_list_recycler_view);
    }
  }
}
