/*
 * Shows the exercise changes a workout session recorded (added, removed, replaced, modified
 * exercises and a reorder) and writes the ones still marked into the session's workout. Calls must
 * come in this order: openDatabase, loadWorkoutSession, any mark or unmark calls, saveChanges,
 * closeDatabase. loadWorkoutSession fills the lists from the session and copies every entry into
 * the by-id maps, so everything starts marked. Mark and unmark change only the maps, then refresh
 * the view and the counts. saveChanges applies only the map contents, inside one Realm
 * transaction.
 */
package unnamed;

import com.ralnevik.workoutapp.common.data.local.model.Workout;
import com.ralnevik.workoutapp.common.data.local.model.WorkoutExercise;
import com.ralnevik.workoutapp.common.data.local.model.WorkoutExerciseSet;
import com.ralnevik.workoutapp.common.data.local.model.WorkoutSession;
import com.ralnevik.workoutapp.common.data.local.model.WorkoutSessionExercise;
import com.ralnevik.workoutapp.common.data.local.model.WorkoutSessionSet;
import com.ralnevik.workoutapp.common.domain.model.ExerciseType;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import io.realm.Realm;

public class WorkoutSessionEditPresenter implements SessionChangesPresenter {
    public Realm realm;
    public final SessionChangesView view;
    public final String workoutSessionId;

    /**
     * The lists hold what the session recorded and stay as loaded; the by-id maps hold the marked
     * subset that saveChanges applies.
     */
    public WorkoutSession session;
    public List<WorkoutSessionExercise> addedExercises = new ArrayList();
    public LinkedHashMap<String, WorkoutSessionExercise> addedExercisesById = new LinkedHashMap<>();
    public List<WorkoutExercise> removedExercises = new ArrayList();
    public LinkedHashMap<String, WorkoutExercise> removedExercisesById = new LinkedHashMap<>();
    public List<WorkoutSessionExercise> replacedExercises = new ArrayList();
    public LinkedHashMap<String, WorkoutSessionExercise> replacedExercisesById = new LinkedHashMap<>();
    public List<WorkoutSessionExercise> modifiedExercises = new ArrayList();
    public LinkedHashMap<String, WorkoutSessionExercise> modifiedExercisesById = new LinkedHashMap<>();
    public List<WorkoutSessionExercise> reorderedExercises = new ArrayList();
    /**
     * The marked state of the reorder; reorderedExercises only says whether the session recorded
     * one.
     */
    public boolean reorderPending;

    public SupersetUpdater supersetAdder = new SupersetUpdater();

    public SupersetRemover supersetRemover = new SupersetRemover();


    public WorkoutSessionEditPresenter(SessionChangesView view, String workoutSessionId) {
        this.view = view;
        this.workoutSessionId = workoutSessionId;
        // Registers itself with the view during construction, before the database is open.
        view.setPresenter(this);
    }

    @Override
    public void openDatabase() {
        // Opens the default Realm instance that loading and saving use; closeDatabase closes it.
        this.realm = Realm.getDefaultInstance();
    }

    @Override
    public void loadWorkoutSession() {
        // Expects a session with this id to exist, and the Realm from openDatabase to be open.
        this.session = this.realm.where(WorkoutSession.class).equalTo("id", this.workoutSessionId).findFirst();
        this.addedExercises = this.session.getExercisesAdded();
        this.removedExercises = this.session.getExercisesRemoved();
        this.replacedExercises = this.session.getExercisesReplaced();
        this.modifiedExercises = this.session.getExercisesModified();
        this.reorderedExercises = this.session.getExercisesReordered();

        // The LinkedHashMaps keep the session's order, which saveChanges follows; an id that
        // appears twice is kept once, in its first position.
        for (WorkoutSessionExercise exercise : this.addedExercises) {
            this.addedExercisesById.put(exercise.getId(), exercise);
        }

        for (WorkoutExercise exercise : this.removedExercises) {
            this.removedExercisesById.put(exercise.getId(), exercise);
        }

        for (WorkoutSessionExercise exercise : this.replacedExercises) {
            this.replacedExercisesById.put(exercise.getId(), exercise);
        }

        for (WorkoutSessionExercise exercise : this.modifiedExercises) {
            this.modifiedExercisesById.put(exercise.getId(), exercise);
        }

        // A non-empty reorder list starts with the reorder marked.
        this.reorderPending = !this.reorderedExercises.isEmpty();

        this.view.showChanges(
                this.addedExercises,
                this.addedExercisesById,
                this.removedExercises,
                this.removedExercisesById,
                this.replacedExercises,
                this.replacedExercisesById,
                this.modifiedExercises,
                this.modifiedExercisesById,
                this.reorderedExercises,
                this.reorderPending
        );
    }



