/*
 * Drives an exercise picker backed by a Realm database, with its behaviour chosen by a mode:
 * adding exercises or a superset to a workout or workout session, toggling exercises on the
 * statistics list, or swapping the exercise of an existing workout or session entry. subscribe
 * must run first to open the Realm that every query and transaction uses. loadExercises then loads
 * the model for the mode and pushes the first list to the view, and unsubscribe closes the Realm.
 * The search query and muscle filter are shared state that filterExercises turns into recent,
 * similar and remaining exercise lists. Selections are kept in order, keyed by id, and committing
 * them writes new Realm objects and records them as recent.
 */
package com.ralnevik.workoutapp.exercises;

import com.ralnevik.workoutapp.analytics.Analytics;
import com.ralnevik.workoutapp.data.model.Exercise;
import com.ralnevik.workoutapp.data.model.ExerciseCategory;
import com.ralnevik.workoutapp.common.domain.model.ExerciseType;
import com.ralnevik.workoutapp.common.domain.model.Muscle;
import com.ralnevik.workoutapp.data.model.StatisticsExercise;
import com.ralnevik.workoutapp.data.model.UserPreferences;
import com.ralnevik.workoutapp.data.model.Workout;
import com.ralnevik.workoutapp.data.model.WorkoutExercise;
import com.ralnevik.workoutapp.data.model.WorkoutExerciseSet;
import com.ralnevik.workoutapp.data.model.WorkoutSession;
import com.ralnevik.workoutapp.data.model.WorkoutSessionExercise;
import com.ralnevik.workoutapp.data.model.WorkoutSessionSet;
import com.ralnevik.workoutapp.data.prefs.AppPreferences;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.UUID;

public class ExercisesPresenter implements ExercisesContract.Presenter {

  /**
   * Id of the Workout, WorkoutSession, WorkoutExercise or WorkoutSessionExercise that
   * loadExercises looks up, depending on mode.
   */
  private final String modelId;
  private final Mode mode;
  private final ExercisesContract.View exercisesView;
  private final AppPreferences appPreferences;
  private final Analytics analytics;

  /**
   * Null until subscribe runs and closed by unsubscribe; every query and transaction below goes
   * through it.
   */
  private Realm realm;
  /**
   * Search text; an empty string matches every name, see convertToFuzzyQuery.
   */
  private String query = "";
  private UserPreferences userPreferences;
  /**
   * This and the next four model fields are filled by loadExercises, and each mode sets at most
   * one of them.
   */
  private WorkoutSession workoutSession;
  private Workout workout;
  private Muscle muscle;
  private WorkoutExercise workoutExercise;
  private WorkoutSessionExercise workoutSessionExercise;
  /**
   * Keyed by exercise id, so selecting the same exercise twice keeps one entry; insertion order
   * becomes position order when exercises are added to a workout or superset.
   */
  private LinkedHashMap<String, Exercise> selectedExercises = new LinkedHashMap<>();

  public ExercisesPresenter(String modelId, Mode mode, ExercisesContract.View exercisesView,
      AppPreferences appPreferences, Analytics analytics) {
    this.modelId = modelId;
    this.mode = mode;
    this.exercisesView = exercisesView;
    // Hands the view this presenter so that its events route back here.
    this.exercisesView.setPresenter(this);
    this.appPreferences = appPreferences;
    this.analytics = analytics;
  }

  @Override
  public void subscribe() {
    realm = Realm.getDefaultInstance();
  }

  @Override
  public void unsubscribe() {
    realm.close();
  }

