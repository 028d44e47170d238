package com.google.android.gms.fitness;

/** Stand-in for play-services-fitness (not served): the activity names the app gives its sessions. */
public final class FitnessActivities {
    public static final String STRENGTH_TRAINING = "strength_training";

    private FitnessActivities() {
    }
}
