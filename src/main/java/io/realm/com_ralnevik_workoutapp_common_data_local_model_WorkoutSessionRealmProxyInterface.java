/*
 * Realm proxy accessor contract for a stored workout session. It declares paired
 * realmGet$/realmSet$ methods for the session's dates, state, name, notes, rest timing, its linked
 * Workout and its list of session exercises.
 */
package io.realm;

import com.ralnevik.workoutapp.common.data.local.model.Workout;
import com.ralnevik.workoutapp.common.data.local.model.WorkoutSessionExercise;

/**
 * Accessors of the stored WorkoutSession fields (Realm proxy interface).
 */
public interface com_ralnevik_workoutapp_common_data_local_model_WorkoutSessionRealmProxyInterface {
    long realmGet$endDate();
    String realmGet$id();
    boolean realmGet$isComplete();
    /**
     * The Long fields can be null, while endDate, modifiedDate and startDate are primitive longs
     * that always carry a number.
     */
    Long realmGet$lastSetCompletionChangedDate();
    long realmGet$modifiedDate();
    String realmGet$name();
    String realmGet$notes();
    Long realmGet$restStartDate();
    Long realmGet$restTime();
    long realmGet$startDate();
    Workout realmGet$workout();
    /**
     * The exercises are held in a RealmList, so the list order is the stored order.
     */
    RealmList<WorkoutSessionExercise> realmGet$workoutSessionExercises();
    void realmSet$endDate(long value);
    void realmSet$id(String value);
    void realmSet$isComplete(boolean value);
    void realmSet$lastSetCompletionChangedDate(Long value);
    void realmSet$modifiedDate(long value);
    void realmSet$name(String value);
    void realmSet$notes(String value);
    void realmSet$restStartDate(Long value);
    void realmSet$restTime(Long value);
    void realmSet$startDate(long value);
    void realmSet$workout(Workout value);
    void realmSet$workoutSessionExercises(RealmList<WorkoutSessionExercise> value);
}
