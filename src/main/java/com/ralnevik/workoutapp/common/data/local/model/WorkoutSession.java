/*
 * Models one performed workout as a Realm object and compares it with the workout it was started
 * from. The session holds an ordered list of items, each either a single exercise or a superset
 * that keeps its members in its own list; most methods walk that list and descend into the
 * members. The diff queries match session items to template items through each item's linked
 * workout exercise, and all of them return an empty list when no workout is linked. The totals add
 * up completed work only. The delete methods remove owned objects before their owners and must run
 * inside a Realm write transaction.
 */
package com.ralnevik.workoutapp.common.data.local.model;

import com.ralnevik.workoutapp.common.domain.model.ExerciseType;
import com.ralnevik.workoutapp.common.domain.model.MeasurementUnit;
import com.ralnevik.workoutapp.common.domain.model.Muscle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.com_ralnevik_workoutapp_common_data_local_model_WorkoutSessionRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;
import io.realm.annotations.PrimaryKey;

public class WorkoutSession extends RealmObject
        implements com_ralnevik_workoutapp_common_data_local_model_WorkoutSessionRealmProxyInterface {

    /**
     * Field names for Realm queries. WORKOUT_ID is a link path that filters sessions by the id of
     * their linked workout. IS_COMPLETE names the field, not the isComplete() getter.
     */
    public static final String ID = "id";
    public static final String WORKOUT = "workout";
    public static final String START_DATE = "startDate";
    public static final String END_DATE = "endDate";
    public static final String MODIFIED_DATE = "modifiedDate";
    public static final String IS_COMPLETE = "isComplete";
    public static final String NOTES = "notes";
    public static final String REST_TIME = "restTime";
    public static final String REST_START_DATE = "restStartDate";
    public static final String WORKOUT_ID = "workout.id";
    public static final String LAST_SET_COMPLETION_CHANGED_DATE = "lastSetCompletionChangedDate";

    @PrimaryKey
    private String id;
    private String name;
    /**
     * The template this session was started from. While it is null, every diff method below
     * returns an empty list.
     */
    private Workout workout;
    /**
     * Top-level items in position order. Supersets hold their members in their own lists, and each
     * walk below descends into those.
     */
    private RealmList<WorkoutSessionExercise> workoutSessionExercises;
    /**
     * Plain longs. getDuration subtracts startDate from endDate, so both must use the same unit.
     */
    private long startDate;
    private long endDate;
    private long modifiedDate;
    /**
     * Unlike the primitive dates above, this may be null, as may restTime and restStartDate.
     */
    private Long lastSetCompletionChangedDate;
    private boolean isComplete;
    private String notes;
    private Long restTime;
    private Long restStartDate;

    /**
     * Only a Realm-created proxy gets its context injected here. A plain new session stays
     * unmanaged.
     */
    public WorkoutSession() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Removes one item, which may be a superset member. The parent superset is read first, because
     * a deleted Realm object can no longer be read. Only an item with no parent shifts the later
     * top-level items down: deleting position 2 of 1, 2, 3, 4 turns 3, 4 into 2, 3. Must run
     * inside a write transaction.
     */
    public void deleteExercise(WorkoutSessionExercise workoutSessionExercise) {
        WorkoutSessionExercise workoutSessionExerciseSuperset = workoutSessionExercise.getSuperset();
        if (workoutSessionExerciseSuperset == null) {
            for (WorkoutSessionExercise it : realmGet$workoutSessionExercises()) {
                if (it.getPosition() > workoutSessionExercise.getPosition()) {
                    it.setPosition(it.getPosition() - 1);
                }
            }
        }

        // Deletes what the item owns through its own cascadeDelete, then deletes the item itself.
        workoutSessionExercise.cascadeDelete();
        workoutSessionExercise.deleteFromRealm();

        // Realm drops a deleted object from the lists that held it, so removing the last member
        // leaves the superset empty, and the superset is then deleted the same way. If the
        // superset has no parent of its own, that call also closes the position gap it leaves.
        if (workoutSessionExerciseSuperset != null && workoutSessionExerciseSuperset.getSupersetExercises().isEmpty()) {
            deleteExercise(workoutSessionExerciseSuperset);
        }
    }

    /**
     * Runs each item's cascadeDelete, then deletes all items in the list. The session object
     * itself is left in place.
     */
    public void cascadeDelete() {
        for (WorkoutSessionExercise workoutSessionExercise : realmGet$workoutSessionExercises()) {
            workoutSessionExercise.cascadeDelete();
        }
        realmGet$workoutSessionExercises().deleteAllFromRealm();
    }

    /**
     * Renumbers top-level items from 1 by list index, so [A, B, C] becomes 1, 2, 3. A null slot is
     * skipped but still uses up its number, leaving a gap there. Superset members are not
     * renumbered.
     */
    public void updateExerciseListPositions() {
        for (int i = 0; i < realmGet$workoutSessionExercises().size(); i++) {
            WorkoutSessionExercise workoutSessionExercise = realmGet$workoutSessionExercises().get(i);
            if (workoutSessionExercise == null) {
                continue;
            }
            workoutSessionExercise.setPosition(i + 1);
        }
    }

    public boolean isComplete() {
        return realmGet$isComplete();
    }

    public void setComplete(boolean complete) {
        realmSet$isComplete(complete);
    }

    /**
     * Lists session items whose place differs from the place of the template item they link to.
     */
    public List<WorkoutSessionExercise> getExercisesReordered() {
        List<WorkoutSessionExercise> exercisesReordered = new ArrayList<>();
        if (realmGet$workout() == null) {
            return exercisesReordered;
        }

        // Top-level items are keyed by template id and mapped to their template position. Members
        // are keyed by superset id followed by member id, e.g. "s1" + "e4" gives "s1e4", and
        // mapped to their 0-based index. A member therefore only matches inside the same superset.
        Map<String, Integer> workoutExercisePositions = new HashMap<>();
        for (WorkoutExercise workoutExercise: realmGet$workout().getExerciseList()) {
            if (workoutExercise.getId() == null) {
                continue;
            }
            workoutExercisePositions.put(workoutExercise.getId(), workoutExercise.getPosition());

            if (workoutExercise.getType() == ExerciseType.SUPERSET) {
                for (int j = 0; j < workoutExercise.getSupersetExercises().size(); j++) {
                    WorkoutExercise supersetExercise = workoutExercise.getSupersetExercises().get(j);
                    String supersetExerciseId = supersetExercise.getId();
                    if (supersetExerciseId == null) {
                        continue;
                    }
                    workoutExercisePositions.put(workoutExercise.getId() + supersetExerciseId, j);
                }
            }
        }

        for (WorkoutSessionExercise workoutSessionExercise : realmGet$workoutSessionExercises()) {
            if (workoutSessionExercise.getWorkoutExercise() == null
                    || workoutSessionExercise.getWorkoutExercise().getId() == null) {
                continue;
            }

            Integer originalWorkoutExercisePosition = workoutExercisePositions.get(workoutSessionExercise.getWorkoutExercise().getId());
            // Compares the template position with the session position: template A=1, B=2 and
            // session B=1, A=2 reports both. An item whose id is not in the map is not reported.
            if (originalWorkoutExercisePosition != null
                    && originalWorkoutExercisePosition != workoutSessionExercise.getPosition()) {
                exercisesReordered.add(workoutSessionExercise);
            }

            if (workoutSessionExercise.getType() != ExerciseType.SUPERSET) {
                continue;
            }

            // Members are compared against their index j in the session superset. Moving a member
            // within its superset is reported, and so is a member whose index dropped because an
            // earlier member was removed.
            for (int j = 0; j < workoutSessionExercise.getSupersetExercises().size(); j++) {
                WorkoutSessionExercise supersetExercise = workoutSessionExercise.getSupersetExercises().get(j);
                if (supersetExercise.getWorkoutExercise() == null
                        || supersetExercise.getWorkoutExercise().getId() == null) {
                    continue;
                }
                Integer originalWorkoutSupersetExercisePosition = workoutExercisePositions.get(
                        workoutSessionExercise.getWorkoutExercise().getId()
                                + supersetExercise.getWorkoutExercise().getId());
                if (originalWorkoutSupersetExercisePosition != null && originalWorkoutSupersetExercisePosition != j) {
                    exercisesReordered.add(supersetExercise);
                }
            }
        }

        return exercisesReordered;
    }

    /**
     * Reports single exercises and superset members that are still linked to a template item but
     * whose exercise id differs from the template's. Items missing any of the three links are
     * skipped. Superset containers themselves are never compared.
     */
    public List<WorkoutSessionExercise> getExercisesReplaced() {
        List<WorkoutSessionExercise> replacedExercises = new ArrayList<>();
        if (realmGet$workout() == null) {
            return replacedExercises;
        }

        for (WorkoutSessionExercise it : realmGet$workoutSessionExercises()) {
            if (it.getType() == ExerciseType.EXERCISE) {
                if (it.getWorkoutExercise() != null
                        && it.getWorkoutExercise().getExercise() != null
                        && it.getExercise() != null) {
                    String originalExerciseId = it.getWorkoutExercise().getExercise().getId();
                    String newExerciseId = it.getExercise().getId();
                    if (!Objects.equals(newExerciseId, originalExerciseId)) {
                        replacedExercises.add(it);
                    }
                }
            } else if (it.getType() == ExerciseType.SUPERSET){
                for (WorkoutSessionExercise workoutSessionSupersetExercise : it.getSupersetExercises()) {
                    if (workoutSessionSupersetExercise.getWorkoutExercise() != null
                            && workoutSessionSupersetExercise.getWorkoutExercise().getExercise() != null
                            && workoutSessionSupersetExercise.getExercise() != null) {
                        String originalExerciseId = workoutSessionSupersetExercise.getWorkoutExercise().getExercise().getId();
                        String newExerciseId = workoutSessionSupersetExercise.getExercise().getId();
                        if (!Objects.equals(newExerciseId, originalExerciseId)) {
                            replacedExercises.add(workoutSessionSupersetExercise);
                        }
                    }
                }
            }
        }

        return replacedExercises;
    }

    /**
     * Returns template items, not session items: those whose id no session single exercise or
     * superset member links to. The first pass collects the linked ids. The second pass checks
     * template single exercises and superset members, never the containers. A template item with a
     * null id is never in the set, so it is always reported.
     */
    public List<WorkoutExercise> getExercisesRemoved() {
        List<WorkoutExercise> removedExercises = new ArrayList<>();
        if (realmGet$workout() == null) {
            return removedExercises;
        }

        Set<String> exercisesInWorkoutSession = new HashSet<>();
        for (WorkoutSessionExercise it : realmGet$workoutSessionExercises()) {
            if (it.getType() == ExerciseType.EXERCISE) {
                if (it.getWorkoutExercise() == null || it.getWorkoutExercise().getId() == null) {
                    continue;
                }
                exercisesInWorkoutSession.add(it.getWorkoutExercise().getId());
            } else if (it.getType() == ExerciseType.SUPERSET) {
                for (WorkoutSessionExercise supersetExercise : it.getSupersetExercises()) {
                    if (supersetExercise.getWorkoutExercise() == null || supersetExercise.getWorkoutExercise().getId() == null) {
                        continue;
                    }
                    exercisesInWorkoutSession.add(supersetExercise.getWorkoutExercise().getId());
                }
            }
        }

        for (WorkoutExercise workoutExercise : realmGet$workout().getExerciseList()) {
            if (workoutExercise.getType() == ExerciseType.EXERCISE) {
                if (exercisesInWorkoutSession.contains(workoutExercise.getId())) {
                    continue;
                }

                removedExercises.add(workoutExercise);
            } else if (workoutExercise.getType() == ExerciseType.SUPERSET) {
                for (WorkoutExercise supersetExercise: workoutExercise.getSupersetExercises()) {
                    if (exercisesInWorkoutSession.contains(supersetExercise.getId())) {
                        continue;
                    }

                    removedExercises.add(supersetExercise);
                }
            }
        }

        return removedExercises;
    }

    /**
     * Session single exercises and superset members that have no linked template item. Superset
     * containers are not checked.
     */
    public List<WorkoutSessionExercise> getExercisesAdded() {
        List<WorkoutSessionExercise> addedExercises = new ArrayList<>();
        if (realmGet$workout() == null) {
            return addedExercises;
        }

        for (WorkoutSessionExercise it : realmGet$workoutSessionExercises()) {
            if (it.getType() == ExerciseType.EXERCISE) {
                if (it.getWorkoutExercise() != null) {
                    continue;
                }

                addedExercises.add(it);
            } else if (it.getType() == ExerciseType.SUPERSET) {
                for (WorkoutSessionExercise supersetExercise : it.getSupersetExercises()) {
                    if (supersetExercise.getWorkoutExercise() != null) {
                        continue;
                    }

                    addedExercises.add(supersetExercise);
                }
            }
        }

        return addedExercises;
    }

    /**
     * A single top-level exercise counts as modified when it was taken out of a superset, and a
     * member counts when it was put into one. Either also counts on any change to rest times,
     * added sets or removed sets. The || chain stops at the first true test, so later set lists
     * are not computed.
     */
    public List<WorkoutSessionExercise> getExercisesModified() {
        List<WorkoutSessionExercise> modifiedExercises = new ArrayList<>();
        if (realmGet$workout() == null) {
            return modifiedExercises;
        }

        for (WorkoutSessionExercise it : realmGet$workoutSessionExercises()) {
            if (it.getType() == ExerciseType.EXERCISE) {
                if (it.isRemovedFromSuperset()
                        || !it.getSetsWithRestTimeModified().isEmpty()
                        || !it.getSetsAdded().isEmpty()
                        || !it.getSetsRemoved().isEmpty()) {
                    modifiedExercises.add(it);
                }
            } else if (it.getType() == ExerciseType.SUPERSET) {
                for (WorkoutSessionExercise supersetExercise : it.getSupersetExercises()) {
                    if (supersetExercise.isAddedToSuperset()
                            || !supersetExercise.getSetsWithRestTimeModified().isEmpty()
                            || !supersetExercise.getSetsAdded().isEmpty()
                            || !supersetExercise.getSetsRemoved().isEmpty()) {
                        modifiedExercises.add(supersetExercise);
                    }
                }
            }
        }

        return modifiedExercises;
    }

    /**
     * Sums completed reps over single exercises and superset members. A superset's own count is
     * never added, and items of any other type are ignored.
     */
    public int getRepsCompleted() {
        int reps = 0;
        for (WorkoutSessionExercise workoutSessionExercise: realmGet$workoutSessionExercises()) {
            if (workoutSessionExercise.getType() == ExerciseType.EXERCISE) {
                reps += workoutSessionExercise.getRepsCompleted();
            } else if (workoutSessionExercise.getType() == ExerciseType.SUPERSET) {
                for (WorkoutSessionExercise supersetExercise : workoutSessionExercise.getSupersetExercises()) {
                    reps += supersetExercise.getRepsCompleted();
                }
            }
        }
        return reps;
    }

    /**
     * Same traversal as getRepsCompleted, counting completed sets.
     */
    public int getSetsCompleted() {
        int setsCompleted = 0;
        for (WorkoutSessionExercise workoutSessionExercise: realmGet$workoutSessionExercises()) {
            if (workoutSessionExercise.getType() == ExerciseType.EXERCISE) {
                setsCompleted += workoutSessionExercise.getSetsCompleted();
            } else if (workoutSessionExercise.getType() == ExerciseType.SUPERSET) {
                for (WorkoutSessionExercise supersetExercise : workoutSessionExercise.getSupersetExercises()) {
                    setsCompleted += supersetExercise.getSetsCompleted();
                }
            }
        }
        return setsCompleted;
    }

    /**
     * Unlike the sums above, every top-level item is passed to the helper whatever its type, and
     * then each of its superset members; an item with no exercise adds nothing. The result keeps
     * the seeded muscle order and drops muscles with zero sets.
     */
    public Map<Muscle, Integer> getSetsPerMuscleGroup() {
        Map<Muscle, Integer> setsPerMuscleGroup = createSetsPerMuscleGroupMap();

        for (WorkoutSessionExercise workoutSessionExercise : realmGet$workoutSessionExercises()) {
            addToSetsPerMuscleGroupMapForExercise(workoutSessionExercise, setsPerMuscleGroup);

            for (WorkoutSessionExercise supersetExercise : workoutSessionExercise.getSupersetExercises()) {
                addToSetsPerMuscleGroupMapForExercise(supersetExercise, setsPerMuscleGroup);
            }
        }

        return filterMusclesWithNoSets(setsPerMuscleGroup);
    }

    /**
     * Adds getVolume of completed sets only, in the requested unit; unfinished sets add nothing.
     * Uses the same traversal as getRepsCompleted.
     */
    public float getVolume(MeasurementUnit selectedMeasurementUnit) {
        float volume = 0f;
        for (WorkoutSessionExercise workoutSessionExercise: realmGet$workoutSessionExercises()) {
            if (workoutSessionExercise.getType() == ExerciseType.EXERCISE) {
                for (WorkoutSessionSet workoutSessionSet : workoutSessionExercise.getWorkoutSessionSets()) {
                    if (!workoutSessionSet.isComplete()) {
                        continue;
                    }

                    volume += workoutSessionSet.getVolume(selectedMeasurementUnit);
                }
            } else if (workoutSessionExercise.getType() == ExerciseType.SUPERSET) {
                for (WorkoutSessionExercise supersetExercise : workoutSessionExercise.getSupersetExercises()) {
                    for (WorkoutSessionSet workoutSessionSet : supersetExercise.getWorkoutSessionSets()) {
                        if (!workoutSessionSet.isComplete()) {
                            continue;
                        }

                        volume += workoutSessionSet.getVolume(selectedMeasurementUnit);
                    }
                }
            }
        }
        return volume;
    }

    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public Workout getWorkout() {
        return realmGet$workout();
    }

    public void setWorkout(Workout workout) {
        realmSet$workout(workout);
    }

    public RealmList<WorkoutSessionExercise> getWorkoutSessionExercises() {
        return realmGet$workoutSessionExercises();
    }

    public void setWorkoutSessionExercises(RealmList<WorkoutSessionExercise> workoutSessionExercises) {
        realmSet$workoutSessionExercises(workoutSessionExercises);
    }

    public long getStartDate() {
        return realmGet$startDate();
    }

    public void setStartDate(long startDate) {
        realmSet$startDate(startDate);
    }

    public long getEndDate() {
        return realmGet$endDate();
    }

    public void setEndDate(long endDate) {
        realmSet$endDate(endDate);
    }

    public long getModifiedDate() {
        return realmGet$modifiedDate();
    }

    public void setModifiedDate(long modifiedDate) {
        realmSet$modifiedDate(modifiedDate);
    }

    public String getNotes() {
        return realmGet$notes();
    }

    public void setNotes(String notes) {
        realmSet$notes(notes);
    }

    public Long getRestTime() {
        return realmGet$restTime();
    }

    public void setRestTime(Long restTime) {
        realmSet$restTime(restTime);
    }

    public Long getRestStartDate() {
        return realmGet$restStartDate();
    }

    public void setRestStartDate(Long restStartDate) {
        realmSet$restStartDate(restStartDate);
    }

    public Long getLastSetCompletionChangedDate() {
        return realmGet$lastSetCompletionChangedDate();
    }

    public void setLastSetCompletionChangedDate(Long lastSetCompletionChangedDate) {
        realmSet$lastSetCompletionChangedDate(lastSetCompletionChangedDate);
    }

    /**
     * endDate minus startDate. With endDate still 0, the result is the negated start date.
     */
    public long getDuration() {
        return realmGet$endDate() - realmGet$startDate();
    }

    /**
     * The realm-prefixed accessors from here do plain field access for unmanaged objects; the
     * proxy overrides them for managed ones.
     */
    @Override
    public long realmGet$endDate() {
        return endDate;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public boolean realmGet$isComplete() {
        return isComplete;
    }

    @Override
    public Long realmGet$lastSetCompletionChangedDate() {
        return lastSetCompletionChangedDate;
    }

    @Override
    public long realmGet$modifiedDate() {
        return modifiedDate;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$notes() {
        return notes;
    }

    @Override
    public Long realmGet$restStartDate() {
        return restStartDate;
    }

    @Override
    public Long realmGet$restTime() {
        return restTime;
    }

    @Override
    public long realmGet$startDate() {
        return startDate;
    }

    @Override
    public Workout realmGet$workout() {
        return workout;
    }

    @Override
    public RealmList<WorkoutSessionExercise> realmGet$workoutSessionExercises() {
        return workoutSessionExercises;
    }

    @Override
    public void realmSet$endDate(long endDate) {
        this.endDate = endDate;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$isComplete(boolean isComplete) {
        this.isComplete = isComplete;
    }

    @Override
    public void realmSet$lastSetCompletionChangedDate(Long lastSetCompletionChangedDate) {
        this.lastSetCompletionChangedDate = lastSetCompletionChangedDate;
    }

    @Override
    public void realmSet$modifiedDate(long modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$notes(String notes) {
        this.notes = notes;
    }

    @Override
    public void realmSet$restStartDate(Long restStartDate) {
        this.restStartDate = restStartDate;
    }

    @Override
    public void realmSet$restTime(Long restTime) {
        this.restTime = restTime;
    }

    @Override
    public void realmSet$startDate(long startDate) {
        this.startDate = startDate;
    }

    @Override
    public void realmSet$workout(Workout workout) {
        this.workout = workout;
    }

    @Override
    public void realmSet$workoutSessionExercises(RealmList<WorkoutSessionExercise> workoutSessionExercises) {
        this.workoutSessionExercises = workoutSessionExercises;
    }

    /**
     * Adds the item's completed set count once for each primary muscle group, under that group's
     * parent muscle. Groups that share a parent add more than once: 3 sets with two groups whose
     * parent is CHEST adds 6 to CHEST.
     */
    private void addToSetsPerMuscleGroupMapForExercise(
            WorkoutSessionExercise workoutSessionExercise,
            Map<Muscle, Integer> setsPerMuscleGroup) {
        Exercise exercise = workoutSessionExercise.getExercise();
        if (exercise != null) {
            for (MuscleGroup muscleGroup : exercise.getPrimaryMuscleGroups()) {
                addToSetsPerMuscleGroupMap(
                        setsPerMuscleGroup,
                        Muscle.getParentMuscle(muscleGroup.getMuscle()),
                        workoutSessionExercise.getSetsCompleted());
            }
        }
    }

    /**
     * Only updates muscles seeded by createSetsPerMuscleGroupMap, so any other muscle is dropped.
     * The get cannot return null here, because the key exists and every seed is 0.
     */
    private void addToSetsPerMuscleGroupMap(
            Map<Muscle, Integer> setsPerMuscleGroupMap,
            Muscle muscle,
            int setsCompleted) {
        if (setsPerMuscleGroupMap.containsKey(muscle)) {
            setsPerMuscleGroupMap.put(
                    muscle,
                    setsPerMuscleGroupMap.get(muscle) + setsCompleted
            );
        }
    }

    /**
     * Seeds the ten reported muscles at 0. LinkedHashMap keeps this insertion order, and that
     * order carries through to the result.
     */
    private Map<Muscle, Integer> createSetsPerMuscleGroupMap() {
        Map<Muscle, Integer> setsPerMuscleGroupMap = new LinkedHashMap<>();
        setsPerMuscleGroupMap.put(Muscle.CHEST, 0);
        setsPerMuscleGroupMap.put(Muscle.BACK, 0);
        setsPerMuscleGroupMap.put(Muscle.SHOULDERS, 0);
        setsPerMuscleGroupMap.put(Muscle.LEGS, 0);
        setsPerMuscleGroupMap.put(Muscle.BICEPS, 0);
        setsPerMuscleGroupMap.put(Muscle.TRICEPS, 0);
        setsPerMuscleGroupMap.put(Muscle.ABS, 0);
        setsPerMuscleGroupMap.put(Muscle.CALVES, 0);
        setsPerMuscleGroupMap.put(Muscle.GLUTES, 0);
        setsPerMuscleGroupMap.put(Muscle.FOREARMS, 0);
        return setsPerMuscleGroupMap;
    }

    /**
     * Copies only entries with a non-zero count, keeping the seeded order. A new map is returned
     * and the input is left unchanged.
     */
    private Map<Muscle, Integer> filterMusclesWithNoSets(Map<Muscle, Integer> setsPerMuscleGroup) {
        Map<Muscle, Integer> filteredMap = new LinkedHashMap<>();
        for (Map.Entry<Muscle, Integer> entry : setsPerMuscleGroup.entrySet()) {
            if (entry.getValue() == null || entry.getValue() == 0) {
                // Exclude muscles that have no sets
                continue;
            }
            filteredMap.put(entry.getKey(), entry.getValue());
        }

        return filteredMap;
    }

}
