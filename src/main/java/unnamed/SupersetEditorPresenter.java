/*
 * Lets the user pick exercises of a workout to group into a superset, or to keep in an existing
 * superset, and writes the result to Realm. The constructor loads the workout and the starting
 * exercise, fills the selection and the rows, and publishes them through a state flow that
 * toggleExercise updates on each tap. confirmSelection then runs the grouping in a Realm
 * transaction. It creates a superset when the starting exercise was a plain exercise, or rewrites
 * the superset's members when the starting exercise was a superset.
 */
package unnamed;

import com.ralnevik.workoutapp.common.data.local.model.Workout;
import com.ralnevik.workoutapp.common.data.local.model.WorkoutExercise;
import com.ralnevik.workoutapp.common.domain.model.ExerciseType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;

import io.realm.Realm;
import io.realm.RealmList;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class SupersetEditorPresenter implements SupersetEditorContract {

  public final MutableStateFlow<SupersetUiState> mutableState;
  public final StateFlow<SupersetUiState> state;
  public final Realm realm;
  public Workout workout;
  public WorkoutExercise selectedWorkoutExercise;
  public final List<WorkoutExercise> selectedExercises;
  /**
   * Lookup by id of every exercise the user can toggle, built once in load from the top-level list
   * and the members of each superset in that list.
   */
  public Map<String, ? extends WorkoutExercise> workoutExercisesMap;
  public final List<SupersetItem> supersetRows;
  /**
   * Snapshot of the selection as loaded; ungroupSuperset uses it to find members the user
   * deselected.
   */
  public List<? extends WorkoutExercise> originallySelectedExercises;

  public SupersetEditorPresenter(Realm baseRealm, String workoutId, String workoutExerciseId) {
    this.realm = baseRealm;
    selectedExercises = new ArrayList<>();
    supersetRows = new ArrayList<>();
    // Mask 7 leaves every field of the initial state at its default.
    mutableState = StateFlowKt.MutableStateFlow(new SupersetUiState(null, null, false, 7, null));
    state = FlowKt.asStateFlow(mutableState);

    load(workoutId, workoutExerciseId);
  }

  /**
   * The LinkedHashMap keeps workout order, and an id seen twice keeps the object from its last
   * occurrence.
   */
  private void buildExerciseMap() {
    Map<String, WorkoutExercise> exerciseMap = new LinkedHashMap<>();

    for (WorkoutExercise exercise : workout.getExerciseList()) {
      exerciseMap.put(exercise.getId(), exercise);

      for (WorkoutExercise supersetExercise : exercise.getSupersetExercises()) {
        exerciseMap.put(supersetExercise.getId(), supersetExercise);
      }
    }

    workoutExercisesMap = Collections.unmodifiableMap(exerciseMap);
  }

  /**
   * Rows list the given selection first, in its order, followed by the top-level plain exercises
   * that are not already selected; superset entries are left out. For a list [A, S, B, C] where S
   * is a superset and the selection is [C], the rows are C, A, B.
   */
  private List<SupersetItem> buildRows(
          final RealmList<WorkoutExercise> workoutExercises,
          final List<? extends WorkoutExercise> selectedWorkoutExercises
  ) {
    final List<SupersetItem> rows = new ArrayList<>();
    final List<String> selectedIds = new ArrayList<>();
    for (WorkoutExercise exercise : selectedWorkoutExercises) {
      selectedIds.add(exercise.getId());
    }
    final Set<String> ids = CollectionsKt.toSet(selectedIds);

    final List<WorkoutExercise> restExercises = new ArrayList<>();
    for (WorkoutExercise exercise : workoutExercises) {
      if (exercise.getType() == ExerciseType.EXERCISE && !ids.contains(exercise.getId())) {
        restExercises.add(exercise);
      }
    }

    final List<WorkoutExercise> orderedExercises =
        CollectionsKt.plus(selectedWorkoutExercises, restExercises);
    final List<SupersetItem> newRows = new ArrayList<>();
    for (WorkoutExercise exercise : orderedExercises) {
      newRows.add(toRow(exercise));
    }
    rows.addAll(newRows);

    return Collections.unmodifiableList(rows);
  }

  private void load(String workoutId, String workoutExerciseId) {
    Workout tmpWorkout = realm
      .where(Workout.class)
      .equalTo("id", workoutId)
      .findFirst();
    // A missing workout or exercise ends loading early, leaving the initial state published and
    // the exercise map unset.
    if (tmpWorkout == null) {
      return;
    }
    workout = tmpWorkout;

    final WorkoutExercise tmpSelectedWorkoutExercise = realm
      .where(WorkoutExercise.class)
      .equalTo("id", workoutExerciseId)
      .findFirst();
    if (tmpSelectedWorkoutExercise == null) {
      return;
    }
    selectedWorkoutExercise = tmpSelectedWorkoutExercise;

    buildExerciseMap();

    final ExerciseType exerciseType = selectedWorkoutExercise.getType();
    if (exerciseType == ExerciseType.EXERCISE) {
      selectedExercises.add(selectedWorkoutExercise);
    } else if (exerciseType == ExerciseType.SUPERSET) {
      selectedExercises.addAll(selectedWorkoutExercise.getSupersetExercises());
    } else {
      throw new NoWhenBranchMatchedException();
    }

    // toList takes a copy, so later toggles change selectedExercises without touching this
    // snapshot.
    originallySelectedExercises = CollectionsKt.toList(selectedExercises);

    final List<SupersetItem> freshRows = buildRows(
        workout.getExerciseList(),
        originallySelectedExercises
    );
    supersetRows.clear();
    supersetRows.addAll(freshRows);

    // Retry until the new state is swapped in atomically.
    SupersetUiState currentState;
    SupersetUiState newState;
    do {
      currentState = mutableState.getValue();
      final List<String> selectedIds = new ArrayList<>();
      for (WorkoutExercise exercise : selectedExercises) {
        selectedIds.add(exercise.getId());
      }
      newState = new SupersetUiState(
          CollectionsKt.toList(supersetRows),
          selectedIds,
          selectedWorkoutExercise.getType() == ExerciseType.SUPERSET
      );
    } while (!mutableState.compareAndSet(currentState, newState));
  }

  /**
   * The id must be non-null or this throws; a missing name or thumbnail URL becomes an empty
   * string.
   */
  public final SupersetItem toRow(final WorkoutExercise workoutExercise) {
    return new SupersetItem(
        Objects.requireNonNull(workoutExercise.getId()),
        Objects.requireNonNullElse(workoutExercise.getExercise().getName(), ""),
        Objects.requireNonNullElse(workoutExercise.getExercise().getThumbnailUrl(), "")
    );
  }

  @Override
  public void confirmSelection() {
    // Fewer than two selected exercises leaves the workout untouched.
    if (selectedExercises.size() < 2) {
      return;
    }

    realm.executeTransaction(this::applyGrouping);
  }

  @Override
  public void toggleExercise(final String id) {
    // Ids outside the map are ignored. A selected id is removed from the selection and any other
    // id is appended at the end, so the selection keeps tap order.
    final WorkoutExercise exercise = workoutExercisesMap.get(id);
    if (exercise == null) {
      return;
    }

    var indexOfExerciseToRemove = -1;
    for (var i = 0; i < selectedExercises.size(); i++) {
      if (Objects.equals(selectedExercises.get(i).getId(), id)) {
        indexOfExerciseToRemove = i;

        break;
      }
    }

    if (indexOfExerciseToRemove >= 0) {
      selectedExercises.remove(indexOfExerciseToRemove);
    } else {
      selectedExercises.add(exercise);
    }

    // Retry until the new state is swapped in atomically; mask 5 keeps the rows and editing flag.
    SupersetUiState currentState;
    SupersetUiState newState;
    do {
      currentState = mutableState.getValue();
      final List<String> selectedIds = new ArrayList<>();
      for (WorkoutExercise selectedExercise : selectedExercises) {
        selectedIds.add(selectedExercise.getId());
      }
      newState = SupersetUiState.copy$default(currentState, null, selectedIds, false, 5, null);
    } while (!mutableState.compareAndSet(currentState, newState));
  }

  @Override
  public StateFlow<SupersetUiState> getState() {
    return state;
  }

  private void applyGrouping(final Realm realm) {
    // The type of the exercise the editor opened on picks the operation; in either case the list
    // positions are renumbered afterwards, inside the same transaction.
    final ExerciseType exerciseType = selectedWorkoutExercise.getType();
    if (exerciseType == ExerciseType.EXERCISE) {
      createSuperset(realm);
    } else if (exerciseType == ExerciseType.SUPERSET) {
      ungroupSuperset();
    } else {
      throw new NoWhenBranchMatchedException();
    }

    workout.updateExerciseListPositions();
  }

  /**
   * Creates a superset with a random UUID key, puts it right after the first selected exercise,
   * and then moves each selected exercise into it. For [A, B, C] with selection [B, C], B sits at
   * index 1, so the superset goes in at index 2 to give [A, B, S, C]; removing B and C then leaves
   * [A, S]. If the first selected exercise is not in the top-level list, the index stays -1 and
   * the superset goes in at index 0.
   */
  private void createSuperset(Realm realm) {
    final WorkoutExercise newSupersetWorkoutExercise = realm.createObject(
        WorkoutExercise.class, UUID.randomUUID().toString()
    );
    newSupersetWorkoutExercise.setType(ExerciseType.SUPERSET);

    var firstExerciseIndexInWorkout = -1;
    for (var i = 0; i < workout.getExerciseList().size(); i++) {
      final String exerciseId = workout.getExerciseList().get(i).getId();
      final WorkoutExercise selectedExercise = CollectionsKt.firstOrNull(selectedExercises);
      final String selectedExerciseId = selectedExercise != null ? selectedExercise.getId() : null;
      if (Objects.equals(exerciseId, selectedExerciseId)) {
        firstExerciseIndexInWorkout = i;

        break;
      }
    }
    workout.getExerciseList().add(firstExerciseIndexInWorkout + 1, newSupersetWorkoutExercise);

    for (WorkoutExercise exercise : selectedExercises) {
      newSupersetWorkoutExercise.getSupersetExercises().add(exercise);
      workout.getExerciseList().remove(exercise);
    }
  }

  private void ungroupSuperset() {
    // Members are rebuilt from the current selection, in its order; removing a selected exercise
    // from the top-level list has no effect when it is not there.
    selectedWorkoutExercise.getSupersetExercises().clear();

    for (WorkoutExercise selectedExercise : selectedExercises) {
      selectedWorkoutExercise.getSupersetExercises().add(selectedExercise);

      workout.getExerciseList().remove(selectedExercise);
    }

    // Members that were in the superset at load time but are no longer selected go back into the
    // workout right after the superset, in their old order. With original members [X, Y, Z] and
    // selection [X, Z], the superset keeps X and Z and Y follows it; if the superset is not found,
    // they go in at index 0.
    final List<WorkoutExercise> exercisesToInsert = new ArrayList<>();
    for (WorkoutExercise exercise : originallySelectedExercises) {
      if (!selectedExercises.contains(exercise)) {
        exercisesToInsert.add(exercise);
      }
    }

    var firstExerciseIndexInWorkout = -1;
    for (var i = 0; i < workout.getExerciseList().size(); i++) {
      final String exerciseId = workout.getExerciseList().get(i).getId();
      if (Objects.equals(exerciseId, selectedWorkoutExercise.getId())) {
        firstExerciseIndexInWorkout = i;

        break;
      }
    }

    workout.getExerciseList().addAll(firstExerciseIndexInWorkout + 1, exercisesToInsert);
  }
}
