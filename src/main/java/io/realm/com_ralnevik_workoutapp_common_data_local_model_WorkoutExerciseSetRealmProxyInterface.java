/*
 * Realm proxy accessor contract for a stored workout exercise set. It declares one realmGet$ and
 * realmSet$ pair per persisted field, implemented by the model and its Realm proxy.
 */
package io.realm;

/**
 * Accessors of the stored WorkoutExerciseSet fields (Realm proxy interface).
 */
public interface com_ralnevik_workoutapp_common_data_local_model_WorkoutExerciseSetRealmProxyInterface {
    boolean realmGet$dropSet();
    /**
     * The boxed fields (duration, reps, rest time, target RPE) can hold null; the primitive flags
     * and set number always have a value.
     */
    Long realmGet$duration();
    String realmGet$id();
    Integer realmGet$maxReps();
    Integer realmGet$minReps();
    Integer realmGet$restTime();
    int realmGet$set();
    Float realmGet$targetRpe();
    boolean realmGet$untilFailure();
    boolean realmGet$warmUp();
    void realmSet$dropSet(boolean value);
    void realmSet$duration(Long value);
    void realmSet$id(String value);
    void realmSet$maxReps(Integer value);
    void realmSet$minReps(Integer value);
    void realmSet$restTime(Integer value);
    void realmSet$set(int value);
    void realmSet$targetRpe(Float value);
    void realmSet$untilFailure(boolean value);
    void realmSet$warmUp(boolean value);
}
