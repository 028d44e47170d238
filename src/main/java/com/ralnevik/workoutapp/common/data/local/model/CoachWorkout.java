/*
 * Realm record for one slot in a schedule week, linking a Workout and an optional WorkoutSession
 * that CoachSchedule checks for completion.
 */
package com.ralnevik.workoutapp.common.data.local.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class CoachWorkout extends RealmObject {

    public static final String ID = "id";
    public static final String WORKOUT = "workout";
    public static final String WORKOUT_SESSION = "workoutSession";
    /**
     * Dotted link path to the session's id, used to query entries by their session.
     */
    public static final String WORKOUT_SESSION_ID = "workoutSession.id";

    @PrimaryKey
    private String id;
    private Workout workout;
    private WorkoutSession workoutSession;

    /**
     * Deletes the linked Workout after its own descendants, but leaves the WorkoutSession
     * untouched; nothing happens when no workout is linked.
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

    public WorkoutSession getWorkoutSession() {
        return workoutSession;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setWorkout(Workout workout) {
        this.workout = workout;
    }

    public void setWorkoutSession(WorkoutSession workoutSession) {
        this.workoutSession = workoutSession;
    }
}
