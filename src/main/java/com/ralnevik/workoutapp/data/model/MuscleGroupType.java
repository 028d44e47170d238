/*
 * Names the two groups that a muscle search can look in.
 */
package com.ralnevik.workoutapp.data.model;

/**
 * Whether a muscle is searched among an exercise's primary or its secondary muscle groups.
 */
public enum MuscleGroupType {
    PRIMARY,
    SECONDARY
}
