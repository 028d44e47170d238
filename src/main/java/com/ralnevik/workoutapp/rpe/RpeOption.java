/*
 * Immutable description of one RPE choice: its numeric value, a title and description for display,
 * and a color resource id. All fields are set once in the constructor and only read afterwards.
 */
package com.ralnevik.workoutapp.rpe;

public class RpeOption {

    private final float value;
    private final String title;
    private final String description;
    private final int colorResource;

    public RpeOption(float value, String title, String description, int colorResource) {
        this.value = value;
        this.title = title;
        this.description = description;
        this.colorResource = colorResource;
    }

    public float getValue() {
        return value;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public int getColorResource() {
        return colorResource;
    }
}
