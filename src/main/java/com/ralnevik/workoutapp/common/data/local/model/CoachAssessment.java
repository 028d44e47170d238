/*
 * Stores coach assessment answers as a Realm object: experience level, goal, weekly frequency,
 * duration, per-muscle importance levels, a list of equipment and a link to a CoachSchedule. Each
 * enum answer is kept in a form Realm can store, either an Integer from getValue() or a String
 * from toString(). The matching getter turns it back into the enum through that enum's convert
 * method. Setters take enums and getters return enums, so callers never handle the stored form.
 * cascadeDelete removes the linked schedule tree but not the assessment itself or its equipment.
 */
package com.ralnevik.workoutapp.common.data.local.model;

import com.ralnevik.workoutapp.common.domain.model.ExperienceLevel;
import com.ralnevik.workoutapp.common.domain.model.MainGoal;
import com.ralnevik.workoutapp.common.domain.model.MuscleImportanceLevel;
import com.ralnevik.workoutapp.common.domain.model.WorkoutDuration;
import com.ralnevik.workoutapp.common.domain.model.WorkoutsPerWeek;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class CoachAssessment extends RealmObject {

    /**
     * Field-name constants for building Realm queries; each string must match the field it names,
     * so renaming a field means updating its constant.
     */
    public static final String ID = "id";
    public static final String EXPERIENCE_LEVEL = "experienceLevel";
    public static final String FITNESS_GOAL = "fitnessGoal";
    public static final String WORKOUTS_PER_WEEK = "workoutsPerWeek";
    public static final String WORKOUT_DURATION = "workoutDuration";
    public static final String EQUIPMENT = "equipment";
    public static final String CHEST_IMPORTANCE_LEVEL = "chestImportanceLevel";
    public static final String SHOULDERS_IMPORTANCE_LEVEL = "shouldersImportanceLevel";
    public static final String BACK_IMPORTANCE_LEVEL = "backImportanceLevel";
    public static final String TRICEPS_IMPORTANCE_LEVEL = "tricepsImportanceLevel";
    public static final String BICEPS_IMPORTANCE_LEVEL = "bicepsImportanceLevel";
    public static final String FOREARMS_IMPORTANCE_LEVEL = "forearmsImportanceLevel";
    public static final String ABS_IMPORTANCE_LEVEL = "absImportanceLevel";
    public static final String GLUTES_IMPORTANCE_LEVEL = "glutesImportanceLevel";
    public static final String LEGS_IMPORTANCE_LEVEL = "legsImportanceLevel";
    public static final String CALVES_IMPORTANCE_LEVEL = "calvesImportanceLevel";
    public static final String COACH_SCHEDULE = "coachSchedule";
    /**
     * Dotted link path resolving to startDate of the linked CoachSchedule, giving
     * "coachSchedule.startDate". Queries can use it to filter or sort assessments by schedule
     * start.
     */
    public static final String COACH_SCHEDULE_START_DATE = COACH_SCHEDULE + "." + CoachSchedule.START_DATE;

    @PrimaryKey
    private String id;
    /**
     * Enum answers are stored as boxed Integer so a field can hold null; each getter passes the
     * stored value to its enum's convert.
     */
    private Integer experienceLevel;
    /**
     * Holds MainGoal.toString() output; getFitnessGoal parses it back with MainGoal.convert, so
     * the two must stay inverse.
     */
    private String fitnessGoal;
    private Integer workoutsPerWeek;
    private Integer workoutDuration;
    /**
     * Links to Equipment records; cascadeDelete does not touch them.
     */
    private RealmList<Equipment> equipment;
    private Integer chestImportanceLevel;
    private Integer shouldersImportanceLevel;
    private Integer backImportanceLevel;
    private Integer tricepsImportanceLevel;
    private Integer bicepsImportanceLevel;
    private Integer forearmsImportanceLevel;
    private Integer absImportanceLevel;
    private Integer glutesImportanceLevel;
    private Integer legsImportanceLevel;
    private Integer calvesImportanceLevel;
    /**
     * Linked schedule; cascadeDelete removes it together with its weeks and workouts.
     */
    private CoachSchedule coachSchedule;

    /**
     * Deletes the schedule's descendants first and the schedule last, because after
     * deleteFromRealm the schedule can no longer be read to reach its weeks. Does nothing when no
     * schedule is linked. Realm only allows these deletes inside a write transaction.
     */
    public void cascadeDelete() {
        if (getCoachSchedule() != null) {
            getCoachSchedule().cascadeDelete();
            getCoachSchedule().deleteFromRealm();
        }
    }

    /**
     * Each importance getter converts the stored Integer through MuscleImportanceLevel.convert;
     * what null or an unknown number yields depends on that method.
     */
    public MuscleImportanceLevel getAbsImportanceLevel() {
        return MuscleImportanceLevel.convert(absImportanceLevel);
    }

    public MuscleImportanceLevel getBackImportanceLevel() {
        return MuscleImportanceLevel.convert(backImportanceLevel);
    }

    public MuscleImportanceLevel getBicepsImportanceLevel() {
        return MuscleImportanceLevel.convert(bicepsImportanceLevel);
    }

    public MuscleImportanceLevel getCalvesImportanceLevel() {
        return MuscleImportanceLevel.convert(calvesImportanceLevel);
    }

    public MuscleImportanceLevel getChestImportanceLevel() {
        return MuscleImportanceLevel.convert(chestImportanceLevel);
    }

    public CoachSchedule getCoachSchedule() {
        return coachSchedule;
    }

    public RealmList<Equipment> getEquipment() {
        return equipment;
    }

    public ExperienceLevel getExperienceLevel() {
        return ExperienceLevel.convert(experienceLevel);
    }

    public MainGoal getFitnessGoal() {
        return MainGoal.convert(fitnessGoal);
    }

    public MuscleImportanceLevel getForearmsImportanceLevel() {
        return MuscleImportanceLevel.convert(forearmsImportanceLevel);
    }

    public MuscleImportanceLevel getGlutesImportanceLevel() {
        return MuscleImportanceLevel.convert(glutesImportanceLevel);
    }

    public String getId() {
        return id;
    }

    public MuscleImportanceLevel getLegsImportanceLevel() {
        return MuscleImportanceLevel.convert(legsImportanceLevel);
    }

    public MuscleImportanceLevel getShouldersImportanceLevel() {
        return MuscleImportanceLevel.convert(shouldersImportanceLevel);
    }

    public MuscleImportanceLevel getTricepsImportanceLevel() {
        return MuscleImportanceLevel.convert(tricepsImportanceLevel);
    }

    public WorkoutDuration getWorkoutDuration() {
        return WorkoutDuration.convert(workoutDuration);
    }

    public WorkoutsPerWeek getWorkoutsPerWeek() {
        return WorkoutsPerWeek.convert(workoutsPerWeek);
    }

    /**
     * Importance setters store getValue(), so a null argument throws NullPointerException instead
     * of clearing the field.
     */
    public void setAbsImportanceLevel(MuscleImportanceLevel absImportanceLevel) {
        this.absImportanceLevel = absImportanceLevel.getValue();
    }

    public void setBackImportanceLevel(MuscleImportanceLevel backImportanceLevel) {
        this.backImportanceLevel = backImportanceLevel.getValue();
    }

    public void setBicepsImportanceLevel(MuscleImportanceLevel bicepsImportanceLevel) {
        this.bicepsImportanceLevel = bicepsImportanceLevel.getValue();
    }

    public void setCalvesImportanceLevel(MuscleImportanceLevel calvesImportanceLevel) {
        this.calvesImportanceLevel = calvesImportanceLevel.getValue();
    }

    public void setChestImportanceLevel(MuscleImportanceLevel chestImportanceLevel) {
        this.chestImportanceLevel = chestImportanceLevel.getValue();
    }

    /**
     * Replaces only the link; a previously linked schedule stays in the Realm unless it is deleted
     * separately.
     */
    public void setCoachSchedule(CoachSchedule coachSchedule) {
        this.coachSchedule = coachSchedule;
    }

    public void setEquipment(RealmList<Equipment> equipment) {
        this.equipment = equipment;
    }

    /**
     * Stores the enum's number; like the other enum setters here, a null argument throws
     * NullPointerException.
     */
    public void setExperienceLevel(ExperienceLevel experienceLevel) {
        this.experienceLevel = experienceLevel.getValue();
    }

    /**
     * Stored through toString rather than getValue; a null goal throws NullPointerException.
     */
    public void setFitnessGoal(MainGoal fitnessGoal) {
        this.fitnessGoal = fitnessGoal.toString();
    }

    public void setForearmsImportanceLevel(MuscleImportanceLevel forearmsImportanceLevel) {
        this.forearmsImportanceLevel = forearmsImportanceLevel.getValue();
    }

    public void setGlutesImportanceLevel(MuscleImportanceLevel glutesImportanceLevel) {
        this.glutesImportanceLevel = glutesImportanceLevel.getValue();
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLegsImportanceLevel(MuscleImportanceLevel legsImportanceLevel) {
        this.legsImportanceLevel = legsImportanceLevel.getValue();
    }

    public void setShouldersImportanceLevel(MuscleImportanceLevel shouldersImportanceLevel) {
        this.shouldersImportanceLevel = shouldersImportanceLevel.getValue();
    }

    public void setTricepsImportanceLevel(MuscleImportanceLevel tricepsImportanceLevel) {
        this.tricepsImportanceLevel = tricepsImportanceLevel.getValue();
    }

    /**
     * Duration and weekly-frequency setters also store getValue() and throw on null.
     */
    public void setWorkoutDuration(WorkoutDuration workoutDuration) {
        this.workoutDuration = workoutDuration.getValue();
    }

    public void setWorkoutsPerWeek(WorkoutsPerWeek workoutsPerWeek) {
        this.workoutsPerWeek = workoutsPerWeek.getValue();
    }
}
