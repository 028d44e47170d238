/*
 * Stores settings: default rest time, gender, weekly goal, year of birth, whether coach tips are
 * shown, a current coach assessment, and lists of current schedules, coach assessments, recent
 * exercises and statistics exercises. Public methods translate between stored and caller-facing
 * forms and otherwise delegate to the realmGet$/realmSet$ accessors, which alone touch the fields.
 * Two conversions happen here: a missing rest time reads as a fallback of 60, and gender is kept
 * as a string and turned into a Gender value on read. The list fields have no public setters in
 * this class, so they are reached only through their getters.
 */
package com.ralnevik.workoutapp.data.model;

import io.realm.ModelBase;
import io.realm.ObjectList;
import io.realm.UserPreferencesProxy;
import io.realm.internal.ManagedMarker;

public class UserPreferences extends ModelBase implements UserPreferencesProxy {

    public static final String CURRENT_COACH_ASSESSMENT = "currentCoachAssessment";
    public static final String CURRENT_COACH_ASSESSMENTS = "currentCoachAssessments";
    public static final String CURRENT_SCHEDULE = "currentSchedule";
    public static final String CURRENT_SCHEDULES = "currentSchedules";
    public static final String DEFAULT_REST_TIME = "defaultRestTime";
    public static final String GENDER = "gender";
    public static final String ID = "id";
    public static final String RECENT_EXERCISES = "recentExercises";
    public static final String SHOW_COACH_TIPS = "showCoachTips";
    public static final String WEEKLY_GOAL = "weeklyGoal";
    public static final String YEAR_OF_BIRTH = "yearOfBirth";
    /**
     * Fallback returned by getDefaultRestTime when no rest time is stored; it is static and not
     * final, so a change made at run time affects every instance.
     */
    private static int DEFAULT_REST_TIME_VALUE = 60;

    private String id;

    private CoachAssessment currentCoachAssessment;
    private ObjectList<CoachAssessment> currentCoachAssessments;
    private ObjectList<Schedule> currentSchedules;
    /**
     * Boxed so that null can mean no rest time was chosen; getDefaultRestTime substitutes the
     * fallback.
     */
    private Integer defaultRestTime;
    /**
     * Holds the string form produced by Gender.getValue, not a Gender value.
     */
    private String gender;
    private ObjectList<Exercise> recentExercises;
    private ObjectList<StatisticsExercise> statisticsExercises;
    private boolean showCoachTips;
    private Integer weeklyGoal;
    private Integer yearOfBirth;

    public UserPreferences() {
        super();
        // Managed proxies need their object context injected on creation
        if (this instanceof ManagedMarker) {
            ((ManagedMarker) this).a();
        }
        // Coach tips start enabled for every new instance; the call comes after the ManagedMarker
        // step and goes through realmSet$showCoachTips, so it reaches whichever accessor the
        // runtime class provides.
        setShowCoachTips(true);
    }

    public CoachAssessment getCurrentCoachAssessment() {
        return realmGet$currentCoachAssessment();
    }

    public ObjectList<CoachAssessment> getCurrentCoachAssessments() {
        return realmGet$currentCoachAssessments();
    }

    public ObjectList<Schedule> getCurrentSchedules() {
        return realmGet$currentSchedules();
    }

    public Integer getDefaultRestTime() {
        // A stored null yields DEFAULT_REST_TIME_VALUE, so callers never get null here: stored
        // null gives 60, stored 90 gives 90.
        if (realmGet$defaultRestTime() == null) {
            return DEFAULT_REST_TIME_VALUE;
        }
        return realmGet$defaultRestTime();
    }

    public Gender getGender() {
        // Converts the stored string back through Gender.Companion.convert; what a null or unknown
        // string maps to is decided there.
        return Gender.Companion.convert(realmGet$gender());
    }

    public ObjectList<Exercise> getRecentExercises() {
        return realmGet$recentExercises();
    }

    public ObjectList<StatisticsExercise> getStatisticsExercises() {
        return realmGet$statisticsExercises();
    }

