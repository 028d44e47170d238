/*
 * Realm record for one schedule week, owning an ordered list of CoachWorkout entries.
 */
package com.ralnevik.workoutapp.common.data.local.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class CoachWeek extends RealmObject {

    public static final String ID = "id";
    public static final String COACH_WORKOUTS = "coachWorkouts";

    @PrimaryKey
    private String id;
    private RealmList<CoachWorkout> coachWorkouts;

    /**
     * Lets each entry delete its Workout first, then removes the entries themselves; their
     * WorkoutSession links are not deleted.
     */
    public void cascadeDelete() {
        for (CoachWorkout workout : getCoachWorkouts()) {
            workout.cascadeDelete();
        }
        getCoachWorkouts().deleteAllFromRealm();
    }

    public RealmList<CoachWorkout> getCoachWorkouts() {
        return coachWorkouts;
    }

    public String getId() {
        return id;
    }

    public void setCoachWorkouts(RealmList<CoachWorkout> coachWorkouts) {
        this.coachWorkouts = coachWorkouts;
    }

    public void setId(String id) {
        this.id = id;
    }
}
