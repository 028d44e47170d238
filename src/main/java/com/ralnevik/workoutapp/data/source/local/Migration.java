/*
 * Upgrades the Realm schema from any earlier version by running, in order, every block whose
 * number is above oldVersion. A Realm at version 3 therefore runs the blocks for 4 through 21 and
 * skips 1 to 3. Most blocks add classes or fields and some remove them. A few use transform to
 * fill new fields on existing rows, such as one-rep maxes, default statistics exercises, generated
 * ids and a coach tips flag. A class must exist before a later block links to it, so blocks depend
 * on the order they run in.
 */
package com.ralnevik.workoutapp.data.source.local;

import androidx.annotation.NonNull;

import com.ralnevik.workoutapp.data.model.UserPreferences;
import com.ralnevik.workoutapp.util.MathUtil;

import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

import java.util.UUID;

public class Migration implements RealmMigration {
    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        // RealmMigration supplies a DynamicRealm, so classes and fields are named by strings, and
        // a misspelled name fails only when the migration runs.
        RealmSchema schema = realm.getSchema();

        if (oldVersion < 1) {
            // Boxed types such as Float.class create nullable fields. Primitives such as int.class
            // create required fields, which existing rows receive as 0 or false.
            schema.get("WorkoutSessionSet")
                    .addField("oneRepMax", Float.class)
                    .transform(new RealmObjectSchema.Function() {
                        @Override
                        public void apply(DynamicRealmObject obj) {
                            // Only complete sets with both weight and reps get a value; every
                            // other row keeps oneRepMax null. Example: a complete set with weight
                            // 100 and reps 5 gets MathUtil.calculateOneRepMax(100, 5).
                            boolean isComplete = obj.getBoolean("isComplete");

                            if (isComplete && !obj.isNull("weight") && !obj.isNull("reps")) {
                                obj.set("oneRepMax", MathUtil.calculateOneRepMax(obj.getFloat("weight"), obj.getInt("reps")));
                            }
                        }
                    });

            // Created here without an id; the id field and its primary key are added in version 4.
            schema.create("StatisticsExercise")
                    .addRealmObjectField("exercise", schema.get("Exercise"))
                    .addField("position", int.class);

            schema.get("UserPreferences")
                    .addRealmListField("statisticsExercises", schema.get("StatisticsExercise"))
                    .transform(new RealmObjectSchema.Function() {
                        @Override
                        public void apply(DynamicRealmObject obj) {
                            // Runs once per existing UserPreferences row and gives each row its
                            // own default statistics exercises, numbered from 1 as
                            // InitialDataTransaction does for new data.
                            for (int i = 0; i < InitialDataTransaction.DEFAULT_STATISTICS_EXERCISES.length; i++) {
                                DynamicRealmObject statisticsExercise = realm.createObject("StatisticsExercise");
                                // findFirst returns null when no Exercise has this id, which
                                // leaves the link empty.
                                statisticsExercise.set("exercise", realm.where("Exercise").equalTo("id", InitialDataTransaction.DEFAULT_STATISTICS_EXERCISES[i]).findFirst());
                                statisticsExercise.set("position", i + 1);
                                obj.getList("statisticsExercises").add(statisticsExercise);
                            }
                        }
                    });
        }

        if (oldVersion < 2) {
            // mainGoal, trainingLevel and coverPhoto are nullable strings that stay null on
            // existing schedules.
            schema.get("Schedule")
                    .addField("mainGoal", String.class)
                    .addField("trainingLevel", String.class)
                    .addField("coverPhoto", String.class);
        }

        if (oldVersion < 3) {
            // restStartDate and restTime are nullable Longs, null on existing sessions.
            schema.get("WorkoutSession")
                    .addField("restStartDate", Long.class)
                    .addField("restTime", Long.class);
        }

        if (oldVersion < 4) {
            schema.get("Exercise")
                    .addField("deleted", boolean.class);

            // Existing rows start with a null id, so the transform gives each row its own UUID.
            schema.get("UserPreferences")
                    .addField(UserPreferences.ID, String.class)
                    .transform(new RealmObjectSchema.Function() {
                        @Override
                        public void apply(DynamicRealmObject obj) {
                            obj.set(UserPreferences.ID, UUID.randomUUID().toString());
                        }
                    });

            // Runs only after the transform above, because a primary key needs a distinct value in
            // every existing row.
            schema.get("UserPreferences")
                    .addPrimaryKey(UserPreferences.ID);

            // Uses the same pattern for StatisticsExercise: fill every row with a UUID, then make
            // the field the primary key.
            schema.get("StatisticsExercise")
                    .addField("id", String.class)
                    .transform(new RealmObjectSchema.Function() {
                        @Override
                        public void apply(DynamicRealmObject obj) {
                            obj.set("id", UUID.randomUUID().toString());
                        }
                    });

            schema.get("StatisticsExercise")
                    .addPrimaryKey("id");
        }

