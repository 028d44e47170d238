/*
 * Builds the Epoxy row list for a single exercise: an optional image, the name headline, optional
 * instructions, primary and secondary muscle rows, an optional notes action and a YouTube action,
 * separated by dividers. The fragment calls setExercise and setExerciseInMemory and then requests
 * a build; buildModels reads only those two fields and the context. Before each build the
 * generated helper replaces every @AutoModel field with a fresh model, so buildModels only
 * configures and adds them. Clicks on the two actions are reported through Listener together with
 * the exercise.
 */
package com.ralnevik.workoutapp.exercisesummary;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.AutoModel;
import com.airbnb.epoxy.EpoxyController;
import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.common.domain.model.ExerciseData;
import com.ralnevik.workoutapp.common.domain.model.MuscleGroupData;
import com.ralnevik.workoutapp.exercisedetail.viewmodel.MuscleGroupRowModelBuilder;
import com.ralnevik.workoutapp.exercisesummary.viewmodel.ExerciseImageModel_;
import com.ralnevik.workoutapp.helper.viewmodel.HeadlineModel2;
import com.ralnevik.workoutapp.helper.viewmodel.IconTextModel;
import com.ralnevik.workoutapp.helper.viewmodel.BodyModelBuilder;
import com.ralnevik.workoutapp.helper.viewmodel.SubheaderItemModel;

import unnamed.DividerModel;
import unnamed.EpoxyModelBase;
import unnamed.PaddingModel;

class ExerciseSummaryController extends EpoxyController {

    @AutoModel
    ExerciseImageModel_ exerciseImageModel;

    @AutoModel
    HeadlineModel2 exerciseNameModel;

    @AutoModel
    DividerModel exerciseNameDividerModel;

    @AutoModel
    PaddingModel exerciseNameDividerPaddingModel;

    @AutoModel
    BodyModelBuilder exerciseInstructionsModel;

    @AutoModel
    PaddingModel exerciseInstructionsPaddingModel;

    @AutoModel
    DividerModel exerciseInstructionsDividerModel;

    @AutoModel
    SubheaderItemModel primaryMusclesSubheaderModel;

    @AutoModel
    DividerModel primaryMusclesDividerModel;

    @AutoModel
    SubheaderItemModel secondaryMusclesSubheaderModel;

    @AutoModel
    DividerModel secondaryMusclesDividerModel;

    @AutoModel
    IconTextModel viewNotesModel;

    @AutoModel
    DividerModel viewNotesDividerModel;

    @AutoModel
    IconTextModel exerciseVideoModel;

    @AutoModel
    DividerModel exerciseVideoDividerModel;

    private final Context context;
    /**
     * Receives the notes and video clicks; the controller itself performs no navigation.
     */
    private final ExerciseSummaryController.Listener listener;

    /**
     * Read by buildModels, so it must be set before a build is requested.
     */
    private ExerciseData exercise;
    /**
     * When true, the notes action and its divider are left out.
     */
    private boolean exerciseInMemory;

