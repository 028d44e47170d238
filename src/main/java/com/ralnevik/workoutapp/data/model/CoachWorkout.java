/*
 * Links a schedule slot to a Workout and optionally to a WorkoutSession.
 * CoachSchedule.getCoachPositionData treats a null or incomplete session as an unfinished slot.
 */
package com.ralnevik.workoutapp.data.model;

import io.realm.RealmObject;

public class CoachWorkout extends RealmObject {
    public static final String ID = "id";
    public static final String WORKOUT = "workout";
    public static final String WORKOUT_SESSION = "workoutSession";
    /**
     * Dotted path into the linked session's id field.
     */
    public static final String WORKOUT_SESSION_ID = "workoutSession.id";

    private String id;

    private Workout workout;

    private WorkoutSession workoutSession;

    public CoachWorkout() {
    }

    /**
     * Clears the Workout's own children through its cascadeDelete before deleting the Workout. The
     * WorkoutSession link is not removed here.
     */
    public void cascadeDelete() {
        if (getWorkout() != null) {
            getWorkout().cascadeDelete();
            getWorkout().deleteFromRealm();
        }
    }

    public String getId() {
        return id;
    }

    public Workout getWorkout() {
        return workout;
    }

    public void setWorkout(Workout workout) {
        this.workout = workout;
    }

    public WorkoutSession getWorkoutSession() {
        return workoutSession;
    }

    public void setWorkoutSession(WorkoutSession workoutSession) {
        this.workoutSession = workoutSession;
    }
}
