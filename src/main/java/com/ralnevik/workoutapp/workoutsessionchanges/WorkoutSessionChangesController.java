/*
 * Builds the Epoxy list for the screen that asks which workout session changes to keep, in a fixed
 * order: headline, subtitle, a reorder toggle, then the added, removed, replaced and modified
 * exercise sections. Each section with its subheader and closing divider appears only when its
 * list is non-empty. The host passes in the lists, selection maps and reorder flag through the
 * setters before a build. Clicks are sent to Listener and change no state here, so the checked
 * state shown always comes from the maps the host last set. Rows are keyed by exercise id, so
 * Epoxy can match them between builds.
 */
package com.ralnevik.workoutapp.workoutsessionchanges;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.airbnb.epoxy.EpoxyController;
import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.common.data.local.model.WorkoutExercise;
import com.ralnevik.workoutapp.common.data.local.model.WorkoutSessionExercise;
import com.ralnevik.workoutapp.helper.viewmodel.HeadlineModel2;
import com.ralnevik.workoutapp.helper.viewmodel.SubheaderItemModel;
import com.ralnevik.workoutapp.helper.viewmodel.SubtitleItemModel;
import com.ralnevik.workoutapp.workoutsessionchanges.viewmodel.ExerciseChangeModel;
import com.ralnevik.workoutapp.workoutsessionchanges.viewmodel.ExerciseReorderModel;
import com.ralnevik.workoutapp.workoutsessionchanges.viewmodel.ExerciseReplacedModel;

import java.util.List;
import java.util.Map;

import unnamed.DividerModel;
import unnamed.EpoxyModelBase;
import unnamed.PaddingModel;
import unnamed.WorkoutTextFormatter;

public class WorkoutSessionChangesController extends EpoxyController {
    /**
     * Prefix for replaced-row keys, so a replaced row's key differs from the plain exercise id
     * used by rows in the other sections.
     */
    private static final String EXERCISES_REPLACED_CATEGORY = "replaced";

    private final Context context;
    private final Listener listener;
    /**
     * Drives only the checked state of the reorder toggle, and it is set by the host, not by the
     * toggle's click.
     */
    private boolean reorderExercises;
    /**
     * All five lists and all four selection maps must be set before the first build, because
     * buildModels reads each one without a null check.
     */
    private List<WorkoutSessionExercise> exercisesAdded;
    /**
     * Selection state for each section, keyed by exercise id. A row is checked exactly when its
     * exercise id is a key here, whatever the mapped value is.
     */
    private Map<String, WorkoutSessionExercise> selectedExercisesAdded;
    private List<WorkoutExercise> exercisesRemoved;
    private Map<String, WorkoutExercise> selectedExercisesRemoved;
    private List<WorkoutSessionExercise> exercisesReplaced;
    private Map<String, WorkoutSessionExercise> selectedExercisesReplaced;
    private List<WorkoutSessionExercise> exercisesModified;
    private Map<String, WorkoutSessionExercise> selectedExercisesModified;
    private List<WorkoutSessionExercise> exercisesReordered;

    /**
     * The fixed rows below are replaced with fresh instances, each with its own id, before every
     * build. The caller must configure and add them but must not reassign them or change their
     * ids.
     */
    HeadlineModel2 headlineModel;

    SubtitleItemModel subtitleModel;

    PaddingModel exerciseReorderTopPaddingModel;

    ExerciseReorderModel exerciseReorderModel;

    PaddingModel exerciseReorderBottomPaddingModel;

    DividerModel exerciseReorderDividerModel;

    SubheaderItemModel exercisesAddedSubheaderModel;

    DividerModel exercisesAddedDividerModel;

    SubheaderItemModel exercisesRemovedSubheaderModel;

    DividerModel exercisesRemovedDividerModel;

    SubheaderItemModel exercisesReplacedSubheaderModel;

    DividerModel exercisesReplacedDividerModel;

    SubheaderItemModel exercisesModifiedSubheaderModel;

    DividerModel exercisesModifiedDividerModel;