  @Override
  public void loadExercises() {
    // Get user preferences
    userPreferences = realm.where(UserPreferences.class).findFirst();

    // Get model if there is one
    if (mode == Mode.WORKOUT) {
      RealmQuery<Workout> rq = realm.where(Workout.class);
      rq.equalTo("id", modelId);
      workout = rq.findFirst();
    } else if (mode == Mode.WORKOUT_SESSION) {
      RealmQuery<WorkoutSession> rq = realm.where(WorkoutSession.class);
      rq.equalTo("id", modelId);
      workoutSession = rq.findFirst();
    } else if (mode == Mode.STATISTICS) {
      // Add current statistics exercises to selected exercises
      for (StatisticsExercise statisticsExercise : userPreferences.getStatisticsExercises()) {
        selectedExercises.put(statisticsExercise.getExercise().getId(),
            statisticsExercise.getExercise());
      }
    } else if (mode == Mode.REPLACE_WORKOUT_EXERCISE) {
      RealmQuery<WorkoutExercise> rq = realm.where(WorkoutExercise.class);
      rq.equalTo("id", modelId);
      workoutExercise = rq.findFirst();
    } else if (mode == Mode.REPLACE_WORKOUT_SESSION_EXERCISE) {
      RealmQuery<WorkoutSessionExercise> rq = realm.where(WorkoutSessionExercise.class);
      rq.equalTo("id", modelId);
      workoutSessionExercise = rq.findFirst();
    }

    // The first list and the button count are pushed only after the mode's model is loaded,
    // because the similar and all-exercise lists depend on it.
    filterExercises();
    exercisesView.updateBottomButtons(selectedExercises.size());
  }

  @Override
  public void filterExercises() {
    List<Exercise> recentExercises = Collections.emptyList();
    // Recent exercises appear only on the unfiltered screen; any query or muscle filter leaves
    // that section empty.
    if (query.isEmpty() && muscle == null) {
      recentExercises = getRecentExercises();
    }
    // Similar exercises are computed first so the full list can exclude them and no exercise shows
    // in both sections.
    List<Exercise> similarExercises = getSimilarExercises();
    List<Exercise> allExercises = getAllExercises(similarExercises);

    exercisesView.updateExerciseList(recentExercises, similarExercises, allExercises,
        selectedExercises, query);
  }

  @Override
  public void addToSelectedExercises(Exercise exercise) {
    // STATISTICS and the replace modes persist the change at once; other modes only update the
    // button count until addSelectedExercises or addSuperset runs.
    selectedExercises.put(exercise.getId(), exercise);

    if (mode == Mode.STATISTICS) {
      addExerciseToStatistics(userPreferences, exercise);
      exercisesView.showExerciseAddedSnackbar();
      analytics.logEvent("EXERCISES_ADDED_TO_STATISTICS");
    } else if (mode == Mode.REPLACE_WORKOUT_EXERCISE) {
      // In replace modes a single pick completes the screen: the entry is rewritten, the exercise
      // becomes recent and the view exits.
      replaceExercise(workoutExercise, exercise);
      addToRecentExercises(Collections.singletonList(exercise));
      exercisesView.exitView();
      analytics.logEvent("EXERCISES_REPLACE_WORKOUT_EXERCISE");
    } else if (mode == Mode.REPLACE_WORKOUT_SESSION_EXERCISE) {
      replaceExercise(workoutSessionExercise, exercise);
      addToRecentExercises(Collections.singletonList(exercise));
      exercisesView.exitView();
      analytics.logEvent("EXERCISES_REPLACE_WORKOUT_SESSION_EXERCISE");
    } else {
      exercisesView.updateBottomButtons(selectedExercises.size());
    }
  }

  @Override
  public void addToSelectedExercises(String exerciseId) {
    // Resolves the id to a stored Exercise and reuses the object overload, so mode handling lives
    // in one place.
    RealmQuery<Exercise> rq = realm.where(Exercise.class);
    rq.equalTo("id", exerciseId);
    addToSelectedExercises(rq.findFirst());
  }

  @Override
  public void removeFromSelectedExercises(Exercise exercise) {
    // Removing an id that is not selected leaves the map unchanged.
    selectedExercises.remove(exercise.getId());

    if (mode == Mode.STATISTICS) {
      removeExerciseFromStatistics(userPreferences, exercise);
      exercisesView.showExerciseRemovedSnackbar();
      analytics.logEvent("EXERCISES_REMOVED_FROM_STATISTICS");
    } else {
      exercisesView.updateBottomButtons(selectedExercises.size());
    }
  }

  @Override
  public void addSelectedExercises() {
    // Only WORKOUT and WORKOUT_SESSION write to a model here; in any other mode only the recent
    // list is updated.
    if (mode == Mode.WORKOUT) {
      addSelectedExercisesToWorkout();
      analytics.logEvent("EXERCISES_ADD_EXERCISES_CLICKED");
    } else if (mode == Mode.WORKOUT_SESSION) {
      addSelectedExercisesToWorkoutSession();
      analytics.logEvent("EXERCISES_WORKOUT_SESSION_ADD_EXERCISES_CLICKED");
    }
    addToRecentExercises(selectedExercises.values());
  }

