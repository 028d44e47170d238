/*
 * Describes one workout card in the schedule editor: its day number, its editable name and its
 * list of exercises. bind fills the header views and then builds a nested Epoxy list. That list
 * holds one EditExerciseModelBuilder row per WorkoutExercise, each followed by a full-width
 * DividerModel.
 */
package com.ralnevik.workoutapp.editschedule.viewmodel;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyRecyclerView;
import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.common.data.local.model.WorkoutExercise;

import java.util.List;

import com.ralnevik.workoutapp.helper.BaseEpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import unnamed.DividerModel;
import unnamed.WorkoutTextFormatter;

public abstract class EditWorkoutModel extends EpoxyModelWithHolder<EditWorkoutModel.Holder> {
    public int position;
    public String name;
    public List<WorkoutExercise> exerciseList;

    @Override
    public void bind(final Holder holder) {
        // position is inserted into the workout_day format string, so the label shows whatever
        // number the caller set, with no offset added here.
        holder.workoutDayTextView.setText(holder.getContext().getString(R.string.workout_day, position));
        holder.workoutNameEditText.setText(name);

        // The nested list's models are rebuilt on every bind. The lambda captures holder so that
        // addExerciseModels can reach its context for formatting.
        holder.editWorkoutRecyclerView.buildModelsWith(builderController -> addExerciseModels(holder, builderController));
    }

    public final void addExerciseModels(Holder holder, EpoxyController builderController) {
        // exerciseList must be set before binding. An empty list yields an empty nested list with
        // no divider.
        for (WorkoutExercise exercise : exerciseList) {
            // The exercise's id is reused as the row id, so duplicate ids in exerciseList would
            // give two rows the same Epoxy id.
            new EditExerciseModelBuilder()
                    .setId(exercise.getId())
                    .setExerciseName(exercise.getExercise().getName())
                    .setSetsAndRepsText(WorkoutTextFormatter.workoutExerciseSummary(holder.getContext(), exercise))
                    .setThumbnailUrl(exercise.getExercise().getThumbnailUrl())
                    .setStandardResolutionUrl(exercise.getExercise().getStandardResolutionUrl())
                    .setCustom(exercise.getExercise().isCustom())
                    .addTo(builderController);

            // The divider's id is the exercise id plus "_divider", for example "e1" gives
            // "e1_divider", so it never matches the exercise row's own id.
            new DividerModel()
                    .id(exercise.getId() + "_divider")
                    .padding(DividerModel.Padding.FULL_WIDTH)
                    .addTo(builderController);
        }
    }

    /**
     * The fields are filled by EditWorkoutModel$Holder_ViewBinding from the ids given here.
     */
    public static class Holder extends BaseEpoxyHolder {
        @BindView(R.id.workout_name_edit_text) EditText workoutNameEditText;
        @BindView(R.id.workout_day_text_view) TextView workoutDayTextView;
        @BindView(R.id.edit_workout_recycler_view) EpoxyRecyclerView editWorkoutRecyclerView;
    }
}