    public WorkoutSessionChangesController(Context context, Listener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Starts from the fixed rows that were just reset, then adds one row per exercise. Because
     * each section checks its own list for emptiness, an all-empty input yields only the headline
     * and subtitle.
     */
    @Override
    public void buildModels() {
        headlineModel
                .headline(context.getString(R.string.update_your_workout))
                .addTo(this);

        subtitleModel
                .subtitle(context.getString(R.string.update_your_workout_description))
                .addTo(this);

        // The four reorder rows share the same condition, so they appear or disappear together.
        // Only whether exercisesReordered is empty matters here, not what it contains.
        exerciseReorderTopPaddingModel
                .setSpacing(EpoxyModelBase.SpacingValue.SMALL)
                .addIf(!exercisesReordered.isEmpty(), this);

        exerciseReorderModel
                .setChecked(reorderExercises)
                .setClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The click listener assumes the clicked view is a CheckBox. A CheckBox
                        // has already toggled when onClick runs, so isChecked gives the new state.
                        boolean checked = ((CheckBox) v).isChecked();
                        listener.onReorderToggled(checked);
                    }
                })
                .addIf(!exercisesReordered.isEmpty(), this);

        exerciseReorderBottomPaddingModel
                .setSpacing(EpoxyModelBase.SpacingValue.SMALL)
                .addIf(!exercisesReordered.isEmpty(), this);

        exerciseReorderDividerModel
                .padding(DividerModel.Padding.FULL_WIDTH)
                .addIf(!exercisesReordered.isEmpty(), this);

        exercisesAddedSubheaderModel
                .subheader(context.getString(R.string.exercises_added))
                .addIf(!exercisesAdded.isEmpty(), this);

        // Each added exercise gives one change row plus a small padding row. Both are keyed by the
        // exercise id, so the padding is unique within this section.
        for (int index = 0; index < exercisesAdded.size(); index++) {
            WorkoutSessionExercise exercise = exercisesAdded.get(index);
            createExerciseChangeModel(exercise)
                    .setChecked(selectedExercisesAdded.containsKey(exercise.getId()))
                    .setClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            boolean checked = ((CheckBox) view).isChecked();
                            if (checked) {
                                // Only the listener is told. The host must update
                                // selectedExercisesAdded and rebuild for the checkbox state to
                                // hold across builds.
                                listener.onAddedExerciseSelected(exercise);
                            } else {
                                listener.onAddedExerciseDeselected(exercise);
                            }
                        }
                    })
                    .addTo(this);

            addPaddingModel(exercise.getId());
        }

        exercisesAddedDividerModel
                .padding(DividerModel.Padding.FULL_WIDTH)
                .addIf(!exercisesAdded.isEmpty(), this);

        exercisesRemovedSubheaderModel
                .subheader(context.getString(R.string.exercises_removed))
                .addIf(!exercisesRemoved.isEmpty(), this);

        // Removed exercises are plain workout exercises, so this loop uses the WorkoutExercise
        // overload of createExerciseChangeModel.
        for (int index = 0; index < exercisesRemoved.size(); index++) {
            WorkoutExercise exercise = exercisesRemoved.get(index);
            createExerciseChangeModel(exercise)
                    .setChecked(selectedExercisesRemoved.containsKey(exercise.getId()))
                    .setClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            boolean checked = ((CheckBox) view).isChecked();
                            if (checked) {
                                listener.onRemovedExerciseSelected(exercise);
                            } else {
                                listener.onRemovedExerciseDeselected(exercise);
                            }
                        }
                    })
                    .addTo(this);

            addPaddingModel(exercise.getId());
        }

        exercisesRemovedDividerModel
                .padding(DividerModel.Padding.FULL_WIDTH)
                .addIf(!exercisesRemoved.isEmpty(), this);

        exercisesReplacedSubheaderModel
                .subheader(context.getString(R.string.exercises_replaced))
                .addIf(!exercisesReplaced.isEmpty(), this);

        for (int index = 0; index < exercisesReplaced.size(); index++) {
            WorkoutSessionExercise exercise = exercisesReplaced.get(index);
            // A replaced row needs both the original exercise (through getWorkoutExercise) and the
            // replacement (the session exercise's own getExercise). If any of the three is null,
            // the entry gets no row and no divider.
            if (exercise.getWorkoutExercise() == null ||
                    exercise.getWorkoutExercise().getExercise() == null ||
                    exercise.getExercise() == null) {
                continue;
            }

            // Key example: an exercise with id "42" gets the key "replaced_42".
            new ExerciseReplacedModel()
                    .setKey(EXERCISES_REPLACED_CATEGORY + "_" + exercise.getId())
                    .setOriginalName(exercise.getWorkoutExercise().getExercise().getName())
                    .setOriginalThumbnailUrl(exercise.getWorkoutExercise().getExercise().getThumbnailUrl())
                    .setOriginalStandardResolutionUrl(exercise.getWorkoutExercise().getExercise().getStandardResolutionUrl())
                    .setOriginalCustom(exercise.getWorkoutExercise().getExercise().isCustom())
                    .setReplacementName(exercise.getExercise().getName())
                    .setReplacementThumbnailUrl(exercise.getExercise().getThumbnailUrl())
                    .setReplacementStandardResolutionUrl(exercise.getExercise().getStandardResolutionUrl())
                    .setReplacementCustom(exercise.getExercise().isCustom())
                    .setChecked(selectedExercisesReplaced.containsKey(exercise.getId()))
                    .setClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            boolean checked = ((CheckBox) view).isChecked();
                            if (checked) {
                                listener.onReplacedExerciseSelected(exercise);
                            } else {
                                listener.onReplacedExerciseDeselected(exercise);
                            }
                        }
                    })
                    .addTo(this);

            // Replaced rows are separated by dividers instead of padding alone. The index passed
            // is the position in exercisesReplaced, counting skipped entries, so the last-item
            // test follows the list rather than the rows shown.
            addDividerModel(exercise.getId(), index, exercisesReplaced.size());
        }

        exercisesReplacedDividerModel
                .padding(DividerModel.Padding.FULL_WIDTH)
                .addIf(!exercisesReplaced.isEmpty(), this);

        exercisesModifiedSubheaderModel
                .subheader(context.getString(R.string.exercises_modified))
                .addIf(!exercisesModified.isEmpty(), this);

        for (int index = 0; index < exercisesModified.size(); index++) {
            WorkoutSessionExercise exercise = exercisesModified.get(index);
            // Modified rows add a description built by WorkoutTextFormatter from the session
            // exercise. Otherwise they match the added rows.
            createExerciseChangeModel(exercise)
                    .setDescription(WorkoutTextFormatter.sessionExerciseChangesSummary(context, exercise))
                    .setChecked(selectedExercisesModified.containsKey(exercise.getId()))
                    .setClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            boolean checked = ((CheckBox) view).isChecked();
                            if (checked) {
                                listener.onModifiedExerciseSelected(exercise);
                            } else {
                                listener.onModifiedExerciseDeselected(exercise);
                            }
                        }
                    })
                    .addTo(this);

            addPaddingModel(exercise.getId());
        }

        exercisesModifiedDividerModel
                .padding(DividerModel.Padding.FULL_WIDTH)
                .addIf(!exercisesModified.isEmpty(), this);
    }

    // The divider and its bottom padding are left out after the last item.
    public void addDividerModel(String exerciseId, int index, int size) {
        // Example with size 3: indices 0 and 1 each get top padding, divider and bottom padding;
        // index 2 gets only top padding. The section divider follows it.
        new PaddingModel()
                .setId(exerciseId + "_top_padding")
                .setSpacing(EpoxyModelBase.SpacingValue.SMALL)
                .addTo(this);

        new DividerModel()
                .id(exerciseId + "_divider")
                .padding(DividerModel.Padding.PADDING_LEFT_AND_RIGHT)
                .addIf(index != size - 1, this);

        new PaddingModel()
                .setId(exerciseId + "_bottom_padding")
                .setSpacing(EpoxyModelBase.SpacingValue.SMALL)
                .addIf(index != size - 1, this);
    }

    public void addPaddingModel(String id) {
        // Ids are the exercise id plus "_padding", so the same exercise id used in two sections
        // gives the same padding id.
        new PaddingModel()
                .setId(id + "_padding")
                .setSpacing(EpoxyModelBase.SpacingValue.SMALL)
                .addTo(this);
    }

    /**
     * Used for removed exercises. It calls getExercise() without a null check, so each
     * WorkoutExercise passed in must have one.
     */
    public ExerciseChangeModel createExerciseChangeModel(WorkoutExercise exercise) {
        return new ExerciseChangeModel()
                .setKey(exercise.getId())
                .setName(exercise.getExercise().getName())
                .setThumbnailUrl(exercise.getExercise().getThumbnailUrl())
                .setStandardResolutionUrl(exercise.getExercise().getStandardResolutionUrl())
                .setCustom(exercise.getExercise().isCustom());
    }

    /**
     * Used for added and modified session exercises. It fills the same fields as the other
     * overload and also needs getExercise() to be non-null.
     */
    public ExerciseChangeModel createExerciseChangeModel(WorkoutSessionExercise exercise) {
        return new ExerciseChangeModel()
                .setKey(exercise.getId())
                .setName(exercise.getExercise().getName())
                .setThumbnailUrl(exercise.getExercise().getThumbnailUrl())
                .setStandardResolutionUrl(exercise.getExercise().getStandardResolutionUrl())
                .setCustom(exercise.getExercise().isCustom());
    }

    public void setExercisesAdded(List<WorkoutSessionExercise> exercisesAdded) {
        // Stores the caller's list itself, not a copy. Changes take effect only at the next build.
        this.exercisesAdded = exercisesAdded;
    }

    public void setExercisesRemoved(List<WorkoutExercise> exercisesRemoved) {
        this.exercisesRemoved = exercisesRemoved;
    }

    public void setExercisesReplaced(List<WorkoutSessionExercise> exercisesReplaced) {
        this.exercisesReplaced = exercisesReplaced;
    }

    public void setExercisesModified(List<WorkoutSessionExercise> exercisesModified) {
        this.exercisesModified = exercisesModified;
    }

    public void setExercisesReordered(List<WorkoutSessionExercise> exercisesReordered) {
        this.exercisesReordered = exercisesReordered;
    }

    /**
     * Takes effect at the next build, when it is applied to the reorder toggle.
     */
    public void setReorderExercises(boolean reorderExercises) {
        this.reorderExercises = reorderExercises;
    }

    public void setSelectedExercisesAdded(Map<String, WorkoutSessionExercise> selectedExercisesAdded) {
        this.selectedExercisesAdded = selectedExercisesAdded;
    }

    public void setSelectedExercisesRemoved(Map<String, WorkoutExercise> selectedExercisesRemoved) {
        this.selectedExercisesRemoved = selectedExercisesRemoved;
    }

    public void setSelectedExercisesReplaced(Map<String, WorkoutSessionExercise> selectedExercisesReplaced) {
        this.selectedExercisesReplaced = selectedExercisesReplaced;
    }

    public void setSelectedExercisesModified(Map<String, WorkoutSessionExercise> selectedExercisesModified) {
        this.selectedExercisesModified = selectedExercisesModified;
    }

    /**
     * Receives every checkbox click on the screen. Each section has a selected and a deselected
     * callback, chosen by the new checked state; the reorder toggle passes the state as a boolean.
     */
    public interface Listener {
        void onReorderToggled(boolean on);

        void onAddedExerciseSelected(WorkoutSessionExercise exercise);

        void onAddedExerciseDeselected(WorkoutSessionExercise exercise);

        void onRemovedExerciseSelected(WorkoutExercise exercise);

        void onRemovedExerciseDeselected(WorkoutExercise exercise);

        void onReplacedExerciseSelected(WorkoutSessionExercise exercise);

        void onReplacedExerciseDeselected(WorkoutSessionExercise exercise);

        void onModifiedExerciseSelected(WorkoutSessionExercise exercise);

        void onModifiedExerciseDeselected(WorkoutSessionExercise exercise);
    }
}
