/*
 * Estimates a one-rep max and converts weights between kilograms and pounds.
 */
package com.ralnevik.workoutapp.util;

public class MathUtil {

    /**
     * A rep of 1 returns weight; 10 reps at 100 gives about 133.4.
     */
    public static float calculateOneRepMax(float weight, int rep){
        return weight / (1.0278f - (0.0278f * rep));
    }

    public static float convertKilogramsToPounds(float kilograms) {
        return 2.2046244f * kilograms;
    }

    public static float convertPoundsToKilograms(float pounds) {
        return 0.453592f * pounds;
    }

}