  @Override
  public void addSuperset() {
    if (mode == Mode.WORKOUT) {
      addSupersetToWorkout();
      analytics.logEvent("EXERCISES_ADD_SUPERSET_CLICKED");
    } else if (mode == Mode.WORKOUT_SESSION) {
      addSupersetToWorkoutSession();
      analytics.logEvent("EXERCISES_WORKOUT_SESSION_ADD_SUPERSET_CLICKED");
    }
    addToRecentExercises(selectedExercises.values());
  }

  @Override
  public Workout getWorkout() {
    return workout;
  }

  @Override
  public void updateWorkoutName(final String workoutName) {
    // Fills in a name only when the workout has none, so an existing name is never overwritten;
    // the write needs a transaction.
    if (mode == Mode.WORKOUT &&
        (workout.getName() == null || workout.getName().isEmpty())) {
      realm.executeTransaction(new Realm.Transaction() {
        @Override
        public void execute(Realm realm) {
          workout.setName(workoutName);
        }
      });
    }
  }

  @Override
  public String getQuery() {
    return query;
  }

  @Override
  public void setQuery(String query) {
    // Only stores the text; the list is not refreshed until filterExercises runs.
    this.query = query;
  }

  @Override
  public void setMuscle(Muscle muscle) {
    // A null muscle turns the muscle filter off in createExerciseRealmQuery.
    this.muscle = muscle;
  }

  private List<Exercise> getRecentExercises() {
    // Query for recent exercises that haven't been deleted
    if (userPreferences != null) {
      // Exercises flagged deleted stay in the stored recent list but are left out of the result.
      RealmQuery<Exercise> rq = userPreferences.getRecentExercises().where();
      rq.equalTo("deleted", false);
      return rq.findAll();
    } else {
      return Collections.emptyList();
    }
  }

  private List<Exercise> getSimilarExercises() {
    List<Exercise> exercises = Collections.emptyList();

    // Outside the replace modes this is null, so the similar section stays empty.
    Exercise exerciseToReplace = getExerciseToReplace();

    // Query for exercises that have the same main muscle worked
    // Exclude the current exercise
    if (exerciseToReplace != null && exerciseToReplace.getMainMuscleWorked() != null) {
      RealmQuery<Exercise> rq = createExerciseRealmQuery();
      // Similar means a non-deleted exercise matching the current query and filter whose
      // main-muscle text contains the main muscle of the exercise being replaced, the exercise
      // itself excluded.
      rq.contains("mainMuscleWorked", exerciseToReplace.getMainMuscleWorked().toString());
      rq.notEqualTo("id", exerciseToReplace.getId());
      exercises = rq.findAll();
    }
    return exercises;
  }

  private List<Exercise> getAllExercises(List<Exercise> unwantedExercises) {
    RealmQuery<Exercise> rq = createExerciseRealmQuery();

    // Each notEqualTo is ANDed onto the query, so three similar exercises add three exclusions.
    for (Exercise unwantedExercise : unwantedExercises) {
      rq.notEqualTo("id", unwantedExercise.getId());
    }

    Exercise exerciseToReplace = getExerciseToReplace();
    // Still needed when there are no similar exercises, for example when the replaced exercise has
    // no main muscle, so it never appears as a choice for itself.
    if (exerciseToReplace != null) {
      rq.notEqualTo("id", exerciseToReplace.getId());
    }

    return rq.findAll();
  }

  private Exercise getExerciseToReplace() {
    // Reads the model loaded for the replace modes; any other mode yields null.
    if (mode == Mode.REPLACE_WORKOUT_EXERCISE) {
      return workoutExercise.getExercise();
    } else if (mode == Mode.REPLACE_WORKOUT_SESSION_EXERCISE) {
      return workoutSessionExercise.getExercise();
    } else {
      return null;
    }
  }