    public Integer getWeeklyGoal() {
        return realmGet$weeklyGoal();
    }

    public Integer getYearOfBirth() {
        return realmGet$yearOfBirth();
    }

    public boolean isCurrentSchedule(Schedule schedule) {
        // Membership test using the list's contains; currentSchedules must be non-null, since a
        // null list makes this call throw NullPointerException.
        return realmGet$currentSchedules().contains(schedule);
    }

    public void setCurrentCoachAssessment(CoachAssessment currentCoachAssessment) {
        realmSet$currentCoachAssessment(currentCoachAssessment);
    }

    public void setDefaultRestTime(Integer defaultRestTime) {
        realmSet$defaultRestTime(defaultRestTime);
    }

    public void setGender(Gender gender) {
        // A null gender clears the stored string instead of calling getValue on null; otherwise
        // the enum's string value is stored, matching what getGender reads back.
        if (gender != null) {
            realmSet$gender(gender.getValue());
        } else {
            realmSet$gender(null);
        }
    }

    public void setShowCoachTips(boolean showCoachTips) {
        realmSet$showCoachTips(showCoachTips);
    }

    public void setWeeklyGoal(Integer weeklyGoal) {
        realmSet$weeklyGoal(weeklyGoal);
    }

    public void setYearOfBirth(Integer yearOfBirth) {
        realmSet$yearOfBirth(yearOfBirth);
    }

    /**
     * Named without a get or is prefix; it returns the flag that the constructor sets to true.
     */
    public boolean showCoachTips() {
        return realmGet$showCoachTips();
    }

    @Override
    public CoachAssessment realmGet$currentCoachAssessment() {
        return currentCoachAssessment;
    }

    @Override
    public ObjectList<CoachAssessment> realmGet$currentCoachAssessments() {
        return currentCoachAssessments;
    }

    @Override
    public ObjectList<Schedule> realmGet$currentSchedules() {
        return currentSchedules;
    }

    @Override
    public Integer realmGet$defaultRestTime() {
        return defaultRestTime;
    }

    @Override
    public String realmGet$gender() {
        return gender;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public ObjectList<Exercise> realmGet$recentExercises() {
        return recentExercises;
    }

    @Override
    public boolean realmGet$showCoachTips() {
        return showCoachTips;
    }

    @Override
    public ObjectList<StatisticsExercise> realmGet$statisticsExercises() {
        return statisticsExercises;
    }

    @Override
    public Integer realmGet$weeklyGoal() {
        return weeklyGoal;
    }

    @Override
    public Integer realmGet$yearOfBirth() {
        return yearOfBirth;
    }

    @Override
    public void realmSet$currentCoachAssessment(CoachAssessment currentCoachAssessment) {
        this.currentCoachAssessment = currentCoachAssessment;
    }

    @Override
    public void realmSet$currentCoachAssessments(ObjectList<CoachAssessment> currentCoachAssessments) {
        this.currentCoachAssessments = currentCoachAssessments;
    }

    @Override
    public void realmSet$currentSchedules(ObjectList<Schedule> currentSchedules) {
        this.currentSchedules = currentSchedules;
    }

    @Override
    public void realmSet$defaultRestTime(Integer defaultRestTime) {
        this.defaultRestTime = defaultRestTime;
    }

    @Override
    public void realmSet$gender(String gender) {
        this.gender = gender;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$recentExercises(ObjectList<Exercise> recentExercises) {
        this.recentExercises = recentExercises;
    }

    @Override
    public void realmSet$showCoachTips(boolean showCoachTips) {
        this.showCoachTips = showCoachTips;
    }

    @Override
    public void realmSet$statisticsExercises(ObjectList<StatisticsExercise> statisticsExercises) {
        this.statisticsExercises = statisticsExercises;
    }

    @Override
    public void realmSet$weeklyGoal(Integer weeklyGoal) {
        this.weeklyGoal = weeklyGoal;
    }

    @Override
    public void realmSet$yearOfBirth(Integer yearOfBirth) {
        this.yearOfBirth = yearOfBirth;
    }
}
