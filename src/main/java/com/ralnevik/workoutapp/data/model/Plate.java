/*
 * Realm-backed record of one weight plate: its id, weight, color, measurement unit stored as a
 * string, a plate count, and available and custom flags. Public getters and setters route through
 * the realmGet$/realmSet$ accessors, converting the unit between MeasurementUnit and its string
 * form, and two plates count as equal when their ids match.
 */
package com.ralnevik.workoutapp.data.model;

import com.ralnevik.workoutapp.common.domain.model.MeasurementUnit;

import io.realm.O0_2;
import io.realm.e0_2;
import io.realm.internal.q_2;

public class Plate extends e0_2 implements O0_2 {

    /**
     * Each constant spells the name of a field below.
     */
    public static final String ID = "id";
    public static final String AVAILABLE = "available";
    public static final String CUSTOM = "custom";
    public static final String COLOR = "color";
    public static final String WEIGHT = "weight";
    public static final String MEASUREMENT_UNIT = "measurementUnit";
    public static final String NUMBER_OF_PLATES = "numberOfPlates";

    private String id;

    private boolean available;
    private boolean custom;
    private String color;
    private float weight;
    /**
     * Kept as the unit's toString text; setMeasurementUnit writes it and getMeasurementUnit reads
     * it back through MeasurementUnit.convert.
     */
    private String measurementUnit;
    private int numberOfPlates;

    public Plate() {
        if (this instanceof q_2) {
            ((q_2) this).a();
        }
    }

    /**
     * Equality rests on the id alone, so two plates with different weights or colors but the same
     * id are equal; this plate's id must be non-null, since realmGet$id().equals is called on it,
     * while the other plate's id may be null and simply yields false.
     */
    @Override
    public boolean equals(Object object) {
        if (object == null) {
            return false;
        }

        if (!(object instanceof Plate)) {
            return false;
        }

        Plate plate = (Plate) object;
        return this.realmGet$id().equals(plate.getId());
    }

    public String getColor() {
        return realmGet$color();
    }

    public String getId() {
        return realmGet$id();
    }

    public MeasurementUnit getMeasurementUnit() {
        return MeasurementUnit.convert(realmGet$measurementUnit());
    }

    public int getNumberOfPlates() {
        return realmGet$numberOfPlates();
    }

    /**
     * Weight is a float in whatever unit measurementUnit names; the two values are stored
     * separately and nothing here converts between units.
     */
    public float getWeight() {
        return realmGet$weight();
    }

    public boolean isAvailable() {
        return realmGet$available();
    }

    public boolean isCustom() {
        return realmGet$custom();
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

    /**
     * Stores measurementUnit.toString(), so a null unit throws NullPointerException here instead
     * of storing null.
     */
    public void setMeasurementUnit(MeasurementUnit measurementUnit) {
        realmSet$measurementUnit(measurementUnit.toString());
    }

    public void setNumberOfPlates(int numberOfPlates) {
        realmSet$numberOfPlates(numberOfPlates);
    }

    public void setWeight(float weight) {
        realmSet$weight(weight);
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
}
