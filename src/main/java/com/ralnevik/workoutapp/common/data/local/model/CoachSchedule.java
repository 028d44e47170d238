/*
 * Persists a coaching schedule as a Realm object that owns an ordered list of CoachWeek records,
 * each holding CoachWorkout entries. cascadeDelete walks this tree downward, and
 * getCoachPositionData scans it backwards for the latest completed session.
 */
package com.ralnevik.workoutapp.common.data.local.model;

import com.ralnevik.workoutapp.common.domain.model.CoachPositionData;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class CoachSchedule extends RealmObject {

    public static final String ID = "id";
    public static final String START_DATE = "startDate";
    public static final String COVER_PHOTO = "coverPhoto";
    public static final String COACH_WEEKS = "coachWeeks";

    @PrimaryKey
    private String id;
    private long startDate;
    private String coverPhoto;
    private RealmList<CoachWeek> coachWeeks;

    /**
     * Each week deletes its workouts' content before the weeks are removed in one call; reversing
     * the order would leave their descendants behind.
     */
    public void cascadeDelete() {
        for (CoachWeek week : getCoachWeeks()) {
            week.cascadeDelete();
        }
        getCoachWeeks().deleteAllFromRealm();
    }

    // Position of the workout following the last completed one, or (0, 0) if none is completed.
    public CoachPositionData getCoachPositionData() {
        CoachPositionData coachPositionData = null;

        // Scans from the end, so the first completed session found is the latest in schedule
        // order.
        for (int i = getCoachWeeks().size() - 1; i >= 0; --i) {
            CoachWeek week = getCoachWeeks().get(i);
            for (int j = week.getCoachWorkouts().size() - 1; j >= 0; --j) {
                CoachWorkout workout = week.getCoachWorkouts().get(j);
                if (workout.getWorkoutSession() != null && workout.getWorkoutSession().isComplete()) {
                    // Not the week's last workout: advance within the week, e.g. a completed (1,
                    // 2) in a week of four gives (1, 3).
                    if (j != week.getCoachWorkouts().size() - 1) {
                        coachPositionData = new CoachPositionData(i, ++j);
                    } else if (i != getCoachWeeks().size() - 1) {
                        coachPositionData = new CoachPositionData(++i, 0);
                    } else {
                        coachPositionData = new CoachPositionData(i, j);
                    }
                    break;
                }
            }
            if (coachPositionData != null) {
                break;
            }
        }

        // No completed session, including an empty schedule, yields (0, 0).
        if (coachPositionData == null) {
            coachPositionData = new CoachPositionData(0, 0);
        }

        return coachPositionData;
    }

    public RealmList<CoachWeek> getCoachWeeks() {
        return coachWeeks;
    }

    public String getCoverPhoto() {
        return coverPhoto;
    }

    public String getId() {
        return id;
    }

    public long getStartDate() {
        return startDate;
    }

    public void setCoachWeeks(RealmList<CoachWeek> coachWeeks) {
        this.coachWeeks = coachWeeks;
    }

    public void setCoverPhoto(String coverPhoto) {
        this.coverPhoto = coverPhoto;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }
}
