/*
 * Realm record for a bar with its weight, a custom flag, a selected flag and a measurement unit
 * kept as text.
 */
package com.ralnevik.workoutapp.common.data.local.model;

import com.ralnevik.workoutapp.common.domain.model.MeasurementUnit;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Bar extends RealmObject {

    /**
     * Field-name constants for Realm queries; each string must match its field's name exactly, so
     * renaming a field means updating its constant.
     */
    public static final String ID = "id";
    public static final String CUSTOM = "custom";
    public static final String MEASUREMENT_UNIT = "measurementUnit";
    public static final String SELECTED = "selected";
    public static final String WEIGHT = "weight";

    @PrimaryKey
    private String id;
    private boolean custom;
    /**
     * Holds MeasurementUnit.toString() output; getMeasurementUnit turns it back with
     * MeasurementUnit.convert.
     */
    private String measurementUnit;
    private boolean selected;
    private float weight;

    public String getId() {
        return id;
    }

    public MeasurementUnit getMeasurementUnit() {
        return MeasurementUnit.convert(measurementUnit);
    }

    public float getWeight() {
        return weight;
    }

    public boolean isCustom() {
        return custom;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setCustom(boolean custom) {
        this.custom = custom;
    }

    /**
     * A null unit throws NullPointerException here, because toString is called on it.
     */
    public void setMeasurementUnit(MeasurementUnit measurementUnit) {
        this.measurementUnit = measurementUnit.toString();
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }
}