  private RealmQuery<Exercise> createExerciseRealmQuery() {
    RealmQuery<Exercise> rq = realm.where(Exercise.class);
    // Case-insensitive wildcard match on the name; for the query "bench" the pattern is "*bench*".
    rq.like("name", convertToFuzzyQuery(query), Case.INSENSITIVE);
    rq.sort("name");
    rq.equalTo("deleted", false);

    if (muscle != null) {
      // Substring match on the stored text of the main muscle worked.
      rq.contains("mainMuscleWorked", muscle.toString());
    }

    return rq;
  }

  private String convertToFuzzyQuery(String s) {
    // Null or empty gives "*", which matches every name.
    if (s == null || s.isEmpty())
      return "*";

    StringBuilder result = new StringBuilder();
    result.append("*");
    String text = s.trim();
    // Each run of whitespace becomes a wildcard, so "  db  press " becomes "*db*press*", which
    // matches "DB Incline Press".
    text = text.replaceAll("\\s+", "*");
    result.append(text);
    result.append("*");
    return result.toString();
  }

  private void addSelectedExercisesToWorkout() {
    // Realm Worker
    realm.executeTransaction(new Realm.Transaction() {
      @Override
      public void execute(Realm realm) {
        // Create exercises and default sets
        for (Exercise exercise : selectedExercises.values()) {
          WorkoutExercise workoutExercise = realm
              .createObject(WorkoutExercise.class, UUID.randomUUID().toString());
          // The size is read before this entry is appended at the end of the iteration, so a
          // workout with 2 entries and 3 selections gets positions 3, 4 and 5.
          workoutExercise.setPosition(workout.getExerciseList().size() + 1);
          workoutExercise.setType(ExerciseType.EXERCISE);
          workoutExercise.setExercise(exercise);

          // Create default sets
          int numberOfDefaultSets = exercise.isCardio() ? 1 : appPreferences.getDefaultSets();
          for (int j = 0; j < numberOfDefaultSets; j++) {
            WorkoutExerciseSet set = realm
                .createObject(WorkoutExerciseSet.class, UUID.randomUUID().toString());
            set.setSet(j + 1);
            set.setRestTime(userPreferences.getDefaultRestTime());
            workoutExercise.getWorkoutExerciseSets().add(set);
          }

          // Add exercise to workout
          workout.getExerciseList().add(workoutExercise);
        }
      }
    });
  }

  private void addSelectedExercisesToWorkoutSession() {
    // Realm Worker
    realm.executeTransaction(new Realm.Transaction() {
      @Override
      public void execute(Realm realm) {
        // Create exercises and default sets
        for (Exercise exercise : selectedExercises.values()) {
          WorkoutSessionExercise workoutSessionExercise = realm
              .createObject(WorkoutSessionExercise.class, UUID.randomUUID().toString());
          // Same positioning as for workouts: the size before appending, plus one.
          workoutSessionExercise
              .setPosition(workoutSession.getWorkoutSessionExercises().size() + 1);
          workoutSessionExercise.setType(ExerciseType.EXERCISE);
          workoutSessionExercise.setExercise(exercise);

          // Add exercise to workout session
          workoutSession.getWorkoutSessionExercises().add(workoutSessionExercise);

          // Create default set
          WorkoutSessionSet set = realm
              .createObject(WorkoutSessionSet.class, UUID.randomUUID().toString());
          // A session exercise always starts with a single set, whatever the default set count.
          set.setSet(1);
          set.setRestTime(userPreferences.getDefaultRestTime());

          // Weight-and-reps and distance-and-time exercises take the user's unit; other categories
          // leave it unset.
          if (exercise.getCategory() == ExerciseCategory.DISTANCE_AND_TIME) {
            set.setMeasurementUnit(appPreferences.getDistanceUnit());
          } else if (exercise.getCategory() == ExerciseCategory.WEIGHT_AND_REPS) {
            set.setMeasurementUnit(appPreferences.getWeightUnit());
          }

          workoutSessionExercise.getWorkoutSessionSets().add(set);
        }
      }
    });
  }

