/*
 * Groups one week's CoachWorkout entries; cascadeDelete removes each entry's Workout and then the
 * entries themselves.
 */
package com.ralnevik.workoutapp.data.model;

import io.realm.RealmList;
import io.realm.RealmObject;

public class CoachWeek extends RealmObject {
    public static final String ID = "id";
    public static final String COACH_WORKOUTS = "coachWorkouts";

    private String id;

    private RealmList<CoachWorkout> coachWorkouts;

    public CoachWeek() {
    }

    /**
     * Needs a write transaction; children go first, while the list is still readable.
     */
    public void cascadeDelete() {
        for (CoachWorkout coachWorkout : getCoachWorkouts()) {
            coachWorkout.cascadeDelete();
        }
        getCoachWorkouts().deleteAllFromRealm();
    }

    public String getId() {
        return id;
    }

    public RealmList<CoachWorkout> getCoachWorkouts() {
        return coachWorkouts;
    }
}
