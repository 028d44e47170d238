package com.google.android.gms.fitness.data;

/** Stand-in for play-services-fitness (not served): a data point's field. */
public final class Field {
    public static final Field FIELD_WEIGHT = new Field("weight");

    private final String name;

    private Field(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
