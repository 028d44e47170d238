/*
 * Builds the Epoxy model list for one workout session exercise: headers, optional coach tips, one
 * model per set with padding, and a final add-set button. A plain exercise lists its sets in order
 * under one header. A superset interleaves its exercises round by round, and each turn emits one
 * set plus the drop sets that follow it. Callers must set the exercise, and may set the tips flag
 * and weight increment, before a build runs, because buildModels reads those fields directly. Set
 * and header interactions are passed on to the listener.
 */
package com.ralnevik.workoutapp.workoutsessionexercise;

import android.content.Context;
import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.common.domain.model.ExerciseData;
import com.ralnevik.workoutapp.common.domain.model.ExerciseType;
import com.ralnevik.workoutapp.common.domain.model.WorkoutSessionExerciseData;
import com.ralnevik.workoutapp.common.domain.model.WorkoutSessionSetData;
import com.ralnevik.workoutapp.helper.viewmodel.AddButtonModelBuilder;
import com.ralnevik.workoutapp.workoutsessionexercise.viewmodel.WorkoutSessionExerciseHeaderModelBuilder;
import com.ralnevik.workoutapp.workoutsessionexercise.viewmodel.WorkoutSessionSetModel;
import com.ralnevik.workoutapp.workoutsessionexercise.viewmodel.WorkoutSessionSetModelBuilder;
import com.ralnevik.workoutapp.workoutsessionexercise.viewmodel.WorkoutSessionExerciseTipModelBuilder;

import java.util.HashMap;
import java.util.Map;

import unnamed.DividerModel;
import unnamed.EpoxyModelBase;
import unnamed.ExerciseSubtitles;
import unnamed.PaddingModel;
import unnamed.WorkoutSessionSetInput;

public class WorkoutSessionExerciseController extends EpoxyController {

    /**
     * Must be set before buildModels runs, since the build reads its type without a null check.
     */
    private WorkoutSessionExerciseData workoutSessionExercise;
    AddButtonModelBuilder addSetButtonModel;
    private final Context context;
    private final WorkoutSessionExerciseListener listener;
    private boolean showCoachTips;
    /**
     * Passed unchanged to every set model in a build.
     */
    private float weightIncrement;

