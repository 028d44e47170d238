/*
 * Seeds a Realm with starting data inside one transaction. It first creates a UserPreferences
 * record, then loads schedules, workouts, exercises and measurements from raw JSON resources, and
 * finally attaches the default statistics exercises to that record. Raw resources are looked up by
 * name at runtime. createOrUpdateAllFromJson updates rows whose primary keys already exist.
 */
package com.ralnevik.workoutapp.data.source.local;

import android.content.Context;

import com.ralnevik.workoutapp.common.data.local.model.Exercise;
import com.ralnevik.workoutapp.common.data.local.model.Schedule;
import com.ralnevik.workoutapp.common.data.local.model.Measurement;
import com.ralnevik.workoutapp.common.data.local.model.StatisticsExercise;
import com.ralnevik.workoutapp.common.data.local.model.UserPreferences;
import com.ralnevik.workoutapp.common.data.local.model.Workout;

import io.realm.Realm;

import java.util.UUID;

public class InitialDataTransaction implements Realm.Transaction {

    /**
     * These are Exercise ids, looked up after the exercise JSON is imported. Migration reuses this
     * array to seed the same list for users upgrading from an older schema.
     */
    public static final String[] DEFAULT_STATISTICS_EXERCISES = {
            "81266ff2-8ccb-4ba6-a3b2-37529dc58de5"
    };

    private final Context context;

    public InitialDataTransaction(final Context context) {
        this.context = context;
    }

    @Override
    public void execute(final Realm realm) {
        // The primary key is a random UUID string, so each run creates a distinct preferences
        // record.
        realm.createObject(UserPreferences.class, UUID.randomUUID().toString());

        realm.createOrUpdateAllFromJson(Schedule.class, context.getResources().openRawResource(
                context.getResources().getIdentifier("schedules", "raw", context.getPackageName())));

        realm.createOrUpdateAllFromJson(Workout.class, context.getResources().openRawResource(
                context.getResources().getIdentifier("workouts", "raw", context.getPackageName())));

        realm.createOrUpdateAllFromJson(Exercise.class, context.getResources().openRawResource(
                context.getResources().getIdentifier("exercises", "raw", context.getPackageName())));

        // The built-in body measurements (MeasurementName), weight tracked from the start.
        realm.createOrUpdateAllFromJson(Measurement.class, context.getResources().openRawResource(
                context.getResources().getIdentifier("measurements", "raw", context.getPackageName())));

        // findFirst picks the first UserPreferences in the Realm; in an empty Realm, that is the
        // record created above.
        UserPreferences userPreferences = realm.where(UserPreferences.class).findFirst();

        // This loop must run after the exercise import so the id lookup can find its row.
        // Positions are 1-based, so the single default exercise gets position 1.
        for (int i = 0; i < DEFAULT_STATISTICS_EXERCISES.length; i++) {
            StatisticsExercise statisticsExercise = realm.createObject(StatisticsExercise.class, UUID.randomUUID().toString());
            statisticsExercise.setExercise(realm.where(Exercise.class).equalTo("id", DEFAULT_STATISTICS_EXERCISES[i]).findFirst());
            statisticsExercise.setPosition(i + 1);
            userPreferences.getStatisticsExercises().add(statisticsExercise);
        }
    }
}
