/*
 * Holds free-text notes for one exercise as a Realm object. Exercise's notes backlink follows the
 * exercise field, so Exercise.getNotes finds this record once setExercise has linked it. The
 * constants name the fields for queries, and EXERCISE_ID reaches the linked exercise's id.
 */
package com.ralnevik.workoutapp.common.data.local.model;

import unnamed.ExerciseNotesRealmAccessor;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.annotations.PrimaryKey;

public class ExerciseNotes extends RealmObject implements ExerciseNotesRealmAccessor {

  public static final String ID = "id";
  public static final String NOTES = "notes";
  public static final String EXERCISE = "exercise";
  public static final String EXERCISE_ID = "exercise.id";

  @PrimaryKey
  private String id;
  private String notes;
  private Exercise exercise;

  public ExerciseNotes() {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
  }

  public String getId() {
    return realmGet$id();
  }

  public String getNotes() {
    return realmGet$notes();
  }

  public void setExercise(Exercise exercise) {
    realmSet$exercise(exercise);
  }

  public void setNotes(String notes) {
    realmSet$notes(notes);
  }

  @Override
  public Exercise realmGet$exercise() {
    return exercise;
  }

  @Override
  public void realmSet$exercise(Exercise realmObject) {
    exercise = realmObject;
  }

  @Override
  public String realmGet$id() {
    return id;
  }

  @Override
  public void realmSet$id(String string) {
    id = string;
  }

  @Override
  public String realmGet$notes() {
    return notes;
  }

  @Override
  public void realmSet$notes(String string) {
    notes = string;
  }
}