        if (oldVersion < 5) {
            // Set notes and session notes are nullable strings that start null on existing rows.
            schema.get("WorkoutSessionSet").addField("notes", String.class);
            schema.get("WorkoutSession").addField("notes", String.class);
        }

        if (oldVersion < 6) {
            // premium starts false and daysPerWeek starts null on existing schedules.
            schema.get("Schedule")
                    .addField("premium", boolean.class)
                    .addField("daysPerWeek", Integer.class);

            schema.get("WorkoutExerciseSet")
                    .addField("warmUp", boolean.class)
                    .addField("untilFailure", boolean.class)
                    .addField("duration", Long.class);

            schema.get("WorkoutSessionSet")
                    .addField("warmUp", boolean.class)
                    .addField("untilFailure", boolean.class)
                    .addField("expectedDuration", Long.class)
                    .addField("distance", Float.class)
                    .addField("duration", Long.class);

            schema.get("StatisticsExercise")
                    .addField("exerciseGraph", String.class);
        }

        if (oldVersion < 7) {
            // Bar and Plate are new and have no rows, so the primary key can be added right after
            // id without a uniqueness check failing.
            schema.create("Bar")
                    .addField("id", String.class)
                    .addPrimaryKey("id")
                    .addField("weight", float.class)
                    .addField("measurementUnit", String.class)
                    .addField("selected", boolean.class)
                    .addField("custom", boolean.class);

            schema.create("Plate")
                    .addField("id", String.class)
                    .addPrimaryKey("id")
                    .addField("weight", float.class)
                    .addField("measurementUnit", String.class)
                    .addField("numberOfPlates", int.class)
                    .addField("color", String.class)
                    .addField("available", boolean.class)
                    .addField("custom", boolean.class);
        }

        if (oldVersion < 8) {
            // Integer.class makes the weekly goal nullable, so existing users start with no goal.
            schema.get("UserPreferences")
                    .addField(UserPreferences.WEEKLY_GOAL, Integer.class);
        }

        if (oldVersion < 9) {
            // Measurement and MeasurementLog are created empty, and each log links to one
            // Measurement.
            schema.create("Measurement")
                    .addField("id", String.class)
                    .addPrimaryKey("id")
                    .addField("name", String.class)
                    .addField("custom", boolean.class)
                    .addField("measurementType", String.class)
                    .addField("goalValue", Float.class)
                    .addField("goalUnit", String.class)
                    .addField("tracked", boolean.class);

            schema.create("MeasurementLog")
                    .addField("id", String.class)
                    .addPrimaryKey("id")
                    .addRealmObjectField("measurement", schema.get("Measurement"))
                    .addField("value", float.class)
                    .addField("measurementUnit", String.class)
                    .addField("date", long.class);
        }

        if (oldVersion < 10) {
            // Removing images drops its stored data. The new URL fields start null and are not
            // filled from the old values.
            schema.get("Exercise")
                    .removeField("images")
                    .addField("thumbnailUrl", String.class)
                    .addField("standardResolutionUrl", String.class);
        }

        if (oldVersion < 11) {
            // The default rest time is a nullable Integer and the exercise category a nullable
            // string; both are unset on existing rows.
            schema.get("UserPreferences")
                    .addField(UserPreferences.DEFAULT_REST_TIME, Integer.class);

            schema.get("Exercise")
                    .addField("category", String.class);
        }

        if (oldVersion < 12) {
            schema.get("Schedule")
                    .addField("tags", String.class)
                    .addField("featured", boolean.class);

            schema.get("Workout")
                    .addField("thumbnailUrl", String.class)
                    .addField("single", boolean.class)
                    .addField("premium", boolean.class);
        }

        if (oldVersion < 13) {
            // Each weekday gets its own boolean that defaults to false. Reminder is created here,
            // so it has no rows yet.
            schema.create("Reminder")
                    .addField("id", String.class)
                    .addPrimaryKey("id")
                    .addField("type", String.class)
                    .addField("hourOfDay", int.class)
                    .addField("minute", int.class)
                    .addField("monday", boolean.class)
                    .addField("tuesday", boolean.class)
                    .addField("wednesday", boolean.class)
                    .addField("thursday", boolean.class)
                    .addField("friday", boolean.class)
                    .addField("saturday", boolean.class)
                    .addField("sunday", boolean.class)
                    .addField("enabled", boolean.class);
        }

        if (oldVersion < 14) {
            // Drops the link from each session exercise to its session and from each session set
            // to its session exercise, along with the values they held.
            schema.get("WorkoutSessionExercise").removeField("workoutSession");
            schema.get("WorkoutSessionSet").removeField("workoutSessionExercise");
        }

        if (oldVersion < 15) {
            // Adds links to Workout, WorkoutExercise and WorkoutExerciseSet; existing rows get
            // null links.
            schema.get("WorkoutSession")
                    .addRealmObjectField("workout", schema.get("Workout"));

            schema.get("WorkoutSessionExercise")
                    .addRealmObjectField("workoutExercise", schema.get("WorkoutExercise"));

            schema.get("WorkoutSessionSet")
                    .addRealmObjectField("workoutExerciseSet", schema.get("WorkoutExerciseSet"));
        }

