/*
 * Lists the two time ranges that can be chosen for the history view.
 */
package com.ralnevik.workoutapp.data.model;

/**
 * How far back body-measurement history is shown.
 */
public enum Filter {
    THIRTY_DAYS,
    NINETY_DAYS
}
