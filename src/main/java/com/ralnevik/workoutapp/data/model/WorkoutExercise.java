/*
 * Represents one exercise inside a workout: the Exercise it uses, its type, its position, its
 * numbered sets, the member exercises it holds as a superset, and a supersets collection whose
 * first element is the superset containing it. Set numbers are 1-based and track list indexes, so
 * addSet and deleteSet renumber the other sets before inserting or deleting. Equality and hashing
 * depend only on the id. Workout.deleteExercise relies on getSuperset and cascadeDelete when
 * removing entries.
 */
package com.ralnevik.workoutapp.data.model;

import com.ralnevik.workoutapp.common.domain.model.ExerciseType;

import ib.EqualityCheck;
import ib.HashCheck;

import io.realm.ObjectList;
import io.realm.WorkoutExerciseProxy;
import io.realm.ModelBase;
import io.realm.OrderedObjectList;
import io.realm.internal.ManagedMarker;

public class WorkoutExercise extends ModelBase implements WorkoutExerciseProxy {

    public static final String ID = "id";

    private String id;
    private Exercise exercise;
    private ObjectList<WorkoutExercise> supersetExercises;
    private ObjectList<WorkoutExerciseSet> workoutExerciseSets;
    private OrderedObjectList<WorkoutExercise> supersets;
    private int position; // Keep track of order of exercises relative to other ungrouped exercises only
    private String type;

    public WorkoutExercise() {
        super();
        // Managed proxies need their object context injected on creation
        if (this instanceof ManagedMarker) {
            ((ManagedMarker) this).a();
        }
        // Starting supersets as null makes getSuperset return null, meaning the exercise belongs
        // to no superset.
        realmSet$supersets(null);
    }

    public void addSet(WorkoutExerciseSet set) {
        // Every set numbered at or above the new one moves up by one to make room, so adding set 2
        // to sets 1,2,3 renumbers them 1,3,4.
        for (WorkoutExerciseSet workoutExerciseSet : getWorkoutExerciseSets()) {
            if (workoutExerciseSet.getSet() >= set.getSet()) {
                workoutExerciseSet.setSet(workoutExerciseSet.getSet() + 1);
            }
        }
        try {
            // Set n goes to index n-1; with 3 sets, number 4 appends and number 5 is out of range,
            // and the exception is swallowed so the set is not inserted.
            getWorkoutExerciseSets().add(set.getSet() - 1, set);
        } catch (IndexOutOfBoundsException e) {
            //do nothing
        }
    }

    public void cascadeDelete() {
        // o() runs on this exercise's sets, then on each member's sets while the member list is
        // still intact, and last on the member list.
        getWorkoutExerciseSets().o();
        for (WorkoutExercise exercise : getSupersetExercises()) {
            exercise.getWorkoutExerciseSets().o();
        }
        getSupersetExercises().o();
    }

    public void deleteSet(WorkoutExerciseSet set) {
        for (WorkoutExerciseSet workoutExerciseSet : getWorkoutExerciseSets()) {
            // Sets numbered above the removed one move down by one, so deleting set 2 from 1,2,3,4
            // leaves 1,2,3; the set is not looked up in the list first.
            if (workoutExerciseSet.getSet() > set.getSet()) {
                workoutExerciseSet.setSet(workoutExerciseSet.getSet() - 1);
            }
        }
        set.deleteFromRealm();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Uses getClass rather than instanceof, so an instance of a subclass never equals a plain
        // WorkoutExercise.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        WorkoutExercise that = (WorkoutExercise) o;

        // Only the id pair goes to the builder; hashCode uses the same single field, so equal
        // objects hash alike.
        return new EqualityCheck()
                .g(this.realmGet$id(), that.realmGet$id())
                .v();
    }

    public Exercise getExercise() {
        return realmGet$exercise();
    }

    public String getId() {
        return realmGet$id();
    }

    public int getPosition() {
        return realmGet$position();
    }

    public WorkoutExercise getSuperset() {
        if (realmGet$supersets() != null && realmGet$supersets().size() > 0) {
            return realmGet$supersets().first();
        }
        return null;
    }

    public ObjectList<WorkoutExercise> getSupersetExercises() {
        return realmGet$supersetExercises();
    }

    public ExerciseType getType() {
        return ExerciseType.convert(realmGet$type());
    }

    public ObjectList<WorkoutExerciseSet> getWorkoutExerciseSets() {
        return realmGet$workoutExerciseSets();
    }

    @Override
    public int hashCode() {
        return new HashCheck(17, 37)
                .g(this.realmGet$id())
                .t();
    }

    public void replaceExercise(Exercise newExercise) {
        realmSet$exercise(newExercise);

        for (WorkoutExerciseSet set : getWorkoutExerciseSets()) {
            // Switching to an exercise that is not reps-based clears min and max reps on every
            // set; a reps-based one leaves the sets untouched, and setExercise does neither.
            if (!newExercise.isRepsBased()) {
                set.setMinReps(null);
                set.setMaxReps(null);
            }
        }
    }

    public void setExercise(Exercise exercise) {
        realmSet$exercise(exercise);
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public void setPosition(int position) {
        realmSet$position(position);
    }

    public void setType(ExerciseType type) {
        // Stores type.toString(), which getType converts back; a null type throws
        // NullPointerException here.
        realmSet$type(type.toString());
    }

    @Override
    public Exercise realmGet$exercise() {
        return exercise;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public int realmGet$position() {
        return position;
    }

    @Override
    public ObjectList<WorkoutExercise> realmGet$supersetExercises() {
        return supersetExercises;
    }

    public OrderedObjectList<WorkoutExercise> realmGet$supersets() {
        return supersets;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public ObjectList<WorkoutExerciseSet> realmGet$workoutExerciseSets() {
        return workoutExerciseSets;
    }

    @Override
    public void realmSet$exercise(Exercise exercise) {
        this.exercise = exercise;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$position(int position) {
        this.position = position;
    }

    @Override
    public void realmSet$supersetExercises(ObjectList<WorkoutExercise> supersetExercises) {
        this.supersetExercises = supersetExercises;
    }

    public void realmSet$supersets(OrderedObjectList<WorkoutExercise> supersets) {
        this.supersets = supersets;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }

    @Override
    public void realmSet$workoutExerciseSets(ObjectList<WorkoutExerciseSet> workoutExerciseSets) {
        this.workoutExerciseSets = workoutExerciseSets;
    }
}
