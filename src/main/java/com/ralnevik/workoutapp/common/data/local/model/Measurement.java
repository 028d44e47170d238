/*
 * Describes one body measurement as a Realm object keyed by id: its type, an optional goal, and
 * whether it is custom and tracked. Type and goal unit are stored as enum text and converted back
 * on each read. The goal value is a nullable Float kept as given. The string constants name the
 * fields for queries.
 */
package com.ralnevik.workoutapp.common.data.local.model;

import com.ralnevik.workoutapp.common.domain.model.MeasurementType;
import com.ralnevik.workoutapp.common.domain.model.MeasurementUnit;

import unnamed.MeasurementRealmAccessor;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.annotations.PrimaryKey;

public class Measurement extends RealmObject implements MeasurementRealmAccessor {

  public static final String ID = "id";
  public static final String NAME = "name";
  public static final String MEASUREMENT_TYPE = "measurementType";
  public static final String GOAL_VALUE = "goalValue";
  public static final String GOAL_UNIT = "goalUnit";
  public static final String CUSTOM = "custom";
  public static final String TRACKED = "tracked";

  /**
   * Primary key, so each stored measurement needs a distinct id.
   */
  @PrimaryKey
  private String id;
  private String name;
  private String measurementType;
  /**
   * Goal value and goal unit are separate fields, and either may be null; nothing here keeps them
   * set together.
   */
  private Float goalValue;
  private String goalUnit;
  private boolean custom;
  private boolean tracked;

  public Measurement() {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
  }

  public MeasurementUnit getGoalUnit() {
    // Converts the stored text; what comes back for missing or unrecognised text is decided by
    // MeasurementUnit.convert.
    return MeasurementUnit.convert(realmGet$goalUnit());
  }

  public Float getGoalValue() {
    return realmGet$goalValue();
  }

  public String getId() {
    return realmGet$id();
  }

  public MeasurementType getMeasurementType() {
    return MeasurementType.convert(realmGet$measurementType());
  }

  public String getName() {
    return realmGet$name();
  }

  public boolean isCustom() {
    return realmGet$custom();
  }

  public boolean isTracked() {
    return realmGet$tracked();
  }

  public void setCustom(boolean custom) {
    this.realmSet$custom(custom);
  }

  public void setGoalUnit(MeasurementUnit measurementUnit) {
    // A null unit clears the stored text.
    this.realmSet$goalUnit(measurementUnit != null ? measurementUnit.toString() : null);
  }

  public void setGoalValue(Float goalValue) {
    this.realmSet$goalValue(goalValue);
  }

  public void setId(String id) {
    this.realmSet$id(id);
  }

  public void setMeasurementType(MeasurementType measurementType) {
    // There is no null check here, so a null type throws NullPointerException.
    this.realmSet$measurementType(measurementType.toString());
  }

  public void setName(String name) {
    this.realmSet$name(name);
  }

  public void setTracked(boolean tracked) {
    this.realmSet$tracked(tracked);
  }

  /**
   * The realmGet$ and realmSet$ pairs below are direct field accessors for the accessor interface;
   * the public methods above wrap them with conversions.
   */
  @Override
  public boolean realmGet$custom() {
    return custom;
  }

  @Override
  public String realmGet$goalUnit() {
    return goalUnit;
  }

  @Override
  public Float realmGet$goalValue() {
    return goalValue;
  }

  @Override
  public String realmGet$id() {
    return id;
  }

  @Override
  public String realmGet$measurementType() {
    return measurementType;
  }

  @Override
  public String realmGet$name() {
    return name;
  }

  @Override
  public boolean realmGet$tracked() {
    return tracked;
  }

  @Override
  public void realmSet$custom(boolean value) {
    custom = value;
  }

  @Override
  public void realmSet$goalUnit(String string) {
    goalUnit = string;
  }

  @Override
  public void realmSet$goalValue(Float value) {
    goalValue = value;
  }

  @Override
  public void realmSet$id(String string) {
    id = string;
  }

  @Override
  public void realmSet$measurementType(String string) {
    measurementType = string;
  }

  @Override
  public void realmSet$name(String string) {
    name = string;
  }

  @Override
  public void realmSet$tracked(boolean value) {
    tracked = value;
  }
}
