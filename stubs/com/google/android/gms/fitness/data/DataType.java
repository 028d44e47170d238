package com.google.android.gms.fitness.data;

/** Stand-in for play-services-fitness (not served): the Google Fit data types the app names. */
public final class DataType {
    public static final DataType TYPE_WEIGHT = new DataType("com.google.weight");
    public static final DataType TYPE_WORKOUT_EXERCISE = new DataType("com.google.activity.exercise");

    private final String name;

    private DataType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
