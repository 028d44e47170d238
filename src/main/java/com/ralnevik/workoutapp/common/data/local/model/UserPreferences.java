/*
 * Keeps one user's settings as a Realm object: recent exercises, current schedules, statistics
 * entries, coach assessments, rest time, birth year, weekly goal, gender and units. Enum-like
 * settings are stored as strings and converted on read. Rest time, weight unit and distance unit
 * fall back to defaults when nothing usable is stored. Gender, birth year and weekly goal come
 * back as stored, possibly null. The gender and unit setters accept null to clear the stored
 * value.
 */
package com.ralnevik.workoutapp.common.data.local.model;

import com.ralnevik.workoutapp.common.domain.model.Gender;
import com.ralnevik.workoutapp.common.domain.model.MeasurementUnit;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class UserPreferences extends RealmObject {
    public static final String ID = "id";
    public static final String RECENT_EXERCISES = "recentExercises";
    public static final String DEFAULT_REST_TIME = "defaultRestTime";
    public static final String YEAR_OF_BIRTH = "yearOfBirth";
    public static final String GENDER = "gender";
    public static final String WEIGHT_UNIT = "weightUnit";
    public static final String DISTANCE_UNIT = "distanceUnit";
    public static final String CURRENT_SCHEDULE = "currentSchedule";
    public static final String CURRENT_SCHEDULES = "currentSchedules";
    public static final String CURRENT_COACH_ASSESSMENT = "currentCoachAssessment";
    public static final String CURRENT_COACH_ASSESSMENTS = "currentCoachAssessments";
    public static final String SHOW_COACH_TIPS = "showCoachTips";
    public static final String WEEKLY_GOAL = "weeklyGoal";

    @PrimaryKey
    private String id;
    private RealmList<Exercise> recentExercises;
    private RealmList<Schedule> currentSchedules;
    private RealmList<StatisticsExercise> statisticsExercises;
    private CoachAssessment currentCoachAssessment;
    private boolean showCoachTips;
    private RealmList<CoachAssessment> currentCoachAssessments;
    /**
     * Boxed Integers let a never-set value stay null, which getDefaultRestTime turns into
     * DEFAULT_REST_TIME_VALUE.
     */
    private Integer defaultRestTime;
    private Integer yearOfBirth;
    private Integer weeklyGoal;
    private String gender;
    private String weightUnit;
    private String distanceUnit;

    /**
     * Fallback returned by getDefaultRestTime; it is never written back into the stored field.
     */
    private static int DEFAULT_REST_TIME_VALUE = 60;

    /**
     * A newly created object shows coach tips until setShowCoachTips(false) is called.
     */
    public UserPreferences() {
        showCoachTips = true;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public RealmList<Exercise> getRecentExercises() {
        return recentExercises;
    }

    public RealmList<Schedule> getCurrentSchedules() {
        return currentSchedules;
    }

    public boolean isCurrentSchedule(Schedule schedule) {
        return this.currentSchedules.contains(schedule);
    }

    public RealmList<StatisticsExercise> getStatisticsExercises() {
        return statisticsExercises;
    }

    public CoachAssessment getCurrentCoachAssessment() {
        return currentCoachAssessment;
    }

    public RealmList<CoachAssessment> getCurrentCoachAssessments() {
        return currentCoachAssessments;
    }

    public boolean showCoachTips() {
        return showCoachTips;
    }

    /**
     * A null stored value gives 60, so callers never see null here. Calling
     * setDefaultRestTime(null) therefore restores the default on the next read.
     */
    public Integer getDefaultRestTime() {
        if(this.defaultRestTime == null) {
            return DEFAULT_REST_TIME_VALUE;
        } else {
            return defaultRestTime;
        }
    }

    public Integer getYearOfBirth() {
        return yearOfBirth;
    }

    public void setYearOfBirth(Integer yearOfBirth) {
        this.yearOfBirth = yearOfBirth;
    }

    public Gender getGender() {
        // setGender stores getValue(), which is read back through Gender.Companion.convert.
        // Whatever convert returns, null included, is passed straight to the caller.
        return Gender.Companion.convert(this.gender);
    }

    public void setGender(Gender gender) {
        if (gender != null) {
            this.gender = gender.getValue();
        } else {
            this.gender = null;
        }
    }

    public MeasurementUnit getWeightUnit() {
        // When convert yields null for the stored string, the weight unit falls back to
        // MeasurementUnit.DEFAULT_WEIGHT_UNIT.
        MeasurementUnit weightUnit = MeasurementUnit.convert(this.weightUnit);
        if (weightUnit == null) {
            return MeasurementUnit.DEFAULT_WEIGHT_UNIT;
        } else {
            return weightUnit;
        }
    }

    public void setWeightUnit(MeasurementUnit weightUnit) {
        if (weightUnit != null) {
            // Written with toString() rather than getValue(), so MeasurementUnit.convert has to
            // accept the toString() form for the choice to read back.
            this.weightUnit = weightUnit.toString();
        } else {
            this.weightUnit = null;
        }
    }

    public MeasurementUnit getDistanceUnit() {
        // Same fallback as the weight unit, using DEFAULT_DISTANCE_UNIT.
        MeasurementUnit distanceUnit = MeasurementUnit.convert(this.distanceUnit);
        if (distanceUnit == null) {
            return MeasurementUnit.DEFAULT_DISTANCE_UNIT;
        } else {
            return distanceUnit;
        }
    }

    public void setDistanceUnit(MeasurementUnit distanceUnit) {
        if (distanceUnit != null) {
            this.distanceUnit = distanceUnit.toString();
        } else {
            this.distanceUnit = null;
        }
    }

    public void setDefaultRestTime(Integer defaultRestTime) {
        this.defaultRestTime = defaultRestTime;
    }

    public Integer getWeeklyGoal() {
        return weeklyGoal;
    }

    public void setWeeklyGoal(Integer weeklyGoal) {
        this.weeklyGoal = weeklyGoal;
    }

    public void setShowCoachTips(boolean showCoachTips) {
        this.showCoachTips = showCoachTips;
    }

    public void setCurrentCoachAssessment(CoachAssessment currentCoachAssessment) {
        this.currentCoachAssessment = currentCoachAssessment;
    }
}