  private void addSupersetToWorkout() {
    // Realm Worker
    realm.executeTransaction(new Realm.Transaction() {
      @Override
      public void execute(Realm realm) {
        // Create empty superset
        WorkoutExercise superset = realm
            .createObject(WorkoutExercise.class, UUID.randomUUID().toString());
        // The superset entry has no Exercise or sets of its own and holds its exercises in
        // getSupersetExercises; it goes after the existing workout entries.
        superset.setType(ExerciseType.SUPERSET);
        superset.setPosition(workout.getExerciseList().size() + 1);

        // Create exercises for superset
        List<Exercise> exercises = new ArrayList<>(selectedExercises.values());
        for (int i = 0; i < exercises.size(); i++) {
          Exercise exercise = exercises.get(i);

          // Create exercise for superset
          WorkoutExercise ex = realm
              .createObject(WorkoutExercise.class, UUID.randomUUID().toString());
          // Child positions start at 1 within the superset, read before each child is appended.
          ex.setPosition(superset.getSupersetExercises().size() + 1);
          ex.setExercise(exercise);
          ex.setType(ExerciseType.EXERCISE);

          // Create default sets
          for (int j = 0; j < appPreferences.getDefaultSets(); j++) {
            WorkoutExerciseSet set = realm
                .createObject(WorkoutExerciseSet.class, UUID.randomUUID().toString());
            set.setSet(j + 1);
            // Add rest time to final exercise superset
            if (i == exercises.size() - 1) {
              // Only the sets of the last selected exercise get the default rest time; with A, B
              // and C selected, C's sets carry it while A's and B's have none.
              set.setRestTime(userPreferences.getDefaultRestTime());
            }
            ex.getWorkoutExerciseSets().add(set);
          }

          // Add exercise to superset
          superset.getSupersetExercises().add(ex);
        }

        // Add superset to workout
        workout.getExerciseList().add(superset);
      }
    });
  }

  private void addSupersetToWorkoutSession() {
    // Realm Worker
    realm.executeTransaction(new Realm.Transaction() {
      @Override
      public void execute(Realm realm) {
        // Create empty superset
        WorkoutSessionExercise superset = realm
            .createObject(WorkoutSessionExercise.class, UUID.randomUUID().toString());
        superset.setType(ExerciseType.SUPERSET);
        // Placed after the existing session entries, read before the superset is appended.
        superset.setPosition(workoutSession.getWorkoutSessionExercises().size() + 1);

        // Create default exercises and set
        List<Exercise> exercises = new ArrayList<>(selectedExercises.values());
        for (int i = 0; i < exercises.size(); i++) {
          Exercise exercise = exercises.get(i);

          // Create exercise for superset
          WorkoutSessionExercise ex = realm
              .createObject(WorkoutSessionExercise.class, UUID.randomUUID().toString());
          ex.setExercise(exercise);
          ex.setType(ExerciseType.EXERCISE);

          // Add exercise to superset
          superset.getSupersetExercises().add(ex);

          // Create default set
          WorkoutSessionSet set = realm
              .createObject(WorkoutSessionSet.class, UUID.randomUUID().toString());
          // Each child of a session superset gets one set.
          set.setSet(1);

          if (exercise.getCategory() == ExerciseCategory.DISTANCE_AND_TIME) {
            set.setMeasurementUnit(appPreferences.getDistanceUnit());
          } else if (exercise.getCategory() == ExerciseCategory.WEIGHT_AND_REPS) {
            set.setMeasurementUnit(appPreferences.getWeightUnit());
          }

          // Add rest time to final exercise superset
          if (i == exercises.size() - 1) {
            // As in addSupersetToWorkout, only the last exercise's set carries the default rest
            // time.
            set.setRestTime(userPreferences.getDefaultRestTime());
          }

          // Add set to superset exercise
          ex.getWorkoutSessionSets().add(set);
        }

        // Add superset to workout session
        workoutSession.getWorkoutSessionExercises().add(superset);
      }
    });
  }

  private void addExerciseToStatistics(final UserPreferences userPreferences,
      final Exercise exercise) {
    // Realm Worker
    realm.executeTransaction(new Realm.Transaction() {
      @Override
      public void execute(Realm realm) {
        StatisticsExercise statisticsExercise = realm
            .createObject(StatisticsExercise.class, UUID.randomUUID().toString());
        statisticsExercise.setExercise(exercise);
        // Appended with position equal to the list size plus one, so two existing entries give the
        // new one position 3; together with the renumbering on removal this keeps positions at 1
        // through n.
        statisticsExercise.setPosition(userPreferences.getStatisticsExercises().size() + 1);
        userPreferences.getStatisticsExercises().add(statisticsExercise);
      }
    });
  }

