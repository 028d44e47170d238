/*
 * Models one entry in a workout: a linked Exercise, a type stored as a string, a position, its
 * sets, and an optional nested list of superset member entries. Set numbers are one-based and kept
 * contiguous. addSet shifts later sets up before inserting, and deleteSet shifts them down before
 * deleting. cascadeDelete removes the sets and superset members but leaves this entry for the
 * caller to delete. Two instances are equal when their ids match.
 */
package com.ralnevik.workoutapp.common.data.local.model;

import com.ralnevik.workoutapp.common.domain.model.ExerciseType;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.LinkingObjects;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class WorkoutExercise extends RealmObject {
    public static final String ID = "id";

    @PrimaryKey
    private String id;
    private String type;
    private Exercise exercise;
    private int position;
    private RealmList<WorkoutExerciseSet> workoutExerciseSets;
    private RealmList<WorkoutExercise> supersetExercises;
    /**
     * Realm fills this with the entries whose supersetExercises list holds this one; getSuperset
     * reads its first element.
     */
    @LinkingObjects("supersetExercises")
    private RealmResults<WorkoutExercise> supersets; // Inverse relationship

    public WorkoutExercise() {
        supersets = null;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public ExerciseType getType() {
        return ExerciseType.convert(type);
    }

    public void setType(ExerciseType type) {
        this.type = type.toString();
    }

    public Exercise getExercise() {
        return exercise;
    }

    public void setExercise(Exercise exercise) {
        this.exercise = exercise;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public RealmList<WorkoutExerciseSet> getWorkoutExerciseSets() {
        return workoutExerciseSets;
    }

    public void setWorkoutExerciseSets(RealmList<WorkoutExerciseSet> workoutExerciseSets) {
        this.workoutExerciseSets = workoutExerciseSets;
    }

    /**
     * Gets the first workoutExercise being superset with this workoutExercise
     *
     * @return a superset workoutExercise or 'null' if not found
     */
    public WorkoutExercise getSuperset() {
        // An entry listed under more than one parent reports only the first. The null check covers
        // the constructor's initial null.
        if (supersets == null || supersets.size() <= 0) {
            return null;
        } else {
            return supersets.first();
        }
    }

    public RealmList<WorkoutExercise> getSupersetExercises() {
        return supersetExercises;
    }

    public void setSupersetExercises(RealmList<WorkoutExercise> supersetExercises) {
        this.supersetExercises = supersetExercises;
    }

    public void replaceExercise(Exercise replacementExercise) {
        this.setExercise(replacementExercise);

        // If the new exercise is not reps-based, set min and max reps to null
        for (WorkoutExerciseSet set : getWorkoutExerciseSets()) {
            // The check runs once per set, so for a reps-based replacement the loop changes
            // nothing and the existing rep ranges stay.
            if (!replacementExercise.isRepsBased()) {
                set.setMinReps(null);
                set.setMaxReps(null);
            }
        }
    }

    /**
     * set.getSet() is the one-based target number. For sets numbered 1, 2, 3 and a new set
     * numbered 2, the old 2 and 3 become 3 and 4, and the new set goes in at index 1.
     */
    public void addSet(WorkoutExerciseSet set) {
        // update the appropriate set positions
        for (WorkoutExerciseSet workoutExerciseSet : this.getWorkoutExerciseSets()) {
            if (workoutExerciseSet.getSet() >= set.getSet()) {
                workoutExerciseSet.setSet(workoutExerciseSet.getSet() + 1);
            }
        }

        // add the workoutExerciseSet to the right place
        try {
            this.getWorkoutExerciseSets()
                    .add(set.getSet() - 1, set);
        } catch (IndexOutOfBoundsException e) {
            // cannot add the set at its position; ignore
        }
    }

    public void deleteSet(WorkoutExerciseSet workoutExerciseSet) {
        // update all sets after this one
        for (WorkoutExerciseSet set : this.getWorkoutExerciseSets()) {
            // Deleting set 2 of sets 1 to 4 renumbers 3 and 4 to 2 and 3, closing the gap.
            if (set.getSet() > workoutExerciseSet.getSet()) {
                set.setSet(set.getSet() - 1);
            }
        }
        workoutExerciseSet.deleteFromRealm();
    }

    /**
     * Cascade delete all child objects of this WorkoutExercise
     */
    public void cascadeDelete() {
        //delete workout exercise set list
        this.getWorkoutExerciseSets()
                .deleteAllFromRealm();

        // Only one level is walked: each member's sets are deleted, but the members' own
        // supersetExercises lists are not visited. Members' sets go first because the following
        // deleteAllFromRealm removes the members themselves.
        for (WorkoutExercise workoutExercise : this.getSupersetExercises()) {
            // delete each superset workout exercise set list
            workoutExercise.getWorkoutExerciseSets()
                    .deleteAllFromRealm();
        }

        //delete supersetExercises
        this.getSupersetExercises()
                .deleteAllFromRealm();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        WorkoutExercise that = (WorkoutExercise) o;

        // Only id takes part, so two objects with the same id are equal whatever their other
        // fields hold.
        return new EqualsBuilder().append(this.id, that.id)
                .isEquals();
    }

    @Override
    public int hashCode() {
        // Hashes only id, matching equals, so equal objects give equal hashes.
        return new HashCodeBuilder(17, 37).append(id)
                .toHashCode();
    }
}
