/*
 * Keeps a preferred measurement unit for one exercise as a Realm object linked to that exercise.
 * Exercise reaches the record through a backlink on the exercise field. In getMeasurementUnit, a
 * stored unit overrides the defaults the caller passes. The unit is kept as enum text and read
 * back through MeasurementUnit.convert.
 */
package com.ralnevik.workoutapp.common.data.local.model;

import com.ralnevik.workoutapp.common.domain.model.MeasurementUnit;

import unnamed.ExercisePreferencesRealmAccessor;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.annotations.PrimaryKey;

public class ExercisePreferences extends RealmObject implements ExercisePreferencesRealmAccessor {

  public static final String ID = "id";
  public static final String MEASUREMENT_UNIT = "measurementUnit";
  public static final String EXERCISE = "exercise";
  public static final String EXERCISE_ID = "exercise.id";

  @PrimaryKey
  private String id;
  private String measurementUnit;
  private Exercise exercise;

  public ExercisePreferences() {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
  }

  public Exercise getExercise() {
    return realmGet$exercise();
  }

  public String getId() {
    return realmGet$id();
  }

  public MeasurementUnit getMeasurementUnit() {
    return MeasurementUnit.convert(realmGet$measurementUnit());
  }

  public void setExercise(Exercise exercise) {
    realmSet$exercise(exercise);
  }

  public void setId(String id) {
    realmSet$id(id);
  }

  public void setMeasurementUnit(MeasurementUnit measurementUnit) {
    // Passing null stores no unit text.
    realmSet$measurementUnit(measurementUnit != null ? measurementUnit.toString() : null);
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
  public String realmGet$measurementUnit() {
    return measurementUnit;
  }

  @Override
  public void realmSet$exercise(Exercise realmObject) {
    exercise = realmObject;
  }

  @Override
  public void realmSet$id(String string) {
    id = string;
  }

  @Override
  public void realmSet$measurementUnit(String string) {
    measurementUnit = string;
  }
}