    @Override
    public void saveChanges() {
        // With nothing marked, no transaction is opened, but the view is still dismissed.
        if (this.countPendingChanges() != 0) {
            this.realm.executeTransaction(new Realm.Transaction() {

                @Override
                public void execute(Realm realm) {
                    // A session without a workout writes nothing. reorderWorkoutExercises runs
                    // last of the exercise steps, so it regroups the list as it stands after
                    // additions, removals and superset changes.
                    if (session.getWorkout() != null) {
                        addExercisesToWorkout(realm);

                        removeExercisesFromWorkout();

                        replaceExercises();

                        applySetChanges(realm);

                        reorderWorkoutExercises();

                        // Both modified dates take the current wall-clock time in milliseconds.
                        session.getWorkout().setModifiedDate(System.currentTimeMillis());

                        if (session.getWorkout().getSchedule() != null) {
                            session.getWorkout().getSchedule().setModifiedDate(System.currentTimeMillis());
                        }
                    }
                }
            });
        }
        this.view.dismiss();
    }

    @Override
    public void unmarkExerciseRemoved(WorkoutExercise exercise) {
        // Unmarking an id that is not marked leaves the map unchanged, but the view and counts
        // still refresh.
        this.removedExercisesById.remove(exercise.getId());
        this.view.showRemovedExercises(this.removedExercisesById);
        this.refreshChangeState();
    }

    @Override
    public void setReorderMarked(boolean isPending) {
        this.reorderPending = isPending;

        this.view.showReorderMarked(isPending);
        this.refreshChangeState();
    }

    @Override
    public void unmarkExerciseModified(WorkoutSessionExercise exercise) {
        this.modifiedExercisesById.remove(exercise.getId());
        this.view.showModifiedExercises(this.modifiedExercisesById);
        this.refreshChangeState();
    }

    @Override
    public void markExerciseModified(WorkoutSessionExercise exercise) {
        // Marking the same id again replaces the entry without changing the count.
        this.modifiedExercisesById.put(exercise.getId(), exercise);
        this.view.showModifiedExercises(this.modifiedExercisesById);
        this.refreshChangeState();
    }

    @Override
    public void unmarkExerciseAdded(WorkoutSessionExercise exercise) {
        this.addedExercisesById.remove(exercise.getId());
        this.view.showAddedExercises(this.addedExercisesById);
        this.refreshChangeState();
    }

    @Override
    public void closeDatabase() {
        this.realm.close();
    }

    @Override
    public void markExerciseRemoved(WorkoutExercise exercise) {
        this.removedExercisesById.put(exercise.getId(), exercise);
        this.view.showRemovedExercises(this.removedExercisesById);
        this.refreshChangeState();
    }

    @Override
    public void markExerciseAdded(WorkoutSessionExercise exercise) {
        this.addedExercisesById.put(exercise.getId(), exercise);
        this.view.showAddedExercises(this.addedExercisesById);
        this.refreshChangeState();
    }



    @Override
    public void unmarkExerciseReplaced(WorkoutSessionExercise exercise) {
        this.replacedExercisesById.remove(exercise.getId());
        this.view.showReplacedExercises(this.replacedExercisesById);
        this.refreshChangeState();
    }

