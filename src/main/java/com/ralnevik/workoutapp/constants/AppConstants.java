/*
 * Holds shared constants, here the rest timer's vibration pattern.
 */
package com.ralnevik.workoutapp.constants;

public final class AppConstants {

    public static final long[] REST_TIMER_VIBRATION_PATTERN = {0, 600, 400, 600, 400, 600, 400,
            1000};
}
