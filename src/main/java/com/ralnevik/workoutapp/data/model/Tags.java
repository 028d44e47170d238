/*
 * toString returns the lowercase key rather than the constant name, so String.valueOf or string
 * concatenation yields home_workouts.
 */
package com.ralnevik.workoutapp.data.model;

/**
 * Schedule tags; the lowercase key is what a schedule's tags string holds.
 */
public enum Tags {
    HOME_WORKOUTS("home_workouts");

    private final String value;

    Tags(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
