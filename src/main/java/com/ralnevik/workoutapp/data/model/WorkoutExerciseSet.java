/*
 * Holds one set of a WorkoutExercise: its 1-based number within the parent's list, warm-up,
 * drop-set and until-failure flags, and an optional duration, rep range and rest time. Every
 * public getter and setter passes through the matching realmGet$ or realmSet$ accessor, and those
 * accessors are the only methods touching the fields. The set number is what
 * WorkoutExercise.addSet and deleteSet read and renumber, and the rep fields are what
 * WorkoutExercise.replaceExercise clears.
 */
package com.ralnevik.workoutapp.data.model;

import io.realm.WorkoutExerciseSetProxy;
import io.realm.ModelBase;
import io.realm.internal.ManagedMarker;

public class WorkoutExerciseSet extends ModelBase implements WorkoutExerciseSetProxy {

    /**
     * Each value equals the name of the field it describes, for referring to fields by name.
     */
    public static final String DROP_SET = "dropSet";
    public static final String DURATION = "duration";
    public static final String ID = "id";
    public static final String MAX_REPS = "maxReps";
    public static final String MIN_REPS = "minReps";
    public static final String UNTIL_FAILURE = "untilFailure";
    public static final String WARM_UP = "warmUp";

    private String id;
    /**
     * 1-based position among the parent's sets; addSet inserts at index set - 1, so this number
     * must stay in step with the list order.
     */
    private int set;
    private boolean warmUp;
    private boolean dropSet;
    private boolean untilFailure;
    /**
     * The boxed fields are nullable, so null can mean no value was given, unlike the primitive
     * flags, which default to false.
     */
    private Long duration;
    /**
     * replaceExercise sets both rep bounds to null when the new exercise is not reps-based.
     */
    private Integer minReps;
    private Integer maxReps;
    private Integer restTime;

    /**
     * Plain instances skip the ManagedMarker branch and start with every flag false, set at 0 and
     * the boxed fields null.
     */
    public WorkoutExerciseSet() {
        // Managed proxies need their object context injected on creation
        if (this instanceof ManagedMarker) {
            ((ManagedMarker) this).a();
        }
    }

    public Long getDuration() {
        return realmGet$duration();
    }

    public String getId() {
        return realmGet$id();
    }

    public Integer getMaxReps() {
        return realmGet$maxReps();
    }

    public Integer getMinReps() {
        return realmGet$minReps();
    }

    public Integer getRestTime() {
        return realmGet$restTime();
    }

    public int getSet() {
        return realmGet$set();
    }

    public boolean isDropSet() {
        return realmGet$dropSet();
    }

    public boolean isUntilFailure() {
        return realmGet$untilFailure();
    }

    public boolean isWarmUp() {
        return realmGet$warmUp();
    }

    public void setDropSet(boolean dropSet) {
        realmSet$dropSet(dropSet);
    }

    public void setDuration(Long duration) {
        realmSet$duration(duration);
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public void setMaxReps(Integer maxReps) {
        realmSet$maxReps(maxReps);
    }

    public void setMinReps(Integer minReps) {
        realmSet$minReps(minReps);
    }

    public void setRestTime(Integer restTime) {
        realmSet$restTime(restTime);
    }

    /**
     * Changing the number alone does not move the set within its parent's list; addSet and
     * deleteSet are what shift the other sets' numbers.
     */
    public void setSet(int set) {
        realmSet$set(set);
    }

    public void setUntilFailure(boolean untilFailure) {
        realmSet$untilFailure(untilFailure);
    }

    public void setWarmUp(boolean warmUp) {
        realmSet$warmUp(warmUp);
    }

    @Override
    public boolean realmGet$dropSet() {
        return dropSet;
    }

    @Override
    public Long realmGet$duration() {
        return duration;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public Integer realmGet$maxReps() {
        return maxReps;
    }

    @Override
    public Integer realmGet$minReps() {
        return minReps;
    }

    @Override
    public Integer realmGet$restTime() {
        return restTime;
    }

    @Override
    public int realmGet$set() {
        return set;
    }

    @Override
    public boolean realmGet$untilFailure() {
        return untilFailure;
    }

    @Override
    public boolean realmGet$warmUp() {
        return warmUp;
    }

    @Override
    public void realmSet$dropSet(boolean dropSet) {
        this.dropSet = dropSet;
    }

    @Override
    public void realmSet$duration(Long duration) {
        this.duration = duration;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$maxReps(Integer maxReps) {
        this.maxReps = maxReps;
    }

    @Override
    public void realmSet$minReps(Integer minReps) {
        this.minReps = minReps;
    }

    @Override
    public void realmSet$restTime(Integer restTime) {
        this.restTime = restTime;
    }

    @Override
    public void realmSet$set(int set) {
        this.set = set;
    }

    @Override
    public void realmSet$untilFailure(boolean untilFailure) {
        this.untilFailure = untilFailure;
    }

    @Override
    public void realmSet$warmUp(boolean warmUp) {
        this.warmUp = warmUp;
    }
}