    public ExerciseSummaryController(@NonNull Context context, @NonNull ExerciseSummaryController.Listener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void buildModels() {
        // The image model is always configured, but addIf only adds it when the URL is non-null
        // and non-empty.
        exerciseImageModel.standardResolutionUrl(exercise.getStandardResolutionUrl())
                .custom(exercise.getCustom())
                .addIf(exercise.getStandardResolutionUrl() != null && !exercise.getStandardResolutionUrl().isEmpty(), this);

        exerciseNameModel.headline(exercise.getName())
                .addTo(this);

        exerciseNameDividerModel.padding(DividerModel.Padding.PADDING_LEFT_AND_RIGHT)
                .addTo(this);

        // The two paddings, the text and the divider of the instructions block are added together
        // or skipped together.
        if (exercise.getInstructions() != null && !exercise.getInstructions().isEmpty()) {
            exerciseNameDividerPaddingModel.setSpacing(EpoxyModelBase.SpacingValue.SMALL)
                    .addTo(this);

            exerciseInstructionsModel.text(exercise.getInstructions())
                    .addTo(this);

            exerciseInstructionsPaddingModel.setSpacing(EpoxyModelBase.SpacingValue.SMALL)
                    .addTo(this);

            exerciseInstructionsDividerModel.padding(DividerModel.Padding.PADDING_LEFT_AND_RIGHT)
                    .addTo(this);
        }

        // A subheader, a row plus a padding per muscle, and a closing divider; an empty list skips
        // the whole section.
        if (!exercise.getPrimaryMuscleGroups().isEmpty()) {
            primaryMusclesSubheaderModel.subheader(context.getString(R.string.primary_muscles))
                    .addTo(this);

            for(MuscleGroupData muscleGroup : exercise.getPrimaryMuscleGroups()) {
                // Row keys come from the muscle id and paddings from the id plus "_padding", so an
                // id of "12" gives keys "12" and "12_padding"; ids must not repeat within or
                // across both muscle lists, because both loops derive the same keys.
                new MuscleGroupRowModelBuilder()
                        .key(muscleGroup.getId())
                        .muscle(muscleGroup.getMuscle())
                        .addTo(this);

                new PaddingModel()
                        .setId(muscleGroup.getId() + "_padding")
                        .setSpacing(EpoxyModelBase.SpacingValue.SMALL)
                        .addTo(this);
            }

            primaryMusclesDividerModel.padding(DividerModel.Padding.PADDING_LEFT_AND_RIGHT)
                    .addTo(this);
        }

        // Same layout as the primary section, using its own subheader and divider models.
        if (!exercise.getSecondaryMuscleGroups().isEmpty()) {
            secondaryMusclesSubheaderModel.subheader(context.getString(R.string.secondary_muscles))
                    .addTo(this);

            for(MuscleGroupData muscleGroup : exercise.getSecondaryMuscleGroups()) {
                new MuscleGroupRowModelBuilder()
                        .key(muscleGroup.getId())
                        .muscle(muscleGroup.getMuscle())
                        .addTo(this);

                new PaddingModel()
                        .setId(muscleGroup.getId() + "_padding")
                        .setSpacing(EpoxyModelBase.SpacingValue.SMALL)
                        .addTo(this);
            }

            secondaryMusclesDividerModel.padding(DividerModel.Padding.PADDING_LEFT_AND_RIGHT)
                    .addTo(this);
        }

        // Notes are offered only for exercises that are not held in memory.
        if (!exerciseInMemory) {
            viewNotesModel.imageResourceId(R.drawable.ic_comment)
                    .text(context.getString(R.string.view_notes))
                    .clickListener(view -> listener.onViewNotesRequested(exercise))
                    .addTo(this);

            viewNotesDividerModel.padding(DividerModel.Padding.PADDING_LEFT_AND_RIGHT)
                    .addTo(this);
        }

        // The video action and its divider are always added, whatever the exercise contains.
        exerciseVideoModel.imageResourceId(R.drawable.ic_youtube)
                .text(context.getString(R.string.view_on_youtube))
                .clickListener(view -> listener.onWatchVideoRequested(exercise))
                .addTo(this);

        exerciseVideoDividerModel.padding(DividerModel.Padding.PADDING_LEFT_AND_RIGHT)
                .addTo(this);
    }

    /**
     * Only stores the value; the caller must request a model build for it to be shown.
     */
    public void setExercise(@Nullable ExerciseData exercise) {
        this.exercise = exercise;
    }

    public void setExerciseInMemory(boolean exerciseInMemory) {
        this.exerciseInMemory = exerciseInMemory;
    }

    /**
     * Callbacks receive the exercise current at click time.
     */
    public interface Listener {

        void onWatchVideoRequested(@NonNull ExerciseData exercise);

        void onViewNotesRequested(@NonNull ExerciseData exercise);

    }

}
