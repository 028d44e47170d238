/*
 * Realm object for a measurement the user can track, with an optional goal. Its type and goal unit
 * are kept as strings and converted to enums in the getters. The string constants name fields for
 * queries.
 */
package com.ralnevik.workoutapp.data.model;

import com.ralnevik.workoutapp.common.domain.model.MeasurementUnit;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Measurement extends RealmObject {
    public static final String ID = "id";
    public static final String NAME = "name";
    public static final String MEASUREMENT_TYPE = "measurementType";
    public static final String TRACKED = "tracked";
    public static final String CUSTOM = "custom";
    public static final String GOAL_VALUE = "goalValue";
    public static final String GOAL_UNIT = "goalUnit";

    /**
     * The unique id is the key Realm uses to find and update a measurement.
     */
    @PrimaryKey
    private String id;
    private String name;
    private String measurementType; // length, weight, etc.
    private boolean tracked;
    private boolean custom; // custom if user created the measurement
    /**
     * Boxed so that "no goal" can be stored as null rather than as 0.
     */
    private Float goalValue;
    private String goalUnit;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public MeasurementType getMeasurementType() {
        return MeasurementType.convert(measurementType);
    }

    public boolean isTracked() {
        return tracked;
    }

    public void setTracked(boolean tracked) {
        this.tracked = tracked;
    }

    public boolean isCustom() {
        return custom;
    }

    public void setCustom(boolean custom) {
        this.custom = custom;
    }

    public Float getGoalValue() {
        return goalValue;
    }

    public void setGoalValue(Float goalValue) {
        this.goalValue = goalValue;
    }

    public MeasurementUnit getGoalUnit() {
        return MeasurementUnit.convert(goalUnit);
    }

    /**
     * A null unit clears the stored unit rather than failing, which lets a goal be removed.
     */
    public void setGoalUnit(MeasurementUnit goalUnit) {
        this.goalUnit = goalUnit != null ? goalUnit.toString() : null;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Unlike setGoalUnit, this calls toString directly, so a null type throws
     * NullPointerException.
     */
    public void setMeasurementType(MeasurementType measurementType) {
        this.measurementType = measurementType.toString();
    }
}
