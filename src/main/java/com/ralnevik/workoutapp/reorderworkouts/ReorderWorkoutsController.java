/*
 * Turns a list of workouts into one reorderable row per workout, in list order. Each row is keyed
 * by the workout's id string, so Epoxy can match rows across rebuilds when setData is called
 * again.
 */
package com.ralnevik.workoutapp.reorderworkouts;

import com.airbnb.epoxy.TypedEpoxyController;
import com.ralnevik.workoutapp.common.data.local.model.Workout;
import com.ralnevik.workoutapp.reorderworkouts.viewmodel.ReorderWorkoutModelBuilder;

import java.util.List;

public class ReorderWorkoutsController extends TypedEpoxyController<List<Workout>> {

  @Override
  public void buildModels(List<Workout> workouts) {
    for (Workout workout : workouts) {
      new ReorderWorkoutModelBuilder()
              .idString(workout.getId())
              .position(workout.getPosition())
              .name(workout.getName())
              .addTo(this);
    }
  }
}
