/*
 * Lists muscles, each with display text, and converts between the two. A static lookup is built
 * once from every constant's text, so convert can turn that text back into a constant, and
 * toString returns the text. Two helpers return a fixed set of main muscles and fold some specific
 * muscles into a broader one.
 */
package com.ralnevik.workoutapp.common.domain.model;

import java.util.HashMap;
import java.util.Map;

public enum Muscle {
    NECK("Neck"),
    SHOULDERS("Shoulders"),
    FRONT_DELTOIDS("Front Deltoids"),
    SIDE_DELTOIDS("Side Deltoids"),
    REAR_DELTOIDS("Rear Deltoids"),
    TRAPS("Traps"),
    CHEST("Chest"),
    UPPER_CHEST("Upper Chest"),
    MIDDLE_CHEST("Middle Chest"),
    LOWER_CHEST("Lower Chest"),
    BICEPS("Biceps"),
    BICEPS_LONG_HEAD("Biceps Long Head"),
    BICEPS_SHORT_HEAD("Biceps Short Head"),
    BRACHIALIS("Brachialis"),
    TRICEPS("Triceps"),
    TRICEPS_LONG_HEAD("Triceps Long Head"),
    TRICEPS_LATERAL_HEAD("Triceps Lateral Head"),
    FOREARMS("Forearms"),
    ANTERIOR_FOREARMS("Anterior Forearms"),
    POSTERIOR_FOREARMS("Posterior Forearms"),
    ABS("Abs"),
    UPPER_ABS("Upper Abs"),
    LOWER_ABS("Lower Abs"),
    OBLIQUES("Obliques"),
    ABDUCTORS("Abductors"),
    ADDUCTORS("Adductors"),
    BACK("Back"),
    MIDDLE_BACK("Middle Back"),
    LOWER_BACK("Lower Back"),
    LATS("Lats"),
    LEGS("Legs"),
    HAMSTRINGS("Hamstrings"),
    QUADRICEPS("Quadriceps"),
    CALVES("Calves"),
    GASTROCNEMIUS("Gastrocnemius"),
    SOLEUS("Soleus"),
    GLUTES("Glutes"),
    CARDIO("Cardio");

    /**
     * Filled by the static block below. The keys are the exact display strings, so a lookup must
     * match case and spacing.
     */
    private static final Map<String, Muscle> muscleMap = new HashMap<>();
    static {
        for (Muscle muscle : Muscle.values()) {
            muscleMap.put(muscle.value, muscle);
        }
    }

    private final String value;

    Muscle(String value) {
        this.value = value;
    }

    /**
     * Looks up by exact display text, so "Middle Back" gives MIDDLE_BACK. Text that matches no
     * constant, such as "MIDDLE_BACK" or "middle back", gives null.
     */
    public static Muscle convert(String muscle) {
        return muscleMap.get(muscle);
    }

    /**
     * A new array is built on each call, so a caller can change it without affecting later calls.
     */
    public static Muscle[] getMainMusclesWorked() {
        return new Muscle[] {SHOULDERS, TRAPS, CHEST, BICEPS, TRICEPS, FOREARMS, ABS, ABDUCTORS,
                MIDDLE_BACK, LOWER_BACK, LATS, HAMSTRINGS, QUADRICEPS, CALVES, GLUTES, CARDIO};
    }

    /**
     * Maps MIDDLE_BACK, LATS, TRAPS and LOWER_BACK to BACK, QUADRICEPS, HAMSTRINGS and ADDUCTORS
     * to LEGS, and ABDUCTORS to GLUTES. Any other muscle, BACK itself included, comes back
     * unchanged. A null argument throws NullPointerException at the first equals call.
     */
    public static Muscle getParentMuscle(Muscle muscle) {
        if (muscle.equals(Muscle.MIDDLE_BACK) || muscle.equals(Muscle.LATS)
                || muscle.equals(Muscle.TRAPS) || muscle.equals(Muscle.LOWER_BACK)) {
            return Muscle.BACK;
        } else if (muscle.equals(Muscle.QUADRICEPS) || muscle.equals(Muscle.HAMSTRINGS) || muscle.equals(Muscle.ADDUCTORS)) {
            return Muscle.LEGS;
        } else if (muscle.equals(Muscle.ABDUCTORS)) {
            return Muscle.GLUTES;
        }

        return muscle;
    }

    @Override
    public String toString() {
        return this.value;
    }
}
