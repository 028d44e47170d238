/*
 * Persists one coaching assessment as a Realm object: a goal, workout length, weekly frequency,
 * experience level, a list of Equipment, ten per-muscle importance levels, and a link to a
 * CoachSchedule. Each typed answer is kept as a plain String or Integer column and converted at
 * the accessor boundary. Callers read and write domain types while Realm stores plain values.
 * cascadeDelete removes the schedule subtree through CoachSchedule, CoachWeek and CoachWorkout,
 * but deletes neither the assessment row nor its Equipment entries.
 */
package com.ralnevik.workoutapp.data.model;

import com.ralnevik.workoutapp.common.domain.model.ExperienceLevel;
import com.ralnevik.workoutapp.common.domain.model.MainGoal;
import com.ralnevik.workoutapp.common.domain.model.MuscleImportanceLevel;
import com.ralnevik.workoutapp.common.domain.model.WorkoutDuration;
import com.ralnevik.workoutapp.common.domain.model.WorkoutsPerWeek;

import io.realm.RealmList;
import io.realm.RealmObject;

public class CoachAssessment extends RealmObject {
    /**
     * Each constant must stay equal to the name of the field it labels, because Realm identifies
     * fields by these exact names.
     */
    public static final String ID = "id";
    public static final String FITNESS_GOAL = "fitnessGoal";
    public static final String WORKOUT_DURATION = "workoutDuration";
    public static final String WORKOUTS_PER_WEEK = "workoutsPerWeek";
    public static final String EXPERIENCE_LEVEL = "experienceLevel";
    public static final String EQUIPMENT = "equipment";
    public static final String CHEST_IMPORTANCE_LEVEL = "chestImportanceLevel";
    public static final String BACK_IMPORTANCE_LEVEL = "backImportanceLevel";
    public static final String SHOULDERS_IMPORTANCE_LEVEL = "shouldersImportanceLevel";
    public static final String BICEPS_IMPORTANCE_LEVEL = "bicepsImportanceLevel";
    public static final String TRICEPS_IMPORTANCE_LEVEL = "tricepsImportanceLevel";
    public static final String FOREARMS_IMPORTANCE_LEVEL = "forearmsImportanceLevel";
    public static final String ABS_IMPORTANCE_LEVEL = "absImportanceLevel";
    public static final String GLUTES_IMPORTANCE_LEVEL = "glutesImportanceLevel";
    public static final String LEGS_IMPORTANCE_LEVEL = "legsImportanceLevel";
    public static final String CALVES_IMPORTANCE_LEVEL = "calvesImportanceLevel";
    public static final String COACH_SCHEDULE = "coachSchedule";
    /**
     * A dotted path that follows the coachSchedule link and names that schedule's startDate field,
     * so it depends on both field names staying unchanged.
     */
    public static final String COACH_SCHEDULE_START_DATE = "coachSchedule.startDate";

    private String id;

    /**
     * Holds the MainGoal's toString text rather than the object; getFitnessGoal rebuilds it
     * through MainGoal.convert.
     */
    private String fitnessGoal;
    /**
     * These three hold the domain type's getValue number, and each getter maps the number back
     * with the matching convert.
     */
    private Integer workoutDuration;
    private Integer workoutsPerWeek;
    private Integer experienceLevel;

    /**
     * cascadeDelete leaves these linked objects in place.
     */
    private RealmList<Equipment> equipment;

    /**
     * Ten importance levels, each stored as a MuscleImportanceLevel getValue integer and read back
     * through MuscleImportanceLevel.convert.
     */
    private Integer chestImportanceLevel;
    private Integer backImportanceLevel;
    private Integer shouldersImportanceLevel;
    private Integer bicepsImportanceLevel;
    private Integer tricepsImportanceLevel;
    private Integer forearmsImportanceLevel;
    private Integer absImportanceLevel;
    private Integer glutesImportanceLevel;
    private Integer legsImportanceLevel;
    private Integer calvesImportanceLevel;

    /**
     * The only link that cascadeDelete follows and removes.
     */
    private CoachSchedule coachSchedule;

    public CoachAssessment() {
    }

