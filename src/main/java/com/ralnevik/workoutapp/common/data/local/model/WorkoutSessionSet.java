/*
 * Stores, in Realm, one logged set of a session exercise, keeping planned values such as rep
 * range, expected duration, target RPE and rest time next to actual results such as reps, weight,
 * duration, distance, RPE and completion. The owning exercise is reached through a Realm
 * back-link, and workoutExerciseSet points to the template set this set corresponds to. A null
 * template link marks the set as added during the session. getVolume turns weight and reps into
 * volume in a requested unit, reading the exercise category through the back-link.
 */
package com.ralnevik.workoutapp.common.data.local.model;

import com.ralnevik.workoutapp.common.domain.model.ExerciseCategory;
import com.ralnevik.workoutapp.common.domain.model.MeasurementUnit;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.annotations.LinkingObjects;
import io.realm.annotations.PrimaryKey;

import java.util.UUID;

import unnamed.UnitConverter;

public class WorkoutSessionSet extends RealmObject {

    /**
     * Field names for Realm queries against this class.
     */
    public static final String NOTES = "notes";

    public static final String RPE = "rpe";

    public static final String TARGET_RPE = "targetRpe";

    public static final String COMPLETED_DATE = "completedDate";

    public static final String EXPECTED_DURATION = "expectedDuration";

    public static final String ID = "id";
    public static final String REST_TIME = "restTime";

    public static final String REPS = "reps";

    public static final String WEIGHT = "weight";

    public static final String DURATION = "duration";

    public static final String DISTANCE = "distance";

    public static final String IS_COMPLETE = "isComplete";

    public static final String WARM_UP = "warmUp";

    public static final String DROP_SET = "dropSet";

    public static final String UNTIL_FAILURE = "untilFailure";

    /**
     * Link path through the back-link to the owning exercise's Exercise id, for filtering sets by
     * exercise.
     */
    public static final String EXERCISE_ID = "workoutSessionExercises.exercise.id";

    public static final String WORKOUT_EXERCISE_SET = "workoutExerciseSet";

    public static final String ONE_REP_MAX = "oneRepMax";

    public static final String BODYWEIGHT_MEASUREMENT_LOG = "bodyweightMeasurementLog";

    @PrimaryKey
    private String id;

    /**
     * Filled by Realm from WorkoutSessionExercise.workoutSessionSets; null on unmanaged objects.
     */
    @LinkingObjects("workoutSessionSets")
    private RealmResults<WorkoutSessionExercise> workoutSessionExercises;

    private Long completedDate;

    /**
     * Unit the weight is recorded in, kept as the enum's string and used by getVolume as the
     * source unit.
     */
    private String measurementUnit;

    /**
     * Bodyweight reading used by getVolume for assisted exercises, where weight holds the
     * assistance.
     */
    private MeasurementLog bodyweightMeasurementLog;

    private Float weight;

    private Float oneRepMax;

    private Long expectedDuration;

    private Long duration;

    private Float distance;

    private Integer reps;

    private Float rpe;

    private Float targetRpe;

    private Integer restTime;

    private int set;

    private boolean warmUp;

    private boolean isComplete;

    private boolean dropSet;

    private boolean untilFailure;

    private Integer minReps;

    private Integer maxReps;

    private String notes;

    /**
     * Template set this session set maps to; null means the set was added during the session.
     */
    private WorkoutExerciseSet workoutExerciseSet;

    public WorkoutSessionSet() {
        workoutSessionExercises = null;
    }

    /**
     * Copies only planned attributes, never the actual results, into a new template set with a
     * random UUID key, and the template's duration takes this set's expected duration. Linking the
     * new set back means the session diff methods see it as an existing set. Must run inside a
     * Realm write transaction.
     */
    public WorkoutExerciseSet createWorkoutExerciseSet(Realm realm) {
        WorkoutExerciseSet workoutExerciseSet = realm.createObject(WorkoutExerciseSet.class, UUID.randomUUID().toString());
        workoutExerciseSet.setWarmUp(this.isWarmUp());
        workoutExerciseSet.setDropSet(this.isDropSet());
        workoutExerciseSet.setUntilFailure(this.isUntilFailure());
        workoutExerciseSet.setMinReps(this.getMinReps());
        workoutExerciseSet.setMaxReps(this.getMaxReps());
        workoutExerciseSet.setDuration(this.getExpectedDuration());
        workoutExerciseSet.setRestTime(this.getRestTime());
        workoutExerciseSet.setSet(this.getSet());

        this.workoutExerciseSet = workoutExerciseSet;
        return workoutExerciseSet;
    }

    public MeasurementLog getBodyweightMeasurementLog() {
        return bodyweightMeasurementLog;
    }

    public Long getCompletedDate() {
        return completedDate;
    }

    public Float getDistance() {
        return distance;
    }

    public Long getDuration() {
        return duration;
    }

    public Long getExpectedDuration() {
        return expectedDuration;
    }

