/*
 * Builds the history list for one exercise from Realm and hands it to the view. onStart must run
 * before refresh, because it opens the two Realm instances that refresh queries; onStop closes
 * both. refresh finds the exercise, gathers every workout-session entry for it, orders them newest
 * first and turns them into header, set, spacer and empty items.
 */
package unnamed;

import com.ralnevik.workoutapp.common.data.local.model.Exercise;
import com.ralnevik.workoutapp.common.data.local.model.WorkoutSessionExercise;
import com.ralnevik.workoutapp.common.data.local.model.WorkoutSessionSet;
import com.ralnevik.workoutapp.common.domain.model.MeasurementUnit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import io.realm.Realm;
import io.realm.RealmResults;

public class ExerciseHistoryPresenter implements HistoryPresenter {

  public final ExerciseHistoryView view;
  public final SettingsRepository userPreferences;
  public final String exerciseId;
  public Realm realm;
  public Realm fallbackRealm;

  public Exercise exercise;

  public ExerciseHistoryPresenter(String exerciseId, ExerciseHistoryView view, SettingsRepository userPreferences) {
    this.exerciseId = exerciseId;
    this.view = view;
    this.userPreferences = userPreferences;

    view.setPresenter(this);
  }

  @Override
  public void onStart() {
    realm = Realm.getDefaultInstance();
    // The second instance is opened from RealmConfigHolder.REALM_CONFIGURATION; refresh looks here
    // only when the default instance has no exercise with this id.
    fallbackRealm = Realm.getInstance(RealmConfigHolder.REALM_CONFIGURATION);
  }

  @Override
  public void refresh() {
    realm.refresh();

    exercise = realm
      .where(Exercise.class)
      .equalTo("id", exerciseId)
      .findFirst();

    if (exercise == null) {
      exercise = fallbackRealm.where(Exercise.class)
        .equalTo("id", exerciseId)
        .findFirst();
    }

    // Session entries are read only from the default instance, even when the exercise itself came
    // from the fallback.
    RealmResults<WorkoutSessionExercise> workoutSessionExercises = realm
      .where(WorkoutSessionExercise.class)
      .equalTo("exercise.id", exerciseId)
      .findAll();

    List<WorkoutSessionExercise> sortedWorkoutSessionExercises = sortExercisesByDate(workoutSessionExercises);

    // Stays null when no exercise was found, and is then passed as null to every set item.
    MeasurementUnit suggestedMeasurementUnit = null;
    if (exercise != null) {
      suggestedMeasurementUnit = exercise.getMeasurementUnit(
        userPreferences.getWeightUnit(),
        userPreferences.getDistanceUnit()
      );
    }

    view.showHistory(
      exercise,
      buildHistoryItems(sortedWorkoutSessionExercises, suggestedMeasurementUnit)
    );
  }

  /**
   * Each session with at least one complete set yields a header, one item per complete set and a
   * trailing spacer; incomplete sets are left out. A neighbour is passed only when it is complete:
   * for sets [A done, B not, C done], the items for A and C both get null neighbours, because B
   * sits between them.
   */
  public final List<HistoryItem> buildHistoryItems(List<WorkoutSessionExercise> workoutSessionExercises,
                                                         MeasurementUnit suggestedMeasurementUnit) {
    List<HistoryItem> historyItems = new ArrayList<>();

    for (WorkoutSessionExercise exercise : workoutSessionExercises) {
      SessionHeaderItem dateViewItem = new SessionHeaderItem(
        exercise.getWorkoutSession()
      );
      historyItems.add(dateViewItem);

      int completeSets = 0;
      for (int i = 0; i < exercise.getWorkoutSessionSets().size(); i++) {
        WorkoutSessionSet prevSet = null;
        if (i > 0) {
          prevSet = exercise.getWorkoutSessionSets().get(i - 1);
        }

        final WorkoutSessionSet currentSet = exercise.getWorkoutSessionSets().get(i);

        WorkoutSessionSet nextSet = null;
        if (i < exercise.getWorkoutSessionSets().size() - 1) {
          nextSet = exercise.getWorkoutSessionSets().get(i + 1);
        }

        if (currentSet.isComplete()) {
          if (prevSet != null && !prevSet.isComplete()) {
            prevSet = null;
          }

          if (nextSet != null && !nextSet.isComplete()) {
            nextSet = null;
          }

          historyItems.add(
            new SetHistoryItem(
              prevSet,
              currentSet,
              nextSet,
              suggestedMeasurementUnit
            )
          );
          completeSets++;
        }
      }

      // The header was added before the sets were checked, so it is taken back out when none were
      // complete, and the spacer is skipped as well.
      if (completeSets == 0) {
        // Remove workout session header since there were no complete sets
        historyItems.remove(dateViewItem);
        continue;
      }

      historyItems.add(
        new SpacerItem(SpacerItem.Padding.PADDING_LEFT_AND_TOP)
      );
    }

    // With no sessions, or no complete sets at all, the list holds a single EmptyHistoryItem
    // instead of being empty.
    if (historyItems.isEmpty()) {
      historyItems.add(new EmptyHistoryItem());
    }

    return historyItems;
  }

  @Override
  public void onStop() {
    realm.close();
    fallbackRealm.close();
  }

  public final List<WorkoutSessionExercise> sortExercisesByDate(RealmResults<WorkoutSessionExercise> workoutSessionExercises) {
    List<WorkoutSessionExercise> sortedWorkoutSessionExercise = new ArrayList<>();
    for (WorkoutSessionExercise exercise : workoutSessionExercises) {
      sortedWorkoutSessionExercise.add(exercise);
    }

    // Sorts by session start time, newest first: start times 300 and 100 compare as -1, which puts
    // 300 ahead. An entry without a session compares as equal to any other entry.
    Collections.sort(sortedWorkoutSessionExercise,
      new Comparator<WorkoutSessionExercise>() {
        public int compare(WorkoutSessionExercise o1, WorkoutSessionExercise o2) {
          if (o1.getWorkoutSession() == null || o2.getWorkoutSession() == null) {
            return 0;
          }

          long o1StartDateInMillis = o1.getWorkoutSession().getStartDate();
          long o2StartDateInMillis = o2.getWorkoutSession().getStartDate();

          if (o1StartDateInMillis > o2StartDateInMillis) {
            return -1;
          }

          if (o1StartDateInMillis < o2StartDateInMillis) {
            return 1;
          }

          return 0;
        }
      }
    );

    return sortedWorkoutSessionExercise;
  }
}
