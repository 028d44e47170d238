/*
 * Stores a schedule as an ordered list of CoachWeek objects, each holding CoachWorkout entries,
 * plus a start time and a cover photo. cascadeDelete walks weeks, then workouts, to remove the
 * tree. getCoachPositionData scans the same nesting backwards to place a position next to the
 * latest completed workout.
 */
package com.ralnevik.workoutapp.data.model;

import com.ralnevik.workoutapp.coach.d_2;

import io.realm.RealmList;
import io.realm.RealmObject;

public class CoachSchedule extends RealmObject {
    public static final String ID = "id";
    public static final String START_DATE = "startDate";
    public static final String COVER_PHOTO = "coverPhoto";
    public static final String COACH_WEEKS = "coachWeeks";

    private String id;

    private long startDate;

    private String coverPhoto;

    private RealmList<CoachWeek> coachWeeks;

    public CoachSchedule() {
    }

    /**
     * Workouts inside each week are removed before deleteAllFromRealm deletes the week rows, since
     * a deleted week's list cannot be iterated.
     */
    public void cascadeDelete() {
        for (CoachWeek coachWeek : getCoachWeeks()) {
            coachWeek.cascadeDelete();
        }
        getCoachWeeks().deleteAllFromRealm();
    }

    public long getStartDate() {
        return startDate;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public String getCoverPhoto() {
        return coverPhoto;
    }

    public void setCoverPhoto(String coverPhoto) {
        this.coverPhoto = coverPhoto;
    }

    public RealmList<CoachWeek> getCoachWeeks() {
        return coachWeeks;
    }

    // Position of the workout following the last completed one, or (0, 0) if none is complete
    public d_2 getCoachPositionData() {
        // Scanning from the end makes the first complete session found the latest by position, not
        // by time, and slots without a session are skipped. Example with two weeks of three
        // workouts: last complete at (0, 2) yields (1, 0), at (1, 1) yields (1, 2), and at the
        // final slot (1, 2) yields (1, 2) itself.
        for (int j = getCoachWeeks().size()-1; j >= 0; j--) {
            CoachWeek cw = getCoachWeeks().get(j);

            for (int k = cw.getCoachWorkouts().size()-1; k >= 0; k--) {
                CoachWorkout cwo = cw.getCoachWorkouts().get(k);

                if (cwo.getWorkoutSession() != null && cwo.getWorkoutSession().isComplete()) {
                    if (k != cw.getCoachWorkouts().size() - 1) {
                        return new d_2(j, k + 1);
                    } else if (j != getCoachWeeks().size() - 1) {
                        return new d_2(j + 1, 0);
                    } else {
                        return new d_2(j, k);
                    }
                }
            }
        }
        return new d_2(0, 0);
    }
}