    public String getId() {
        return id;
    }

    public Integer getMaxReps() {
        return maxReps;
    }

    public MeasurementUnit getMeasurementUnit() {
        return MeasurementUnit.convert(measurementUnit);
    }

    public Integer getMinReps() {
        return minReps;
    }

    public String getNotes() {
        return notes;
    }

    public Float getOneRepMax() {
        return oneRepMax;
    }

    public Integer getReps() {
        return reps;
    }

    public Integer getRestTime() {
        return restTime;
    }

    public Float getRpe() {
        return rpe;
    }

    public int getSet() {
        return set;
    }

    public Float getTargetRpe() {
        return targetRpe;
    }

    /**
     * Returns 0 unless weight, reps and unit are all present. When they are, the set must be owned
     * by a session exercise with an Exercise, because the category is read through the back-link.
     * Weight is converted from the set's unit to the display unit before multiplying by reps.
     */
    public float getVolume(MeasurementUnit weightUnitToDisplay) {
        if (weight != null
                && reps != null
                && getMeasurementUnit() != null) {
            float weightToConvert = weight;
            if (getWorkoutSessionExercise().getExercise().getCategory() == ExerciseCategory.ASSISTED_BODYWEIGHT_AND_REPS) {
                // Assisted exercises count only the bodyweight not covered by the assistance
                weightToConvert = 0;
                // Bodyweight is first converted into the set's unit so it can be compared with the
                // assistance weight. Example: 80 kg bodyweight, 20 kg assistance and 10 reps give
                // 60 × 10 = 600 in kg.
                if (bodyweightMeasurementLog != null) {
                    float bodyWeight = UnitConverter.convert(bodyweightMeasurementLog.getValue(), bodyweightMeasurementLog.getMeasurementUnit(), getMeasurementUnit());
                    // With no log, or assistance at or above bodyweight, the effective load stays
                    // 0, so volume never goes negative.
                    if (bodyWeight > this.weight) {
                        weightToConvert = bodyWeight - this.weight;
                    }
                }
            }
            return UnitConverter.convert(weightToConvert, getMeasurementUnit(), weightUnitToDisplay) * reps;
        }
        return 0;
    }

    public Float getWeight() {
        return weight;
    }

    public WorkoutExerciseSet getWorkoutExerciseSet() {
        return workoutExerciseSet;
    }

    /**
     * Returns the first owner, or null when the set is unmanaged or no exercise lists it.
     */
    public WorkoutSessionExercise getWorkoutSessionExercise() {
        if (workoutSessionExercises != null && workoutSessionExercises.size() > 0) {
            return workoutSessionExercises.first();
        }
        return null;
    }

    public boolean isComplete() {
        return isComplete;
    }

    public boolean isDropSet() {
        return dropSet;
    }

    public boolean isUntilFailure() {
        return untilFailure;
    }

    public boolean isWarmUp() {
        return warmUp;
    }

    public void setBodyweightMeasurementLog(MeasurementLog bodyweightMeasurementLog) {
        this.bodyweightMeasurementLog = bodyweightMeasurementLog;
    }

    public void setCompletedDate(Long completedDate) {
        this.completedDate = completedDate;
    }

    public void setDistance(Float distance) {
        this.distance = distance;
    }

    public void setDropSet(boolean dropSet) {
        this.dropSet = dropSet;
    }

    public void setDuration(Long duration) {
        this.duration = duration;
    }

    public void setExpectedDuration(Long expectedDuration) {
        this.expectedDuration = expectedDuration;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsComplete(boolean isComplete) {
        this.isComplete = isComplete;
    }

    public void setMaxReps(Integer maxReps) {
        this.maxReps = maxReps;
    }

    /**
     * A null unit is stored as null, which makes getVolume return 0.
     */
    public void setMeasurementUnit(MeasurementUnit measurementUnit) {
        this.measurementUnit = measurementUnit != null ? measurementUnit.toString() : null;
    }

    public void setMinReps(Integer minReps) {
        this.minReps = minReps;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setOneRepMax(Float oneRepMax) {
        this.oneRepMax = oneRepMax;
    }

    public void setReps(Integer reps) {
        this.reps = reps;
    }

    public void setRestTime(Integer restTime) {
        this.restTime = restTime;
    }

    public void setRpe(Float rpe) {
        this.rpe = rpe;
    }

    public void setSet(int set) {
        this.set = set;
    }

    public void setTargetRpe(Float targetRpe) {
        this.targetRpe = targetRpe;
    }

    public void setUntilFailure(boolean untilFailure) {
        this.untilFailure = untilFailure;
    }

    public void setWarmUp(boolean warmUp) {
        this.warmUp = warmUp;
    }

    public void setWeight(Float weight) {
        this.weight = weight;
    }

    public void setWorkoutExerciseSet(WorkoutExerciseSet workoutExerciseSet) {
        this.workoutExerciseSet = workoutExerciseSet;
    }
}
