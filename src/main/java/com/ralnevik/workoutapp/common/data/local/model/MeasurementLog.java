/*
 * Describes one stored measurement reading as a Realm object: a primary-key id, a timestamp, a
 * float value, a link to the Measurement it belongs to, and the unit kept as text. The public
 * getters and setters delegate to the realmGet$ and realmSet$ methods instead of touching the
 * fields, so callers reach any override of those methods, such as one a RealmObjectProxy subclass
 * supplies. The unit is converted between MeasurementUnit and String at that boundary.
 */
package com.ralnevik.workoutapp.common.data.local.model;

import com.ralnevik.workoutapp.common.domain.model.MeasurementUnit;

import unnamed.MeasurementLogRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.annotations.PrimaryKey;

public class MeasurementLog extends RealmObject implements MeasurementLogRealmProxyInterface {

  public static final String ID = "id";
  public static final String DATE = "date";
  public static final String MEASUREMENT = "measurement";
  /**
   * These dotted names reach through the measurement link to fields of the linked Measurement, for
   * use in Realm queries.
   */
  public static final String MEASUREMENT_ID = "measurement.id";
  public static final String MEASUREMENT_NAME = "measurement.name";
  public static final String MEASUREMENT_CUSTOM = "measurement.custom";
  public static final String VALUE = "value";
  public static final String MEASUREMENT_UNIT = "measurementUnit";

  @PrimaryKey
  private String id;
  private long date;
  private float value;
  private Measurement measurement;
  /**
   * Holds the unit's toString() text, and getMeasurementUnit turns it back through
   * MeasurementUnit.convert, so what is read back depends on how convert maps that text.
   */
  private String measurementUnit;

  public MeasurementLog() {
    // When this object is an instance of RealmObjectProxy, realm$injectObjectContext() runs before any field is touched.
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
  }

  public long getDate() {
    return realmGet$date();
  }

  public String getId() {
    return realmGet$id();
  }

  public Measurement getMeasurement() {
    return realmGet$measurement();
  }

  public MeasurementUnit getMeasurementUnit() {
    return MeasurementUnit.convert(realmGet$measurementUnit());
  }

  public float getValue() {
    return realmGet$value();
  }

  @Override
  public long realmGet$date() {
    return date;
  }

  @Override
  public String realmGet$id() {
    return id;
  }

  @Override
  public Measurement realmGet$measurement() {
    return measurement;
  }

  @Override
  public String realmGet$measurementUnit() {
    return measurementUnit;
  }

  @Override
  public float realmGet$value() {
    return value;
  }

  @Override
  public void realmSet$date(long date) {
    this.date = date;
  }

  @Override
  public void realmSet$id(String id) {
    this.id = id;
  }

  @Override
  public void realmSet$measurement(Measurement measurement) {
    this.measurement = measurement;
  }

  @Override
  public void realmSet$measurementUnit(String measurementUnit) {
    this.measurementUnit = measurementUnit;
  }

  @Override
  public void realmSet$value(float value) {
    this.value = value;
  }

  public void setDate(long date) {
    realmSet$date(date);
  }

  public void setId(String id) {
    realmSet$id(id);
  }

  public void setMeasurement(Measurement measurement) {
    realmSet$measurement(measurement);
  }

  public void setMeasurementUnit(MeasurementUnit measurementUnit) {
    // A null unit throws NullPointerException here, before anything is stored.
    realmSet$measurementUnit(measurementUnit.toString());
  }

  public void setValue(float value) {
    realmSet$value(value);
  }
}
