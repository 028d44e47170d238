/*
 * Turns a list of workout session exercises into rows for the nested exercise list.
 * setWorkoutSessionExercises stores the list and asks for a build. buildModels then walks the list
 * and emits an exercise row followed by a small spacer for each exercise with completed sets.
 * Supersets are unpacked into their member exercises.
 */
package com.ralnevik.workoutapp.shareworkoutsession.viewmodel;

import com.airbnb.epoxy.EpoxyController;
import com.ralnevik.workoutapp.common.data.local.model.WorkoutSessionExercise;
import com.ralnevik.workoutapp.common.domain.model.ExerciseType;

import java.util.List;

import unnamed.EpoxyModelBase;
import unnamed.PaddingModel;

public class ShareWorkoutSessionExerciseListController extends EpoxyController {

    private List<WorkoutSessionExercise> workoutSessionExercises;

    private void addShareWorkoutSessionExerciseModel(WorkoutSessionExercise workoutSessionExercise) {
        // Only a count of exactly zero hides the exercise and its spacer. For example, A with 3
        // sets followed by a superset of B (2 sets) and C (0 sets) yields A, A's spacer, B and B's
        // spacer.
        if (workoutSessionExercise.getSetsCompleted() != 0) {
            new ShareWorkoutSessionExerciseEpoxyModel()
                    .setStringId(workoutSessionExercise.getId())
                    .setThumbnailUrl(workoutSessionExercise.getExercise().getThumbnailUrl())
                    .setStandardResolutionUrl(workoutSessionExercise.getExercise().getStandardResolutionUrl())
                    .setExerciseName(workoutSessionExercise.getExercise().getName())
                    .setNumberOfSets(workoutSessionExercise.getSetsCompleted())
                    .setCustom(workoutSessionExercise.getExercise().isCustom())
                    .addTo(this);

            // The suffix keeps the spacer's id apart from its row's id, for example "abc" and
            // "abc_padding".
            new PaddingModel()
                    .setId(workoutSessionExercise.getId() + "_padding")
                    .setSpacing(EpoxyModelBase.SpacingValue.XSMALL)
                    .addTo(this);
        }
    }

    @Override
    public void buildModels() {
        // Reads the list stored by setWorkoutSessionExercises, which must be non-null whenever a
        // build runs. Entries whose type is neither EXERCISE nor SUPERSET add nothing.
        for (WorkoutSessionExercise workoutSessionExercise : workoutSessionExercises) {
            if (workoutSessionExercise.getType() == ExerciseType.EXERCISE) {
                addShareWorkoutSessionExerciseModel(workoutSessionExercise);
            } else if (workoutSessionExercise.getType() == ExerciseType.SUPERSET) {
                // Members are passed on without checking their own type, so only one level of
                // superset is unpacked.
                for (WorkoutSessionExercise supersetExercise : workoutSessionExercise.getSupersetExercises()) {
                    addShareWorkoutSessionExerciseModel(supersetExercise);
                }
            }
        }
    }

    /**
     * The list is kept by reference, and requestModelBuild lets Epoxy run buildModels later, so
     * the list's contents at build time are what get shown.
     */
    public void setWorkoutSessionExercises(List<WorkoutSessionExercise> workoutSessionExercises) {
        this.workoutSessionExercises = workoutSessionExercises;
        requestModelBuild();
    }

}
