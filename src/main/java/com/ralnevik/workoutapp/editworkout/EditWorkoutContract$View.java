/*
 * View contract for the workout editor: refreshing its exercise list and opening the add-exercise
 * or workout-reorder screens.
 */
package com.ralnevik.workoutapp.editworkout;

import com.ralnevik.workoutapp.BaseView;
import com.ralnevik.workoutapp.data.model.Workout;

public interface EditWorkoutContract$View extends BaseView<EditWorkoutContract$Presenter> {

  void updateWorkoutList(Workout workout);

  void showAddExerciseView(Workout workout);

  void showReorderWorkoutsView(String scheduleId);

}