    @Override
    public void markExerciseReplaced(WorkoutSessionExercise exercise) {
        this.replacedExercisesById.put(exercise.getId(), exercise);
        this.view.showReplacedExercises(this.replacedExercisesById);
        this.refreshChangeState();
    }

    /**
     * Every added exercise gets a workout exercise. One that belongs to a superset is handed to
     * supersetAdder; the others are appended at the end.
     */
    public final void addExercisesToWorkout(Realm realm) {
        for (WorkoutSessionExercise exercise : this.addedExercisesById.values()) {
            WorkoutExercise workoutExercise = exercise.createWorkoutExercise(realm);
            if (exercise.getSuperset() != null) {
                this.supersetAdder.groupIntoSuperset(realm, this.session, exercise);
            } else {
                // Positions are 1-based: with 3 exercises listed, the new one gets position 4.
                workoutExercise.setPosition(this.session.getWorkout().getExerciseList().size() + 1);
                this.session.getWorkout().getExerciseList().add(workoutExercise);
            }
        }
    }

    public final void applySetChanges(Realm realm) {
        // Only modified exercises linked to a workout exercise are applied; superset membership
        // changes come first, then set changes.
        for (WorkoutSessionExercise exercise : this.modifiedExercisesById.values()) {
            if (exercise.getWorkoutExercise() != null) {
                if (exercise.isAddedToSuperset()) {
                    this.supersetAdder.groupIntoSuperset(realm, this.session, exercise);
                } else if (exercise.isRemovedFromSuperset()) {
                    this.supersetRemover.removeFromSuperset(this.session, exercise);
                }
                // Rest times are copied only to sets that link to a workout set.
                for (WorkoutSessionSet workoutSessionSet : exercise.getSetsWithRestTimeModified()) {
                    if (workoutSessionSet.getWorkoutExerciseSet() != null) {
                        workoutSessionSet.getWorkoutExerciseSet().setRestTime(workoutSessionSet.getRestTime());
                    }
                }
                // Removed sets are deleted before added ones are created and appended.
                for (WorkoutExerciseSet workoutExerciseSet : exercise.getSetsRemoved()) {
                    exercise.getWorkoutExercise().deleteSet(workoutExerciseSet);
                }
                for (WorkoutSessionSet workoutSessionSet2 : exercise.getSetsAdded()) {
                    WorkoutExerciseSet workoutExerciseSet2 = workoutSessionSet2.createWorkoutExerciseSet(realm);
                    exercise.getWorkoutExercise().addSet(workoutExerciseSet2);
                }
            }
        }
    }

    public final void removeExercisesFromWorkout() {
        for (WorkoutExercise exercise : this.removedExercisesById.values()) {
            this.session.getWorkout().deleteExercise(exercise, true);
        }
    }

    public final void replaceExercises() {
        for (WorkoutSessionExercise exercise : this.replacedExercisesById.values()) {
            // Skipped unless both the workout exercise and the replacement exercise are set.
            if (!(exercise.getWorkoutExercise() == null || exercise.getExercise() == null)) {
                exercise.getWorkoutExercise().replaceExercise(exercise.getExercise());
            }
        }
    }