    public WorkoutSessionExerciseController(Context context, WorkoutSessionExerciseListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void buildModels() {
        // Any other type adds no exercise models, only the padding and the add-set button below.
        if (workoutSessionExercise.getType() == ExerciseType.EXERCISE) {
            addExerciseModels(workoutSessionExercise);
        } else if (workoutSessionExercise.getType() == ExerciseType.SUPERSET) {
            addSupersetModels(workoutSessionExercise);
        }

        // The padding and the add-set button are added after everything else, so they always end
        // the list.
        new PaddingModel().setId("add_set_button_padding").setSpacing(EpoxyModelBase.SpacingValue.SMALL).addTo(this);
        addSetButtonModel
                .text(context.getString(R.string.add_set))
                .clickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onAddSetClicked();
                    }
                })
                .addTo(this);
    }

    /**
     * Builds one header and at most one tip, then every set in list order. Ids come from the
     * exercise and set ids, so they stay distinct within a build.
     */
    private void addExerciseModels(final WorkoutSessionExerciseData workoutSessionExercise) {
        // add header
        addWorkoutSessionExerciseHeaderModel(workoutSessionExercise.getId(), workoutSessionExercise);

        // add tips for the workout session exercise
        addWorkoutSessionExerciseTipModel(workoutSessionExercise.getId() + "_tip", workoutSessionExercise);

        // add sets
        for (int i = 0; i < workoutSessionExercise.getWorkoutSessionSets().size(); i++) {
            WorkoutSessionSetData currentSet = workoutSessionExercise.getWorkoutSessionSets().get(i);
            WorkoutSessionSetData nextSet = null;

            // The last set has no next set, so no padding follows it.
            if (i < workoutSessionExercise.getWorkoutSessionSets().size() - 1) {
                nextSet = workoutSessionExercise.getWorkoutSessionSets().get(i + 1);
            }

            addWorkoutSessionSetModel(currentSet, nextSet, workoutSessionExercise);

            if (nextSet != null) {
                // add padding between sets, smaller before drop sets
                if (nextSet.getDropSet() && (!currentSet.isComplete() || !nextSet.isComplete())) {
                    // When both sets are complete before a drop set, no padding is added at all.
                    // For example, sets s1 done and s2 (a drop set) done give s1 followed directly
                    // by s2. If s2 is not done, XXSMALL padding goes between them.
                    new PaddingModel().setId(currentSet.getId() + "_padding").setSpacing(EpoxyModelBase.SpacingValue.XXSMALL).addTo(this);
                } else if (!nextSet.getDropSet()) {
                    new PaddingModel().setId(currentSet.getId() + "_padding").setSpacing(EpoxyModelBase.SpacingValue.SMALL).addTo(this);
                }
            }
        }
    }

    /**
     * Interleaves the superset's exercises round by round. Each exercise in turn emits its next
     * group: one set plus any drop sets that follow it, then padding and a divider. For example, A
     * has [a1, a2 drop, a3] and B has [b1, b2]. Round one gives A header, a1, a2, divider, B
     * header, b1, divider. Round two gives A header, a3, divider, B header, b2, divider. Round
     * three emits nothing and stops.
     */
    private void addSupersetModels(final WorkoutSessionExerciseData workoutSessionExercise) {
        boolean loop = true;
        // Holds, for each superset exercise id, the index of its next set not yet emitted.
        // Exercises that share an id would share one counter.
        Map<String, Integer> currentIndex = new HashMap<>();
        for (WorkoutSessionExerciseData exerciseData : workoutSessionExercise.getSupersetExercises()) {
            currentIndex.put(exerciseData.getId(), 0);
        }

        // Another round runs only if some exercise emitted a group in this round. An exercise with
        // no sets never sets loop and adds nothing.
        while (loop) {
            loop = false;
            for (WorkoutSessionExerciseData exerciseData : workoutSessionExercise.getSupersetExercises()) {
                int supersetCurrentIndex = currentIndex.get(exerciseData.getId());

                // Resumes where the previous group ended. Once an exercise is used up, this loop
                // does not run for it.
                for (int i = supersetCurrentIndex; i < exerciseData.getWorkoutSessionSets().size(); i++) {
                    WorkoutSessionSetData currentSet = exerciseData.getWorkoutSessionSets().get(i);
                    WorkoutSessionSetData nextSet = null;

                    if (i < exerciseData.getWorkoutSessionSets().size() - 1) {
                        nextSet = exerciseData.getWorkoutSessionSets().get(i + 1);
                    }

                    if (i == supersetCurrentIndex) {
                        // The header and tip are repeated at the start of each group. Using the
                        // set id in their ids keeps the repeats distinct.
                        addWorkoutSessionExerciseHeaderModel(currentSet.getId() + "_header", exerciseData);

                        // add tips for the workout session exercise
                        addWorkoutSessionExerciseTipModel(currentSet.getId() + "_tip", exerciseData);
                    }

                    addWorkoutSessionSetModel(currentSet, nextSet, exerciseData);

                    // add padding for drop sets
                    if (nextSet != null && nextSet.getDropSet() && (!currentSet.isComplete() || !nextSet.isComplete())) {
                        new PaddingModel().setId(currentSet.getId() + "_padding").setSpacing(EpoxyModelBase.SpacingValue.XXSMALL).addTo(this);
                    }

                    // This advances past the set just added, so the next round starts after it.
                    currentIndex.put(exerciseData.getId(), currentIndex.get(exerciseData.getId()) + 1);

                    // The last set, or a set whose next set is not a drop set, closes the group.
                    // The break hands the turn to the next exercise.
                    if (nextSet == null || !nextSet.getDropSet()) {
                        // end of this exercise's set group, add padding and divider
                        // currentIndex now points to the set after the last one added
                        loop = true;
                        new PaddingModel().setId(currentSet.getId() + "_divider_padding").setSpacing(EpoxyModelBase.SpacingValue.SMALL).addTo(this);
                        new DividerModel().id(currentSet.getId() + "_divider").padding(DividerModel.Padding.FULL_WIDTH).addTo(this);
                        break;
                    }
                }
            }
        }
    }

    /**
     * The header is framed by SMALL padding above and below, with ids derived from the given id so
     * that each header's padding is unique.
     */
    private void addWorkoutSessionExerciseHeaderModel(String id, WorkoutSessionExerciseData exerciseData) {
        new PaddingModel().setId(id + "_top_padding").setSpacing(EpoxyModelBase.SpacingValue.SMALL).addTo(this);

        new WorkoutSessionExerciseHeaderModelBuilder()
                .id(id)
                .setRestTimeText(ExerciseSubtitles.format(context, exerciseData))
                .setName(exerciseData.getExercise().getName())
                .setThumbnailUrl(exerciseData.getExercise().getThumbnailUrl())
                .setStandardResolutionUrl(exerciseData.getExercise().getStandardResolutionUrl())
                .setCustom(exerciseData.getExercise().getCustom())
                .setNotesEmpty(exerciseData.getExercise().isNotesEmpty())
                .setExerciseHistoryClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onExerciseThumbnailClicked(exerciseData.getExercise());
                    }
                })
                .setExerciseImageViewClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onExerciseMenuClicked(exerciseData);
                    }
                })
                .setExerciseStatisticsClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onExerciseCustomClicked(exerciseData.getExercise());
                    }
                })
                .setExerciseNameLayoutClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onExerciseNameClicked(exerciseData.getExercise());
                    }
                })
                .setExerciseNotesClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onExerciseNotesClicked(exerciseData.getExercise());
                    }
                })
                .addTo(this);

        new PaddingModel().setId(id + "_bottom_padding").setSpacing(EpoxyModelBase.SpacingValue.SMALL).addTo(this);
    }

    private void addWorkoutSessionExerciseTipModel(String id, WorkoutSessionExerciseData workoutSessionExerciseData) {
        // The tip and its padding are added only when tips are enabled and the exercise has a tip.
        if (showCoachTips && workoutSessionExerciseData.getTip() != null) {
            new WorkoutSessionExerciseTipModelBuilder().id(id).setTip(workoutSessionExerciseData.getTip()).addTo(this);
            new PaddingModel().setId(id + "_padding").setSpacing(EpoxyModelBase.SpacingValue.SMALL).addTo(this);
        }
    }

    private void addWorkoutSessionSetModel(final WorkoutSessionSetData set, WorkoutSessionSetData nextSet, final WorkoutSessionExerciseData workoutSessionExerciseData) {
        new WorkoutSessionSetModelBuilder()
                .id(set.getId())
                .setWorkoutSessionSet(set)
                .setExercise(workoutSessionExerciseData.getExercise())
                .setWeightIncrement(weightIncrement)
                .setDropSetNext(nextSet != null && nextSet.getDropSet())
                .setListener(new WorkoutSessionSetModel.ActionListener() {
                    @Override
                    public void onDelete() {
                        listener.onSetCompleted(set);
                    }

                    @Override
                    public void onAddNotes() {
                        listener.onSetUncompleted(set);
                    }

                    @Override
                    public void onDurationClick() {
                        listener.onSetEdited(set);
                    }

                    @Override
                    public void onStartTimerClick() {
                        listener.onSetDeleted(set);
                    }

                    @Override
                    public void onWeightChanged(Float weight) {
                        listener.onSetWeightEdited(set, weight);
                    }

                    @Override
                    public void onCompleteSet(WorkoutSessionSetInput restType) {
                        listener.onSetRestChanged(restType, workoutSessionExerciseData);
                    }

                    @Override
                    public void onAddRpe() {
                        listener.onSetCopied(set);
                    }

                    @Override
                    public void onEdit() {
                        listener.onSetDropToggled(set);
                    }

                    @Override
                    public void onRepsChanged(Integer reps) {
                        listener.onSetRepsChanged(set, reps);
                    }

                    @Override
                    public void onBackgroundClick() {
                        listener.onSetMoved(set, workoutSessionExerciseData);
                    }

                    @Override
                    public void onAddDropSet() {
                        listener.onSetDropSetAdded(set);
                    }

                    @Override
                    public void onDistanceChanged(Float weight) {
                        listener.onSetWeightIncremented(set, weight);
                    }
                })
                .addTo(this);

    }

    /**
     * The setters only store values. A new list appears only once the controller builds its models
     * again.
     */
    public void setWorkoutSessionExercise(WorkoutSessionExerciseData workoutSessionExercise) {
        this.workoutSessionExercise = workoutSessionExercise;
    }

    public void setShowCoachTips(boolean showCoachTips) {
        this.showCoachTips = showCoachTips;
    }

    public void setWeightIncrement(float weightIncrement) {
        this.weightIncrement = weightIncrement;
    }

    /**
     * Callbacks the controller invokes from the add-set button, the header views and each set
     * model. Each callback carries the set or exercise the event came from.
     */
    public interface WorkoutSessionExerciseListener {
        void onSetCompleted(WorkoutSessionSetData workoutSessionSet);

        void onSetUncompleted(WorkoutSessionSetData workoutSessionSet);

        void onSetEdited(WorkoutSessionSetData workoutSessionSet);

        void onSetDeleted(WorkoutSessionSetData workoutSessionSet);

        void onSetCopied(WorkoutSessionSetData workoutSessionSet);

        void onSetMoved(WorkoutSessionSetData workoutSessionSet, WorkoutSessionExerciseData workoutSessionExercise);

        void onSetWeightEdited(WorkoutSessionSetData workoutSessionSet, Float weight);

        void onSetRepsChanged(WorkoutSessionSetData workoutSessionSet, Integer reps);

        void onSetDropToggled(WorkoutSessionSetData workoutSessionSet);

        void onSetRestChanged(WorkoutSessionSetInput restType, WorkoutSessionExerciseData workoutSessionExercise);

        void onAddSetClicked();

        void onSetWeightIncremented(WorkoutSessionSetData workoutSessionSet, Float weightIncrement);

        void onSetDropSetAdded(WorkoutSessionSetData workoutSessionSet);

        void onExerciseMenuClicked(WorkoutSessionExerciseData workoutSessionExercise);

        void onExerciseThumbnailClicked(ExerciseData exerciseData);

        void onExerciseNotesClicked(ExerciseData exerciseData);

        void onExerciseCustomClicked(ExerciseData exerciseData);

        void onExerciseNameClicked(ExerciseData exerciseData);
    }
}