    /**
     * Must run inside a Realm write transaction. The schedule's weeks and workouts are cleared
     * first, because once deleteFromRealm runs the schedule is invalid and its coachWeeks list can
     * no longer be read. A null schedule makes this a no-op.
     */
    public void cascadeDelete() {
        if (getCoachSchedule() != null) {
            getCoachSchedule().cascadeDelete();
            getCoachSchedule().deleteFromRealm();
        }
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public MainGoal getFitnessGoal() {
        return MainGoal.convert(fitnessGoal);
    }

    public void setFitnessGoal(MainGoal fitnessGoal) {
        // Calls toString on the argument, so a null goal throws NullPointerException; unlike
        // Equipment.setCategory there is no null branch. The same holds for every setter below
        // that calls getValue.
        this.fitnessGoal = fitnessGoal.toString();
    }

    public WorkoutDuration getWorkoutDuration() {
        return WorkoutDuration.convert(workoutDuration);
    }

    public void setWorkoutDuration(WorkoutDuration workoutDuration) {
        this.workoutDuration = workoutDuration.getValue();
    }

    public WorkoutsPerWeek getWorkoutsPerWeek() {
        return WorkoutsPerWeek.convert(workoutsPerWeek);
    }

    public void setWorkoutsPerWeek(WorkoutsPerWeek workoutsPerWeek) {
        this.workoutsPerWeek = workoutsPerWeek.getValue();
    }

    public ExperienceLevel getExperienceLevel() {
        return ExperienceLevel.convert(experienceLevel);
    }

    public void setExperienceLevel(ExperienceLevel experienceLevel) {
        this.experienceLevel = experienceLevel.getValue();
    }

    /**
     * For a managed object this is Realm's live list, so adding or removing entries changes the
     * stored links and needs a write transaction.
     */
    public RealmList<Equipment> getEquipment() {
        return equipment;
    }

    public void setEquipment(RealmList<Equipment> equipment) {
        this.equipment = equipment;
    }

    /**
     * Round trip example: setChestImportanceLevel(level) stores level.getValue(), and this getter
     * passes that integer to MuscleImportanceLevel.convert. The other nine muscle accessors work
     * the same way.
     */
    public MuscleImportanceLevel getChestImportanceLevel() {
        return MuscleImportanceLevel.convert(chestImportanceLevel);
    }

    public void setChestImportanceLevel(MuscleImportanceLevel chestImportanceLevel) {
        this.chestImportanceLevel = chestImportanceLevel.getValue();
    }

    public MuscleImportanceLevel getBackImportanceLevel() {
        return MuscleImportanceLevel.convert(backImportanceLevel);
    }

    public void setBackImportanceLevel(MuscleImportanceLevel backImportanceLevel) {
        this.backImportanceLevel = backImportanceLevel.getValue();
    }

    public MuscleImportanceLevel getShouldersImportanceLevel() {
        return MuscleImportanceLevel.convert(shouldersImportanceLevel);
    }

    public void setShouldersImportanceLevel(MuscleImportanceLevel shouldersImportanceLevel) {
        this.shouldersImportanceLevel = shouldersImportanceLevel.getValue();
    }

    public MuscleImportanceLevel getBicepsImportanceLevel() {
        return MuscleImportanceLevel.convert(bicepsImportanceLevel);
    }

    public void setBicepsImportanceLevel(MuscleImportanceLevel bicepsImportanceLevel) {
        this.bicepsImportanceLevel = bicepsImportanceLevel.getValue();
    }

    public MuscleImportanceLevel getTricepsImportanceLevel() {
        return MuscleImportanceLevel.convert(tricepsImportanceLevel);
    }

    public void setTricepsImportanceLevel(MuscleImportanceLevel tricepsImportanceLevel) {
        this.tricepsImportanceLevel = tricepsImportanceLevel.getValue();
    }

    public MuscleImportanceLevel getForearmsImportanceLevel() {
        return MuscleImportanceLevel.convert(forearmsImportanceLevel);
    }

    public void setForearmsImportanceLevel(MuscleImportanceLevel forearmsImportanceLevel) {
        this.forearmsImportanceLevel = forearmsImportanceLevel.getValue();
    }

    public MuscleImportanceLevel getAbsImportanceLevel() {
        return MuscleImportanceLevel.convert(absImportanceLevel);
    }

    public void setAbsImportanceLevel(MuscleImportanceLevel absImportanceLevel) {
        this.absImportanceLevel = absImportanceLevel.getValue();
    }

    public MuscleImportanceLevel getGlutesImportanceLevel() {
        return MuscleImportanceLevel.convert(glutesImportanceLevel);
    }

    public void setGlutesImportanceLevel(MuscleImportanceLevel glutesImportanceLevel) {
        this.glutesImportanceLevel = glutesImportanceLevel.getValue();
    }

    public MuscleImportanceLevel getLegsImportanceLevel() {
        return MuscleImportanceLevel.convert(legsImportanceLevel);
    }

    public void setLegsImportanceLevel(MuscleImportanceLevel legsImportanceLevel) {
        this.legsImportanceLevel = legsImportanceLevel.getValue();
    }

    public MuscleImportanceLevel getCalvesImportanceLevel() {
        return MuscleImportanceLevel.convert(calvesImportanceLevel);
    }

    public void setCalvesImportanceLevel(MuscleImportanceLevel calvesImportanceLevel) {
        this.calvesImportanceLevel = calvesImportanceLevel.getValue();
    }

    public CoachSchedule getCoachSchedule() {
        return coachSchedule;
    }

    public void setCoachSchedule(CoachSchedule coachSchedule) {
        this.coachSchedule = coachSchedule;
    }
}
