/*
 * Turns one Schedule into Epoxy list items. setSchedule stores the schedule, and each later
 * buildModels call adds one WorkoutItemViewModel per workout, in the order getWorkouts returns
 * them.
 */
package com.ralnevik.workoutapp.onboarding.buildschedules;

import com.airbnb.epoxy.EpoxyController;
import com.ralnevik.workoutapp.common.data.local.model.Schedule;
import com.ralnevik.workoutapp.common.data.local.model.Workout;
import com.ralnevik.workoutapp.editschedule.viewmodel.WorkoutItemViewModel;

public class BuildSchedulesController extends EpoxyController {

    /**
     * Read by buildModels with no null check, so it has to be set before any model build runs.
     */
    private Schedule schedule;

    @Override
    public void buildModels() {
        for (Workout workout : schedule.getWorkouts()) {
            new WorkoutItemViewModel()
                    .setId(workout.getId())
                    .setPosition(workout.getPosition())
                    .setName(workout.getName())
                    .setExerciseList(workout.getExerciseList())
                    .addTo(this);
        }
    }

    /**
     * Only stores the reference. The list on screen changes when a model build is requested
     * afterwards.
     */
    public void setSchedule(Schedule schedule) {
        this.schedule = schedule;
    }
}
