/*
 * Rendering calls for the session changes sheet. showChanges paints everything at once; the
 * per-kind calls then refresh only the marked state of one kind, and the count and all-marked
 * calls reflect totals.
 */
package unnamed;

import com.ralnevik.workoutapp.BaseView;
import com.ralnevik.workoutapp.common.data.local.model.WorkoutExercise;
import com.ralnevik.workoutapp.common.data.local.model.WorkoutSessionExercise;

import java.util.List;
import java.util.Map;

/**
 * The session changes sheet (WorkoutSessionChangesFragment): each kind of change the session made
 * to its workout, with the marked ones keyed by id.
 */
public interface SessionChangesView extends BaseView<SessionChangesPresenter> {

    /**
     * Each kind comes as its full list plus a map of the marked ones keyed by id, so a row is
     * checked when its id is a key. Reordered exercises have no map; the single reorderMarked flag
     * covers them all.
     */
    void showChanges(List<WorkoutSessionExercise> addedExercises,
                     Map<String, WorkoutSessionExercise> addedExercisesMarked,
                     List<WorkoutExercise> removedExercises,
                     Map<String, WorkoutExercise> removedExercisesMarked,
                     List<WorkoutSessionExercise> replacedExercises,
                     Map<String, WorkoutSessionExercise> replacedExercisesMarked,
                     List<WorkoutSessionExercise> modifiedExercises,
                     Map<String, WorkoutSessionExercise> modifiedExercisesMarked,
                     List<WorkoutSessionExercise> reorderedExercises,
                     boolean reorderMarked);

    /**
     * These calls carry only one kind's marked map, not its list, so they update check states for
     * that kind alone.
     */
    void showAddedExercises(Map<String, WorkoutSessionExercise> addedExercisesMarked);

    void showRemovedExercises(Map<String, WorkoutExercise> removedExercisesMarked);

    void showReplacedExercises(Map<String, WorkoutSessionExercise> replacedExercisesMarked);

    void showModifiedExercises(Map<String, WorkoutSessionExercise> modifiedExercisesMarked);

    void showReorderMarked(boolean reorderMarked);

    void showAllChangesMarked();

    /**
     * A single number covering all marked changes across every kind, reorder included when marked.
     */
    void showMarkedChangeCount(int markedChangeCount);

    void dismiss();
}
