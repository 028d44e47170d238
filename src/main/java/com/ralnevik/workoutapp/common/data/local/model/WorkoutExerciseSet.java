/*
 * Holds the settings of one set as a Realm object: its order number, an optional target RPE,
 * warm-up, drop-set and to-failure flags, and an optional rest time, duration and rep range. Each
 * public getter and setter only forwards to a realmGet$/realmSet$ accessor. On an unmanaged
 * instance those accessors read and write the Java fields. On an object managed by Realm, the
 * proxy subclass overrides them, so values come from and go to the database, and writes need an
 * open write transaction.
 */
package com.ralnevik.workoutapp.common.data.local.model;

import io.realm.RealmObject;
import io.realm.com_ralnevik_workoutapp_common_data_local_model_WorkoutExerciseSetRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;
import io.realm.annotations.PrimaryKey;

public class WorkoutExerciseSet extends RealmObject
        implements com_ralnevik_workoutapp_common_data_local_model_WorkoutExerciseSetRealmProxyInterface {

    /**
     * Field names as strings, for building Realm queries and sorts by name. Each must match its
     * field's name exactly, so renaming a field means changing the matching constant.
     */
    public static final String ID = "id";
    public static final String TARGET_RPE = "targetRpe";
    public static final String WARM_UP = "warmUp";
    public static final String DROP_SET = "dropSet";
    public static final String UNTIL_FAILURE = "untilFailure";
    public static final String DURATION = "duration";
    public static final String MIN_REPS = "minReps";
    public static final String MAX_REPS = "maxReps";

    /**
     * Realm requires the primary key to be unique within the table, so two sets cannot be stored
     * with the same id. The id is set by the caller and is not created here.
     */
    @PrimaryKey
    private String id;
    private int set;
    /**
     * Boxed types here and below may hold null, unlike the primitive fields. Code that
     * auto-unboxes them gets a NullPointerException when no value was stored.
     */
    private Float targetRpe;
    private boolean warmUp;
    private boolean dropSet;
    private boolean untilFailure;
    private Integer restTime;
    private Long duration;
    private Integer minReps;
    private Integer maxReps;

    /**
     * Only a Realm-created proxy is a RealmObjectProxy and gets its Realm context injected here. A
     * plain new instance skips the branch and stays unmanaged.
     */
    public WorkoutExerciseSet() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public int getSet() {
        return realmGet$set();
    }

    public void setSet(int set) {
        realmSet$set(set);
    }

    public Float getTargetRpe() {
        return realmGet$targetRpe();
    }

    public void setTargetRpe(Float targetRpe) {
        realmSet$targetRpe(targetRpe);
    }

    public boolean isWarmUp() {
        return realmGet$warmUp();
    }

    public void setWarmUp(boolean warmUp) {
        realmSet$warmUp(warmUp);
    }

    public boolean isDropSet() {
        return realmGet$dropSet();
    }

    public void setDropSet(boolean dropSet) {
        realmSet$dropSet(dropSet);
    }

    public boolean isUntilFailure() {
        return realmGet$untilFailure();
    }

    public void setUntilFailure(boolean untilFailure) {
        realmSet$untilFailure(untilFailure);
    }

    public Integer getRestTime() {
        return realmGet$restTime();
    }

    public void setRestTime(Integer restTime) {
        realmSet$restTime(restTime);
    }

    public Long getDuration() {
        return realmGet$duration();
    }

    public void setDuration(Long duration) {
        realmSet$duration(duration);
    }

    public Integer getMinReps() {
        return realmGet$minReps();
    }

    public void setMinReps(Integer minReps) {
        realmSet$minReps(minReps);
    }

    public Integer getMaxReps() {
        return realmGet$maxReps();
    }

    public void setMaxReps(Integer maxReps) {
        realmSet$maxReps(maxReps);
    }

    /**
     * The realm-prefixed accessors from here down do plain field access for unmanaged instances.
     * The public methods above go through them so that a managed proxy's overrides take effect.
     */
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
    public Float realmGet$targetRpe() {
        return targetRpe;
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
    public void realmSet$targetRpe(Float targetRpe) {
        this.targetRpe = targetRpe;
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
