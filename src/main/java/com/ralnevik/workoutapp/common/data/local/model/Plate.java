/*
 * Stores a weight plate as a Realm object: its weight, unit text, colour, how many are held, and
 * flags for availability and user-made plates. The accessors go through realmGet$ and realmSet$ so
 * that overrides of those methods take effect. The unit is kept as the MeasurementUnit's
 * toString() text, and two plates count as equal whenever their ids match.
 */
package com.ralnevik.workoutapp.common.data.local.model;

import com.ralnevik.workoutapp.common.domain.model.MeasurementUnit;

import unnamed.PlateRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.annotations.PrimaryKey;

public class Plate extends RealmObject implements PlateRealmProxyInterface {

  /**
   * These are the field names as stored, for use in Realm queries and sorts, and each must match
   * the field it names exactly.
   */
  public static final String ID = "id";
  public static final String CUSTOM = "custom";
  public static final String WEIGHT = "weight";
  public static final String AVAILABLE = "available";
  public static final String NUMBER_OF_PLATES = "numberOfPlates";
  public static final String MEASUREMENT_UNIT = "measurementUnit";
  public static final String COLOR = "color";

  @PrimaryKey
  private String id;
  private float weight;
  private boolean available;
  private boolean custom;
  /**
   * Counts how many of this plate are held; the setter has no range check, so zero or negative
   * values are stored as given.
   */
  private int numberOfPlates;
  private String color;
  private String measurementUnit;

  public Plate() {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == null) {
      return false;
    } else if (!(obj instanceof Plate)) {
      return false;
    } else {
      Plate otherPlate = (Plate) obj;
      // Equality rests on the id alone, so two plates with the same id but a different weight or
      // colour are equal. Because realmGet$id() is called on this plate, a null id here throws
      // NullPointerException, while a null id on the other plate just yields false.
      return this.realmGet$id().equals(otherPlate.getId());
    }
  }

  public String getColor() {
    return realmGet$color();
  }

  public String getId() {
    return realmGet$id();
  }

  public MeasurementUnit getMeasurementUnit() {
    // The text is converted on every read, so the MeasurementUnit returned is whatever
    // MeasurementUnit.convert gives for the stored text.
    return MeasurementUnit.convert(realmGet$measurementUnit());
  }

  public int getNumberOfPlates() {
    return realmGet$numberOfPlates();
  }

  public float getWeight() {
    return realmGet$weight();
  }

  public boolean isAvailable() {
    return realmGet$available();
  }

  public boolean isCustom() {
    return realmGet$custom();
  }

  @Override
  public boolean realmGet$available() {
    return available;
  }

  @Override
  public String realmGet$color() {
    return color;
  }

  @Override
  public boolean realmGet$custom() {
    return custom;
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
  public int realmGet$numberOfPlates() {
    return numberOfPlates;
  }

  @Override
  public float realmGet$weight() {
    return weight;
  }

  @Override
  public void realmSet$available(boolean available) {
    this.available = available;
  }

  @Override
  public void realmSet$color(String color) {
    this.color = color;
  }

  @Override
  public void realmSet$custom(boolean custom) {
    this.custom = custom;
  }

  @Override
  public void realmSet$id(String id) {
    this.id = id;
  }

  @Override
  public void realmSet$measurementUnit(String measurementUnit) {
    this.measurementUnit = measurementUnit;
  }

  @Override
  public void realmSet$numberOfPlates(int numberOfPlates) {
    this.numberOfPlates = numberOfPlates;
  }

  @Override
  public void realmSet$weight(float weight) {
    this.weight = weight;
  }

  public void setAvailable(boolean available) {
    realmSet$available(available);
  }

  public void setColor(String color) {
    realmSet$color(color);
  }

  public void setCustom(boolean custom) {
    realmSet$custom(custom);
  }

  public void setMeasurementUnit(MeasurementUnit measurementUnit) {
    // Stores the unit's text; a null unit throws NullPointerException.
    realmSet$measurementUnit(measurementUnit.toString());
  }

  public void setNumberOfPlates(int numberOfPlates) {
    realmSet$numberOfPlates(numberOfPlates);
  }

  public void setWeight(float weight) {
    realmSet$weight(weight);
  }
}
