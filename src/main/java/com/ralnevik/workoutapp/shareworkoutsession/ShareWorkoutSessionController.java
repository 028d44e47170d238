/*
 * Builds the four rows of a shared session card from the session and weight unit given to
 * setWorkoutSession, which stores both and asks Epoxy to rebuild. buildModels then reads them, so
 * a session must be set before the first build.
 */
package com.ralnevik.workoutapp.shareworkoutsession;

import com.airbnb.epoxy.EpoxyController;
import com.ralnevik.workoutapp.common.data.local.model.WorkoutSession;
import com.ralnevik.workoutapp.common.domain.model.MeasurementUnit;
import com.ralnevik.workoutapp.shareworkoutsession.viewmodel.ShareWorkoutSessionExerciseListEpoxyModel;
import com.ralnevik.workoutapp.shareworkoutsession.viewmodel.ShareWorkoutSessionHeaderEpoxyModel;
import com.ralnevik.workoutapp.shareworkoutsession.viewmodel.ShareWorkoutSessionNameEpoxyModel;
import com.ralnevik.workoutapp.shareworkoutsession.viewmodel.ShareWorkoutSessionOverviewEpoxyModel;

import unnamed.DurationFormat;

/**
 * Rows of the shared session card: the date, the name, the totals (duration, completed sets, weight
 * lifted in the user's unit) and the exercises with their completed sets.
 */
public class ShareWorkoutSessionController extends EpoxyController {

    private WorkoutSession workoutSession;
    private MeasurementUnit weightUnit;

    public void setWorkoutSession(WorkoutSession workoutSession, MeasurementUnit weightUnit) {
        this.workoutSession = workoutSession;
        this.weightUnit = weightUnit;
        requestModelBuild();
    }

    @Override
    protected void buildModels() {
        // Fixed ids 1 to 4 keep each row matched across rebuilds, so Epoxy updates rows in place.
        new ShareWorkoutSessionHeaderEpoxyModel()
                .setStartDate(workoutSession.getStartDate())
                .id(1)
                .addTo(this);

        new ShareWorkoutSessionNameEpoxyModel()
                .setWorkoutSessionName(workoutSession.getName())
                .id(2)
                .addTo(this);

        // The duration text comes from the start and end dates, and the volume is computed in the
        // given unit, which is also passed to the model alongside it.
        new ShareWorkoutSessionOverviewEpoxyModel()
                .setDuration(DurationFormat.format(workoutSession.getStartDate(), workoutSession.getEndDate()))
                .setSetsCompleted(workoutSession.getSetsCompleted())
                .setWeightLifted(workoutSession.getVolume(weightUnit))
                .setWeightUnit(weightUnit)
                .id(3)
                .addTo(this);

        // The exercise list is handed over whole; that row shows each exercise's completed sets.
        new ShareWorkoutSessionExerciseListEpoxyModel()
                .setWorkoutSessionExercises(workoutSession.getWorkoutSessionExercises())
                .id(4)
                .addTo(this);
    }
}
