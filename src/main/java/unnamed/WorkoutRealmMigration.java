/*
 * Upgrades the app's Realm schema from any older version, one version step per if block. The
 * blocks are cumulative: a database at version 3 runs every block from oldVersion < 4 onward, in
 * order, and newVersion is not read. Later blocks look up classes and fields that earlier blocks
 * create or remove, which fixes their order. Transform callbacks visit every existing object of a
 * class to fill or carry over data when a field is added or replaced.
 */
package unnamed;

import com.ralnevik.workoutapp.data.source.local.InitialDataTransaction;
import com.ralnevik.workoutapp.util.MathUtil;

import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.RealmList;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;
import java.util.UUID;

public class WorkoutRealmMigration implements RealmMigration {
    @Override
    public void migrate(final DynamicRealm realm, long oldVersion, long newVersion) {
        RealmSchema schema = realm.getSchema();
        if (oldVersion < 1) {
            // Boxed types such as Float.class or Long.class add nullable columns in Realm, while
            // primitive TYPE fields are required. Existing rows hold null here unless the
            // transform sets a value.
            schema.get("WorkoutSessionSet").addField("oneRepMax", Float.class).transform(new RealmObjectSchema.Function() {
                @Override
                public void apply(DynamicRealmObject obj) {
                    // Only completed sets with both weight and reps get a value; all other sets
                    // keep oneRepMax null.
                    if (obj.getBoolean("isComplete") && !obj.isNull("weight") && !obj.isNull("reps")) {
                        obj.set("oneRepMax", MathUtil.calculateOneRepMax(obj.getFloat("weight"), obj.getInt("reps")));
                    }
                }
            });
            // StatisticsExercise must be created before the list field below can refer to its
            // schema.
            schema.create("StatisticsExercise").addRealmObjectField("exercise", schema.get("Exercise")).addField("position", Integer.TYPE);
            schema.get("UserPreferences").addRealmListField("statisticsExercises", schema.get("StatisticsExercise")).transform(new RealmObjectSchema.Function() {
                @Override
                public void apply(DynamicRealmObject obj) {
                    // Each UserPreferences object gets its own StatisticsExercise per id in
                    // InitialDataTransaction.DEFAULT_STATISTICS_EXERCISES, with positions from 1.
                    // An id with no matching Exercise leaves the exercise link null.
                    for (int i = 0; i < InitialDataTransaction.DEFAULT_STATISTICS_EXERCISES.length; i++) {
                        DynamicRealmObject object = realm.createObject("StatisticsExercise");
                        object.set("exercise", (DynamicRealmObject) realm.where("Exercise").equalTo("id", InitialDataTransaction.DEFAULT_STATISTICS_EXERCISES[i]).findFirst());
                        object.set("position", i + 1);
                        obj.getList("statisticsExercises").add(object);
                    }
                }
            });
        }
        if (oldVersion < 2) {
            schema.get("Schedule").addField("mainGoal", String.class).addField("trainingLevel", String.class).addField("coverPhoto", String.class);
        }
        if (oldVersion < 3) {
            // Both columns are nullable, so sessions from older versions start with no rest data.
            schema.get("WorkoutSession").addField("restStartDate", Long.class).addField("restTime", Long.class);
        }
        if (oldVersion < 4) {
            // A required boolean with no transform, so each existing Exercise starts with the
            // column's default value.
            schema.get("Exercise").addField("deleted", Boolean.TYPE);
            // Every existing UserPreferences gets a random UUID before the primary key is
            // declared, so the id column holds distinct non-null values when the key is added.
            schema.get("UserPreferences").addField("id", String.class).transform(new RealmObjectSchema.Function() {
                @Override
                public void apply(DynamicRealmObject obj) {
                    obj.set("id", UUID.randomUUID().toString());
                }
            });
            schema.get("UserPreferences").addPrimaryKey("id");
            // This transform walks every StatisticsExercise, including the ones the oldVersion < 1
            // block creates in the same migration.
            schema.get("StatisticsExercise").addField("id", String.class).transform(new RealmObjectSchema.Function() {
                @Override
                public void apply(DynamicRealmObject obj) {
                    obj.set("id", UUID.randomUUID().toString());
                }
            });
            schema.get("StatisticsExercise").addPrimaryKey("id");
        }
        if (oldVersion < 5) {
            schema.get("WorkoutSessionSet").addField("notes", String.class);
            schema.get("WorkoutSession").addField("notes", String.class);
        }
        if (oldVersion < 6) {
            schema.get("Schedule").addField("premium", Boolean.TYPE).addField("daysPerWeek", Integer.class);
            schema.get("WorkoutExerciseSet").addField("warmUp", Boolean.TYPE).addField("untilFailure", Boolean.TYPE).addField("duration", Long.class);
            schema.get("WorkoutSessionSet").addField("warmUp", Boolean.TYPE).addField("untilFailure", Boolean.TYPE).addField("expectedDuration", Long.class).addField("distance", Float.class).addField("duration", Long.class);
            schema.get("StatisticsExercise").addField("exerciseGraph", String.class);
        }
        if (oldVersion < 7) {
            // New classes start empty, so declaring the primary key right after its field needs no
            // id backfill.
            schema.create("Bar").addField("id", String.class).addPrimaryKey("id").addField("weight", Float.TYPE).addField("measurementUnit", String.class).addField("selected", Boolean.TYPE).addField("custom", Boolean.TYPE);
            schema.create("Plate").addField("id", String.class).addPrimaryKey("id").addField("weight", Float.TYPE).addField("measurementUnit", String.class).addField("numberOfPlates", Integer.TYPE).addField("color", String.class).addField("available", Boolean.TYPE).addField("custom", Boolean.TYPE);
        }
        if (oldVersion < 8) {
            schema.get("UserPreferences").addField("weeklyGoal", Integer.class);
        }
        if (oldVersion < 9) {
            schema.create("Measurement").addField("id", String.class).addPrimaryKey("id").addField("name", String.class).addField("custom", Boolean.TYPE).addField("measurementType", String.class).addField("goalValue", Float.class).addField("goalUnit", String.class).addField("tracked", Boolean.TYPE);
            // Measurement is created first because the measurement link in MeasurementLog needs
            // its schema.
            schema.create("MeasurementLog").addField("id", String.class).addPrimaryKey("id").addRealmObjectField("measurement", schema.get("Measurement")).addField("value", Float.TYPE).addField("measurementUnit", String.class).addField("date", Long.TYPE);
        }
        if (oldVersion < 10) {
            // The images column is dropped with its data; no transform copies anything into the
            // two new URL fields.
            schema.get("Exercise").removeField("images").addField("thumbnailUrl", String.class).addField("standardResolutionUrl", String.class);
        }
        if (oldVersion < 11) {
            schema.get("UserPreferences").addField("defaultRestTime", Integer.class);
            schema.get("Exercise").addField("category", String.class);
        }
        if (oldVersion < 12) {
            schema.get("Schedule").addField("tags", String.class).addField("featured", Boolean.TYPE);
            schema.get("Workout").addField("thumbnailUrl", String.class).addField("single", Boolean.TYPE).addField("premium", Boolean.TYPE);
        }
        if (oldVersion < 13) {
            schema.create("Reminder").addField("id", String.class).addPrimaryKey("id").addField("type", String.class).addField("hourOfDay", Integer.TYPE).addField("minute", Integer.TYPE).addField("monday", Boolean.TYPE).addField("tuesday", Boolean.TYPE).addField("wednesday", Boolean.TYPE).addField("thursday", Boolean.TYPE).addField("friday", Boolean.TYPE).addField("saturday", Boolean.TYPE).addField("sunday", Boolean.TYPE).addField("enabled", Boolean.TYPE);
        }
        if (oldVersion < 14) {
            // These object links are removed together with their values; nothing copies them
            // elsewhere.
            schema.get("WorkoutSessionExercise").removeField("workoutSession");
            schema.get("WorkoutSessionSet").removeField("workoutSessionExercise");
        }
        if (oldVersion < 15) {
            // Existing sessions, exercises and sets start with null links here, since no transform
            // fills them.
            schema.get("WorkoutSession").addRealmObjectField("workout", schema.get("Workout"));
            schema.get("WorkoutSessionExercise").addRealmObjectField("workoutExercise", schema.get("WorkoutExercise"));
            schema.get("WorkoutSessionSet").addRealmObjectField("workoutExerciseSet", schema.get("WorkoutExerciseSet"));
        }
        if (oldVersion < 16) {
            schema.remove("ExerciseImageUrl");
        }
        if (oldVersion < 17) {
            schema.create("ExerciseNotes").addField("id", String.class).addPrimaryKey("id").addRealmObjectField("exercise", schema.get("Exercise")).addField("notes", String.class);
        }
        if (oldVersion < 18) {
            // Classes are created in dependency order, because each schema.get must find a class
            // that already exists. Equipment and CoachWorkout come first, then CoachWeek,
            // CoachSchedule and CoachAssessment, and MuscleGroup comes before Exercise gains its
            // lists.
            schema.create("Equipment").addField("id", String.class).addPrimaryKey("id").addField("name", String.class).addField("category", String.class).addField("thumbnailUrl", String.class);
            schema.create("CoachWorkout").addField("id", String.class).addPrimaryKey("id").addRealmObjectField("workout", schema.get("Workout")).addRealmObjectField("workoutSession", schema.get("WorkoutSession"));
            schema.create("CoachWeek").addField("id", String.class).addPrimaryKey("id").addRealmListField("coachWorkouts", schema.get("CoachWorkout"));
            schema.create("CoachSchedule").addField("id", String.class).addPrimaryKey("id").addRealmListField("coachWeeks", schema.get("CoachWeek")).addField("startDate", Long.TYPE);
            schema.create("CoachAssessment").addField("id", String.class).addPrimaryKey("id").addField("fitnessGoal", String.class).addField("experienceLevel", Integer.class).addField("workoutsPerWeek", Integer.class).addField("workoutDuration", Integer.class).addRealmListField("equipment", schema.get("Equipment")).addField("chestImportanceLevel", Integer.class).addField("backImportanceLevel", Integer.class).addField("shouldersImportanceLevel", Integer.class).addField("legsImportanceLevel", Integer.class).addField("bicepsImportanceLevel", Integer.class).addField("tricepsImportanceLevel", Integer.class).addField("absImportanceLevel", Integer.class).addField("calvesImportanceLevel", Integer.class).addField("glutesImportanceLevel", Integer.class).addField("forearmsImportanceLevel", Integer.class).addRealmObjectField("coachSchedule", schema.get("CoachSchedule"));
            schema.get("UserPreferences").addRealmObjectField("currentCoachAssessment", schema.get("CoachAssessment"));
            schema.create("MuscleGroup").addField("id", String.class).addPrimaryKey("id").addField("name", String.class);
            schema.get("Exercise").addField("mechanicsType", String.class).addField("experienceLevel", Integer.class).addField("rating", Integer.class).addRealmListField("primaryMuscleGroups", schema.get("MuscleGroup")).addRealmListField("secondaryMuscleGroups", schema.get("MuscleGroup")).addRealmListField("emphasizedRegions", schema.get("MuscleGroup")).addRealmListField("equipmentRequired", schema.get("Equipment"));
        }
        if (oldVersion < 19) {
            schema.get("WorkoutSessionSet").addField("rpe", Float.class);
        }
        if (oldVersion < 20) {
            // Each existing UserPreferences starts with an empty recentExercises list.
            schema.get("UserPreferences").addRealmListField("recentExercises", schema.get("Exercise"));
        }
        if (oldVersion < 21) {
            schema.get("WorkoutSessionExercise").addField("tip", String.class);
            // showCoachTips is a required boolean; the transform sets it to true on every existing
            // UserPreferences so tips are on after the upgrade.
            schema.get("UserPreferences").addField("showCoachTips", Boolean.TYPE).transform(new RealmObjectSchema.Function() {
                @Override
                public void apply(DynamicRealmObject obj) {
                    obj.set("showCoachTips", true);
                }
            });
        }
        if (oldVersion < 22) {
            schema.get("WorkoutExerciseSet").addField("dropSet", Boolean.TYPE);
            schema.get("WorkoutSessionSet").addField("dropSet", Boolean.TYPE);
        }
        if (oldVersion < 23) {
            schema.get("Schedule").addField("createdDate", Long.class).addField("modifiedDate", Long.class);
            schema.get("Workout").addField("createdDate", Long.class).addField("modifiedDate", Long.class);
        }
        if (oldVersion < 24) {
            schema.get("Schedule").addField("startDate", Long.class);
            // The transform copies the old single currentSchedule into the new list before
            // removeField drops that column; reversing the calls would lose the value. A null
            // currentSchedule leaves the list empty.
            schema.get("UserPreferences").addRealmListField("currentSchedules", schema.get("Schedule")).transform(new RealmObjectSchema.Function() {
                @Override
                public void apply(DynamicRealmObject obj) {
                    DynamicRealmObject currentSchedule = obj.getObject("currentSchedule");
                    if (currentSchedule != null) {
                        obj.getList("currentSchedules").add(currentSchedule);
                    }
                }
            }).removeField("currentSchedule");
            // When an Exercise has no primary groups yet, this turns the stored mainMuscleWorked
            // name into a link to the MuscleGroup of that name. Names with no match are lost when
            // the field is removed, and mainBodyPart is removed without being copied.
            schema.get("Exercise").transform(new RealmObjectSchema.Function() {
                @Override
                public void apply(DynamicRealmObject obj) {
                    String mainMuscleWorked = obj.getString("mainMuscleWorked");
                    RealmList<DynamicRealmObject> primaryMuscleGroups = obj.getList("primaryMuscleGroups");
                    if (mainMuscleWorked != null && primaryMuscleGroups.isEmpty()) {
                        DynamicRealmObject dynamicRealmObject = (DynamicRealmObject) realm.where("MuscleGroup").equalTo("name", mainMuscleWorked).findFirst();
                        if (dynamicRealmObject != null) {
                            primaryMuscleGroups.add(dynamicRealmObject);
                        }
                    }
                }
            }).removeField("mainMuscleWorked").removeField("mainBodyPart");
            // MeasurementLog exists since the oldVersion < 9 block, so the link can be added here.
            schema.get("WorkoutSessionSet").addRealmObjectField("bodyweightMeasurementLog", schema.get("MeasurementLog"));
        }
        if (oldVersion < 25) {
            // Copies currentCoachAssessment, added in the oldVersion < 18 block, into the new
            // list; unlike the schedule change above, the single field stays in the schema.
            schema.get("UserPreferences").addField("gender", String.class).addField("yearOfBirth", Integer.class).addRealmListField("currentCoachAssessments", schema.get("CoachAssessment")).transform(new RealmObjectSchema.Function() {
                @Override
                public void apply(DynamicRealmObject obj) {
                    DynamicRealmObject currentCoachAssessment = obj.getObject("currentCoachAssessment");
                    if (currentCoachAssessment != null) {
                        obj.getList("currentCoachAssessments").add(currentCoachAssessment);
                    }
                }
            });
            schema.get("CoachSchedule").addField("coverPhoto", String.class);
        }
        if (oldVersion < 26) {
            // Link has no primary key and is created before User so the links list can refer to
            // it.
            schema.create("Link").addField("platform", String.class).addField("url", String.class);
            schema.create("User").addField("id", String.class).addPrimaryKey("id").addField("name", String.class).addField("profilePhoto", String.class).addField("shortBio", String.class).addField("longBio", String.class).addRealmListField("links", schema.get("Link"));
            schema.get("Schedule").addRealmObjectField("user", schema.get("User"));
        }
        if (oldVersion < 27) {
            schema.get("Schedule").addField("videoUrl", String.class);
        }
        if (oldVersion < 28) {
            schema.get("WorkoutSessionSet").addField("completedDate", Long.class);
            schema.get("WorkoutSession").addField("lastSetCompletionChangedDate", Long.class);
        }
        if (oldVersion < 29) {
            // A required long, unlike the nullable modifiedDate columns that the oldVersion < 23
            // block added to Schedule and Workout; existing sessions are not backfilled.
            schema.get("WorkoutSession").addField("modifiedDate", Long.TYPE);
            schema.get("UserPreferences").addField("weightUnit", String.class).addField("distanceUnit", String.class);
        }
        if (oldVersion < 30) {
            schema.get("Exercise").addField("modality", String.class).addField("stretchType", String.class);
        }
        if (oldVersion < 31) {
            schema.get("WorkoutExerciseSet").addField("targetRpe", Float.class);
            schema.get("WorkoutSessionSet").addField("targetRpe", Float.class);
            // Like ExerciseNotes, this is a per-exercise record keyed by its own id with a link to
            // Exercise, holding a measurement unit string.
            schema.create("ExercisePreferences").addField("id", String.class).addPrimaryKey("id").addRealmObjectField("exercise", schema.get("Exercise")).addField("measurementUnit", String.class);
        }
    }
}