        if (oldVersion < 16) {
            // Deletes the ExerciseImageUrl class and all of its rows.
            schema.remove("ExerciseImageUrl");
        }

        if (oldVersion < 17) {
            // Each ExerciseNotes row links to one Exercise and holds a nullable notes string.
            schema.create("ExerciseNotes")
                    .addField("id", String.class)
                    .addPrimaryKey("id")
                    .addRealmObjectField("exercise", schema.get("Exercise"))
                    .addField("notes", String.class);
        }

        if (oldVersion < 18) {
            // Classes are created in dependency order because schema.get must find each linked
            // class. Equipment and CoachWorkout come before CoachWeek, CoachWeek before
            // CoachSchedule, and CoachSchedule before CoachAssessment.
            schema.create("Equipment")
                    .addField("id", String.class)
                    .addPrimaryKey("id")
                    .addField("name", String.class)
                    .addField("category", String.class)
                    .addField("thumbnailUrl", String.class);

            schema.create("CoachWorkout")
                    .addField("id", String.class)
                    .addPrimaryKey("id")
                    .addRealmObjectField("workout", schema.get("Workout"))
                    .addRealmObjectField("workoutSession", schema.get("WorkoutSession"));

            schema.create("CoachWeek")
                    .addField("id", String.class)
                    .addPrimaryKey("id")
                    .addRealmListField("coachWorkouts", schema.get("CoachWorkout"));

            schema.create("CoachSchedule")
                    .addField("id", String.class)
                    .addPrimaryKey("id")
                    .addRealmListField("coachWeeks", schema.get("CoachWeek"))
                    .addField("startDate", long.class);

            // The importance levels and the other Integer fields are nullable, so an assessment
            // can be stored with them unset.
            schema.create("CoachAssessment")
                    .addField("id", String.class)
                    .addPrimaryKey("id")
                    .addField("fitnessGoal", String.class)
                    .addField("experienceLevel", Integer.class)
                    .addField("workoutsPerWeek", Integer.class)
                    .addField("workoutDuration", Integer.class)
                    .addRealmListField("equipment", schema.get("Equipment"))
                    .addField("chestImportanceLevel", Integer.class)
                    .addField("backImportanceLevel", Integer.class)
                    .addField("shouldersImportanceLevel", Integer.class)
                    .addField("legsImportanceLevel", Integer.class)
                    .addField("bicepsImportanceLevel", Integer.class)
                    .addField("tricepsImportanceLevel", Integer.class)
                    .addField("absImportanceLevel", Integer.class)
                    .addField("calvesImportanceLevel", Integer.class)
                    .addField("glutesImportanceLevel", Integer.class)
                    .addField("forearmsImportanceLevel", Integer.class)
                    .addRealmObjectField("coachSchedule", schema.get("CoachSchedule"));

            // Links each UserPreferences to a CoachAssessment; existing users start with none.
            schema.get("UserPreferences").addRealmObjectField(UserPreferences.CURRENT_COACH_ASSESSMENT, schema.get("CoachAssessment"));

            schema.create("MuscleGroup")
                    .addField("id", String.class)
                    .addPrimaryKey("id")
                    .addField("name", String.class);

            // MuscleGroup is created above so these lists can link to it. Three separate lists
            // point to that same class, and Equipment is reused for the required equipment.
            schema.get("Exercise")
                    .addField("mechanicsType", String.class)
                    .addField("experienceLevel", Integer.class)
                    .addField("rating", Integer.class)
                    .addRealmListField("primaryMuscleGroups", schema.get("MuscleGroup"))
                    .addRealmListField("secondaryMuscleGroups", schema.get("MuscleGroup"))
                    .addRealmListField("emphasizedRegions", schema.get("MuscleGroup"))
                    .addRealmListField("equipmentRequired", schema.get("Equipment"));
        }

        if (oldVersion < 19) {
            // rpe is nullable, so sets stored before this version have no rating.
            schema.get("WorkoutSessionSet")
                    .addField("rpe", Float.class);
        }

        if (oldVersion < 20) {
            // A list of links to Exercise that starts empty for existing users.
            schema.get("UserPreferences")
                    .addRealmListField(UserPreferences.RECENT_EXERCISES, schema.get("Exercise"));
        }

        if (oldVersion < 21) {
            schema.get("WorkoutSessionExercise")
                    .addField("tip", String.class);

            // A new boolean field starts false on every existing row, so the transform sets it to
            // true for every current UserPreferences row.
            schema.get("UserPreferences")
                    .addField(UserPreferences.SHOW_COACH_TIPS, boolean.class)
                    .transform(new RealmObjectSchema.Function() {
                        @Override
                        public void apply(@NonNull DynamicRealmObject obj) {
                            obj.set(UserPreferences.SHOW_COACH_TIPS, true);
                        }
                    });
        }
    }
}
