/*
 * Realm object holding note text for one exercise, keyed by id. Its exercise link is what the
 * Exercise backlink follows, and EXERCISE_ID is the query path "exercise.id".
 */
package com.ralnevik.workoutapp.data.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class ExerciseNotes extends RealmObject {
    public static final String ID = "id";
    public static final String NOTES = "notes";
    public static final String EXERCISE = "exercise";
    public static final String EXERCISE_ID = EXERCISE + "." + Exercise.ID;

    @PrimaryKey
    private String id;
    private String notes;
    private Exercise exercise;

    public String getId() {
        return id;
    }

    public String getNotes() {
        return notes;
    }

    /**
     * Setting this link is what makes the note appear in the target exercise's getNotes.
     */
    public void setExercise(Exercise exercise) {
        this.exercise = exercise;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }
}
