/*
 * Realm object that records one measured value with its unit and time, linked to its Measurement.
 * The dotted constants let queries filter logs by the linked measurement's name, id or custom
 * flag.
 */
package com.ralnevik.workoutapp.data.model;

import com.ralnevik.workoutapp.common.domain.model.MeasurementUnit;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class MeasurementLog extends RealmObject {
    public static final String ID = "id";
    public static final String VALUE = "value";
    public static final String MEASUREMENT_UNIT = "measurementUnit";
    public static final String DATE = "date";
    public static final String MEASUREMENT = "measurement";

    /**
     * Builds "measurement.name" from Measurement's field name, so the path follows that constant
     * if it changes.
     */
    public static final String MEASUREMENT_NAME = MEASUREMENT + "." + Measurement.NAME;
    public static final String MEASUREMENT_ID = MEASUREMENT + "." + Measurement.ID;
    public static final String MEASUREMENT_CUSTOM = MEASUREMENT + "." + Measurement.CUSTOM;

    @PrimaryKey
    private String id;
    /**
     * Primitive, so a log that never had a value set reads 0.
     */
    private float value;
    private String measurementUnit;
    private long date; // epoch time
    private Measurement measurement;

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public String getId() {
        return id;
    }

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = value;
    }

    public MeasurementUnit getMeasurementUnit() {
        return MeasurementUnit.convert(measurementUnit);
    }

    /**
     * Stores the unit's string form for getMeasurementUnit to convert back. A null unit throws
     * NullPointerException.
     */
    public void setMeasurementUnit(MeasurementUnit measurementUnit) {
        this.measurementUnit = measurementUnit.toString();
    }

    public Measurement getMeasurement() {
        return measurement;
    }

    /**
     * Links this entry to its measurement, which is what the MEASUREMENT_* query paths follow.
     */
    public void setMeasurement(Measurement measurement) {
        this.measurement = measurement;
    }
}