  private void removeExerciseFromStatistics(final UserPreferences userPreferences,
      final Exercise exercise) {
    // Realm Worker
    realm.executeTransaction(new Realm.Transaction() {
      @Override
      public void execute(Realm realm) {
        // Find statistics exercise
        StatisticsExercise deletedStatisticsExercise = null;
        // Only the first entry whose exercise equals the given one is removed.
        for (StatisticsExercise statisticsExercise : userPreferences.getStatisticsExercises()) {
          if (statisticsExercise.getExercise().equals(exercise)) {
            deletedStatisticsExercise = statisticsExercise;
            break;
          }
        }

        // Update positions
        if (deletedStatisticsExercise != null) {
          // Entries after the removed one shift down: removing position 2 from 1, 2, 3, 4 turns 3
          // and 4 into 2 and 3; with no match nothing changes.
          for (StatisticsExercise statisticsExercise : userPreferences.getStatisticsExercises()) {
            if (deletedStatisticsExercise.getPosition() < statisticsExercise.getPosition()) {
              statisticsExercise.setPosition(statisticsExercise.getPosition() - 1);
            }
          }
          // Deleted only after renumbering, because the loop reads its position and a deleted
          // Realm object can no longer be read.
          deletedStatisticsExercise.deleteFromRealm();
        }
      }
    });
  }

  private void replaceExercise(final WorkoutExercise workoutExercise, final Exercise exercise) {
    // Realm Worker
    realm.executeTransaction(new Realm.Transaction() {
      @Override
      public void execute(Realm realm) {
        // The existing sets are kept; a time-based exercise drops the rep range and any other
        // drops the duration.
        workoutExercise.setExercise(exercise);

        for (WorkoutExerciseSet workoutExerciseSet : workoutExercise.getWorkoutExerciseSets()) {
          if (exercise.isTimeBased()) {
            workoutExerciseSet.setMinReps(null);
            workoutExerciseSet.setMaxReps(null);
          } else {
            workoutExerciseSet.setDuration(null);
          }
        }
      }
    });
  }

  private void replaceExercise(final WorkoutSessionExercise workoutSessionExercise,
      final Exercise exercise) {
    // Realm Worker
    realm.executeTransaction(new Realm.Transaction() {
      @Override
      public void execute(Realm realm) {
        workoutSessionExercise.setExercise(exercise);
        // The tip is cleared along with the exercise swap.
        workoutSessionExercise.setTip(null);

        for (WorkoutSessionSet workoutSessionSet : workoutSessionExercise.getWorkoutSessionSets()) {
          if (exercise.isTimeBased()) {
            workoutSessionSet.setMinReps(null);
            workoutSessionSet.setMaxReps(null);
          } else {
            workoutSessionSet.setExpectedDuration(null);
          }

          // Logged results are wiped and the set is marked incomplete, so nothing recorded for the
          // old exercise carries over; the unit is reset from the user's settings by category, or
          // null for other categories.
          workoutSessionSet.setReps(null);
          workoutSessionSet.setWeight(null);
          workoutSessionSet.setDistance(null);
          workoutSessionSet.setDuration(null);
          workoutSessionSet.setOneRepMax(null);
          if (exercise.getCategory() == ExerciseCategory.DISTANCE_AND_TIME) {
            workoutSessionSet.setMeasurementUnit(appPreferences.getDistanceUnit());
          } else if (exercise.getCategory() == ExerciseCategory.WEIGHT_AND_REPS) {
            workoutSessionSet.setMeasurementUnit(appPreferences.getWeightUnit());
          } else {
            workoutSessionSet.setMeasurementUnit(null);
          }
          workoutSessionSet.setIsComplete(false);
        }
      }
    });
  }

  private void addToRecentExercises(final Collection<Exercise> exercises) {
    // Realm worker
    realm.executeTransaction(new Realm.Transaction() {
      @Override
      public void execute(Realm realm) {
        for (Exercise exercise : exercises) {
          // Remove first item
          if (userPreferences.getRecentExercises().size() >= 25) {
            userPreferences.getRecentExercises().remove(0);
          }
          // Remove existing exercise
          userPreferences.getRecentExercises().remove(exercise);
          // Add selected exercise to end of list
          userPreferences.getRecentExercises().add(exercise);
        }
      }
    });
  }
}
