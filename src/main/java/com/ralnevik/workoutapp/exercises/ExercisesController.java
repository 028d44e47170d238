/*
 * Builds the exercise picker list from three exercise lists, a search query and a shared selection
 * map. buildModels lays out, in order: a create-exercise row shown only when all three lists are
 * empty, the similar section, the recent section in reverse order, and all exercises, with the
 * all-exercises heading shown only when another section is also present. Row ids are prefixed with
 * a category, so the same exercise can appear in two sections without an id clash. Checkbox, row
 * and create clicks go to the listener.
 */
package com.ralnevik.workoutapp.exercises;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.common.data.local.model.Exercise;
import com.ralnevik.workoutapp.exercises.viewmodel.CreateExerciseModelBuilder;
import com.ralnevik.workoutapp.exercises.viewmodel.SelectExerciseModelBuilder;
import com.ralnevik.workoutapp.helper.viewmodel.SubheaderItemModel;

import java.util.HashMap;
import java.util.List;

import unnamed.DividerModel;
import unnamed.ExercisePickerMode;

public class ExercisesController extends com.airbnb.epoxy.EpoxyController {
    /**
     * Id prefixes for the similar and recent sections; rows in the all-exercises section have no
     * prefix.
     */
    public static final String RECENT_CATEGORY = "recent";
    public static final String SIMILAR_CATEGORY = "similar";

    private Context context;
    /**
     * All three lists must be set and non-null before a build, because buildModels calls isEmpty
     * on each.
     */
    private List<Exercise> allExercises;
    private List<Exercise> recentExercises;
    private List<Exercise> similarExercises;
    private String query;
    private ExercisePickerMode mode;
    private ExerciseSelectionListener listener;
    /**
     * Handed unchanged to every row model, which can read the current selection from it.
     */
    private HashMap<String, Exercise> selectedExercises;

    /**
     * This and the other subheader, divider and create models are replaced by the generated helper
     * before each build with fixed ids, so this class must not assign them.
     */
    SubheaderItemModel recentExercisesSubheader;

    DividerModel recentExercisesSubheaderDivider;

    SubheaderItemModel similarExercisesSubheader;

    DividerModel similarExercisesSubheaderDivider;

    SubheaderItemModel allExercisesSubheader;

    CreateExerciseModelBuilder createExerciseModel;

    DividerModel allExercisesSubheaderDivider;

    public ExercisesController(Context context, ExercisePickerMode mode, ExerciseSelectionListener listener) {
        this.context = context;
        this.mode = mode;
        this.listener = listener;
    }

    @Override
    public void buildModels() {
        // The click reads the query field when the tap happens, so the listener gets the latest
        // query rather than the one from the build.
        createExerciseModel
                .setQuery(query)
                .setCreateExerciseClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onCreateExerciseClicked(query);
                    }
                })
                .addIf(recentExercises.isEmpty() && similarExercises.isEmpty() && allExercises.isEmpty(), this);

        // Similar Exercises
        similarExercisesSubheader.subheader(context.getString(R.string.similar_exercises)).addIf(!similarExercises.isEmpty(), this);
        // Subheader and divider share one condition, so they always appear together.
        similarExercisesSubheaderDivider.padding(DividerModel.Padding.FULL_WIDTH).addIf(!similarExercises.isEmpty(), this);

        for (Exercise exercise : similarExercises) {
            addSelectExerciseModel(SIMILAR_CATEGORY, exercise);
        }

        // Recent Exercises
        recentExercisesSubheader.subheader(context.getString(R.string.recent)).addIf(!recentExercises.isEmpty(), this);
        recentExercisesSubheaderDivider.padding(DividerModel.Padding.FULL_WIDTH).addIf(!recentExercises.isEmpty(), this);

        // Walks backwards, so a list [A, B, C] is shown as C, B, A.
        for (int i = recentExercises.size() - 1; i >= 0; i--) {
            Exercise e = recentExercises.get(i);
            addSelectExerciseModel(RECENT_CATEGORY, e);
        }

        // All Exercises
        boolean hasAllExercisesSubheader = (!recentExercises.isEmpty() || !similarExercises.isEmpty()) && !allExercises.isEmpty();
        allExercisesSubheader.subheader(context.getString(R.string.all_exercises)).addIf(hasAllExercisesSubheader, this);
        allExercisesSubheaderDivider.padding(DividerModel.Padding.FULL_WIDTH).addIf(hasAllExercisesSubheader, this);

        for (Exercise exercise : allExercises) {
            addSelectExerciseModel(null, exercise);
        }
    }

    /**
     * Adds one exercise row plus its divider; category only changes the ids.
     */
    private void addSelectExerciseModel(String category, final Exercise exercise) {
        String subtitle;

        if (category != null) {
            // For example, an exercise with id "x" gets "recent_x" in the recent section and plain
            // "x" in the all-exercises section.
            subtitle = category + "_" + exercise.getId();
        } else {
            subtitle = exercise.getId();
        }

        new SelectExerciseModelBuilder()
                .id(subtitle)
                .setExerciseName(exercise.getName())
                .setPrimaryMuscles(exercise.getPrimaryMuscles())
                .setThumbnailUrl(exercise.getThumbnailUrl())
                .setStandardResolutionUrl(exercise.getStandardResolutionUrl())
                .setSelectedExercises(selectedExercises)
                .setExercise(exercise)
                .setMode(mode)
                .setCheckBoxClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The checkbox has already toggled when the click arrives, so a checked
                        // state means the exercise was just selected.
                        boolean isChecked = ((CheckBox) view).isChecked();
                        if (isChecked) {
                            listener.onExerciseSelected(exercise);
                        } else {
                            listener.onExerciseDeselected(exercise);
                        }
                    }
                })
                .setExerciseClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onExerciseInfoClicked(exercise);
                    }
                })
                .addTo(this);

        // Derived from the row id, so every divider id is as unique as its row's id.
        new DividerModel()
                .id(subtitle + "_divider")
                .padding(DividerModel.Padding.FULL_WIDTH)
                .addTo(this);
    }

    /**
     * The setters only store values; the list changes on the next model build.
     */
    public void setAllExercises(List<Exercise> allExercises) {
        this.allExercises = allExercises;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public void setRecentExercises(List<Exercise> recentExercises) {
        this.recentExercises = recentExercises;
    }

    public void setSelectedExercises(HashMap<String, Exercise> selectedExercises) {
        this.selectedExercises = selectedExercises;
    }

    public void setSimilarExercises(List<Exercise> similarExercises) {
        this.similarExercises = similarExercises;
    }

    /**
     * Receives the user's actions from rows built by this controller.
     */
    public interface ExerciseSelectionListener {
        /**
         * Receives the query current at click time.
         */
        void onCreateExerciseClicked(String query);
        void onExerciseSelected(Exercise exercise);
        void onExerciseDeselected(Exercise exercise);
        void onExerciseInfoClicked(Exercise exercise);
    }
}