    // Rebuilds the workout's exercise list in the order of the session's exercises
    public final void reorderWorkoutExercises() {
        if (!this.reorderPending) {
            return;
        }
        // First pass: one group per session exercise whose workout exercise is top-level in the
        // workout, in session order, with its linked members that the workout superset holds.
        List<ExerciseGroup> grouping = new ArrayList<>();
        for (WorkoutSessionExercise exercise : this.session.getWorkoutSessionExercises()) {
            WorkoutExercise workoutExercise = exercise.getWorkoutExercise();
            if (workoutExercise != null && this.session.getWorkout().getExerciseList().contains(workoutExercise)) {
                List<WorkoutExercise> supersetExercises = new ArrayList<>();
                if (exercise.getType() == ExerciseType.SUPERSET) {
                    for (WorkoutSessionExercise workoutSessionExercise : exercise.getSupersetExercises()) {
                        WorkoutExercise workoutExercise2 = workoutSessionExercise.getWorkoutExercise();
                        if (workoutExercise2 != null && workoutExercise.getSupersetExercises().contains(workoutExercise2)) {
                            supersetExercises.add(workoutExercise2);
                        }
                    }
                }
                grouping.add(new ExerciseGroup(workoutExercise, supersetExercises));
            }
        }
        Workout workout = this.session.getWorkout();
        if (workout != null) {
            for (int i = 0; i < workout.getExerciseList().size(); i++) {
                WorkoutExercise exercise = workout.getExerciseList().get(i);
                // Workout exercises the session did not group are inserted at their old index, and
                // the bound keeps add(i, ...) from going past the end. For example, workout [A, B,
                // C] with session order [C, A] gives [C, A], then B goes in at index 1, so the
                // result is [C, B, A].
                if (this.findSupersetGroup(grouping, exercise) == null && i <= grouping.size()) {
                    grouping.add(i, new ExerciseGroup(exercise, new ArrayList<>()));
                }
                if (exercise.getType() == ExerciseType.SUPERSET) {
                    ExerciseGroup supersetGroup = this.findSupersetGroup(grouping, exercise);
                    if (supersetGroup != null) {
                        // Superset members missing from the group go back at their old index the
                        // same way: members [x, y, z] grouped as [z, x] become [z, y, x].
                        for (int j = 0; j < exercise.getSupersetExercises().size(); j++) {
                            WorkoutExercise supersetExercise = exercise.getSupersetExercises().get(j);
                            if (!supersetGroup.getSupersetExercises().contains(supersetExercise)
                                    && j <= supersetGroup.getSupersetExercises().size()) {
                                supersetGroup.getSupersetExercises().add(j, supersetExercise);
                            }
                        }
                    }
                }
            }
        }
        // The list and each superset's member list are rebuilt from the grouping, then positions
        // are renumbered.
        workout.getExerciseList().clear();
        for (ExerciseGroup supersetGroup : grouping) {
            WorkoutExercise exercise = supersetGroup.getExercise();
            exercise.getSupersetExercises().clear();
            exercise.getSupersetExercises().addAll(supersetGroup.getSupersetExercises());
            workout.getExerciseList().add(exercise);
        }
        workout.updateExerciseListPositions();
    }

    /**
     * One count per marked entry, plus 1 for a marked reorder.
     */
    public final int countPendingChanges() {
        int addCount = this.addedExercisesById.size();
        int removeCount = this.removedExercisesById.size();
        return addCount + removeCount + this.replacedExercisesById.size() + this.modifiedExercisesById.size() + (this.reorderPending ? 1 : 0);
    }

    public final int countSavedChanges() {
        // Counts what the session recorded in the same way; refreshChangeState compares this with
        // countPendingChanges.
        return this.addedExercises.size() + this.removedExercises.size() + this.replacedExercises.size() + this.modifiedExercises.size() + (this.reorderedExercises.isEmpty() ? 0 : 1);
    }

    public final void refreshChangeState() {
        int pendingChangeCount = this.countPendingChanges();
        int savedChangeCount = this.countSavedChanges();
        // Equal counts show all changes marked; otherwise the view shows the marked count. For
        // example, 2 added, 1 removed and a reorder give 4 recorded, and unmarking one addition
        // shows 3.
        if (savedChangeCount == pendingChangeCount) {
            this.view.showAllChangesMarked();
        } else {
            this.view.showMarkedChangeCount(pendingChangeCount);
        }
    }

    /**
     * Matches by id and returns the first group found, or null.
     */
    public final ExerciseGroup findSupersetGroup(List<ExerciseGroup> grouping, WorkoutExercise exercise) {
        for (ExerciseGroup supersetGroup : grouping) {
            if (supersetGroup.getExercise().getId().equals(exercise.getId())) {
                return supersetGroup;
            }
        }
        return null;
    }
}
