/*
 * Runs the app's Realm database under Robolectric. A new database must come with the bundled
 * exercises, schedules and preferences, while one written at schema version 20 must be migrated
 * instead. The file also checks link queries, cascadeDelete, rollback of a failing transaction and
 * async-query listeners. Every test but olderDatabaseRunsTheMigrationInstead opens
 * Realm.getDefaultInstance with the configuration the started application has set. That test swaps
 * in a plain Application, so it calls Realm.init and setDefaultConfiguration itself.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.ralnevik.workoutapp.common.data.CommonRealmModule;
import com.ralnevik.workoutapp.common.data.local.model.CoachAssessment;
import com.ralnevik.workoutapp.common.data.local.model.Exercise;
import com.ralnevik.workoutapp.common.data.local.model.ExerciseNotes;
import com.ralnevik.workoutapp.common.data.local.model.Schedule;
import com.ralnevik.workoutapp.common.data.local.model.UserPreferences;
import com.ralnevik.workoutapp.common.data.local.model.Workout;
import com.ralnevik.workoutapp.common.data.local.model.WorkoutSession;
import com.ralnevik.workoutapp.common.data.local.model.WorkoutSessionExercise;
import com.ralnevik.workoutapp.common.data.local.model.WorkoutSessionSet;
import com.ralnevik.workoutapp.common.domain.model.ExerciseType;
import com.ralnevik.workoutapp.data.source.local.InitialDataTransaction;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The app's database as MainApplication opens it: RealmConfigHolder2 with the in-memory stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RealmConfigHolder2Test {

  /**
   * The first default statistics exercise. The tests also need its id to belong to a bundled
   * Exercise named "Barbell Bench Press", which failedTransactionRollsBack checks.
   */
  private static final String BENCH_PRESS = InitialDataTransaction.DEFAULT_STATISTICS_EXERCISES[0];

  @Test
  public void newDatabaseGetsTheBundledLibrary() {
    try (Realm realm = Realm.getDefaultInstance()) {
      UserPreferences preferences = realm.where(UserPreferences.class).findFirst();
      // findFirst gives null on an empty database and first() throws on an empty list, so a
      // missing seed fails here before any assertion.
      assertEquals(BENCH_PRESS, preferences.getStatisticsExercises().first().getExercise().getId());
      // These counts are lower bounds: any bundle with at least 12 exercises and more than one of
      // each kind checked below passes.
      assertTrue(realm.where(Exercise.class).findAll().size() >= 12);
      assertTrue(realm.where(Exercise.class).equalTo(Exercise.PRIMARY_MUSCLE_GROUP_NAME, "Chest").findAll().size() > 1);
      assertTrue(realm.where(Exercise.class).isEmpty(Exercise.EQUIPMENT_REQUIRED).findAll().size() > 1);
      // Workout.schedules is a backlink: each built-in workout knows its schedule.
      Workout workout = realm.where(Workout.class).equalTo("single", false).findFirst();
      assertTrue(workout.getSchedule().getWorkouts().contains(workout));
      assertTrue(realm.where(Schedule.class).equalTo(Schedule.FEATURED, true).findAll().size() > 1);
    }
  }

  /** Without MainApplication, whose watch publishers open the database at start on other threads. */
  @Test
  @Config(application = Application.class)
  public void olderDatabaseRunsTheMigrationInstead() {
    // The plain Application has not called Realm.init, and a RealmConfiguration cannot be built
    // before it, so this comes first.
    Realm.init(ApplicationProvider.getApplicationContext());
    Realm.setDefaultConfiguration(RealmConfigHolder2.realmConfiguration);
    RealmConfiguration version20 = new RealmConfiguration.Builder().schemaVersion(20)
        .modules(new CommonRealmModule()).build();
    // Closed before the default instance opens, since Realm rejects a second, different
    // configuration for a file that is still open.
    try (Realm old = Realm.getInstance(version20)) {
      old.executeTransaction(realm -> {
        UserPreferences preferences = realm.createObject(UserPreferences.class, "preferences");
        preferences.setShowCoachTips(false);
        preferences.setCurrentCoachAssessment(realm.createObject(CoachAssessment.class, "assessment"));
      });
    }

    try (Realm realm = Realm.getDefaultInstance()) {
      UserPreferences preferences = realm.where(UserPreferences.class).findFirst();
      // After the upgrade, showCoachTips, stored as false, reads back true, and the single current
      // assessment comes back as the first of getCurrentCoachAssessments. No exercises appear, so
      // the bundled library is not added on the migration path.
      assertTrue(preferences.showCoachTips());
      assertEquals("assessment", preferences.getCurrentCoachAssessments().first().getId());
      assertEquals(0, realm.where(Exercise.class).findAll().size());
    }
  }

  @Test
  public void queriesFollowBacklinksAndDeletesLeaveLists() {
    try (Realm realm = Realm.getDefaultInstance()) {
      realm.executeTransaction(r -> {
        Exercise bench = r.where(Exercise.class).equalTo(Exercise.ID, BENCH_PRESS).findFirst();
        WorkoutSession session = r.createObject(WorkoutSession.class, "session");
        WorkoutSessionExercise sessionExercise = r.createObject(WorkoutSessionExercise.class, "session-exercise");
        sessionExercise.setExercise(bench);
        sessionExercise.setType(ExerciseType.EXERCISE);
        session.getWorkoutSessionExercises().add(sessionExercise);
        // Three sets, set-0 to set-2, are created with only an id, so the count of 3 below comes
        // through the session exercise that holds them.
        for (int i = 0; i < 3; i++) {
          sessionExercise.getWorkoutSessionSets().add(r.createObject(WorkoutSessionSet.class, "set-" + i));
        }
        r.createObject(ExerciseNotes.class, "notes").setExercise(bench);
      });
      assertEquals(3, realm.where(WorkoutSessionSet.class).equalTo(WorkoutSessionSet.EXERCISE_ID, BENCH_PRESS).findAll().size());
      Exercise bench = realm.where(Exercise.class).equalTo(Exercise.ID, BENCH_PRESS).findFirst();
      assertEquals("notes", bench.getNotes().getId());

      WorkoutSession session = realm.where(WorkoutSession.class).findFirst();
      realm.executeTransaction(r -> session.cascadeDelete());
      // session is still read after cascadeDelete, so it stays valid. Only the exercises and sets
      // under it are removed, which leaves its list empty.
      assertTrue(session.getWorkoutSessionExercises().isEmpty());
      assertEquals(0, realm.where(WorkoutSessionSet.class).findAll().size());
    }
  }

  @Test
  public void failedTransactionRollsBack() {
    try (Realm realm = Realm.getDefaultInstance()) {
      Exercise bench = realm.where(Exercise.class).equalTo(Exercise.ID, BENCH_PRESS).findFirst();
      try {
        realm.executeTransaction(r -> {
          bench.setName("Renamed");
          r.createObject(Exercise.class, "new-exercise");
          r.createObject(Exercise.class, BENCH_PRESS);
        });
        // fail throws AssertionError, which the catch below does not take, so reaching this line
        // fails the test.
        fail();
      } catch (IllegalArgumentException expected) {
        // The primary key is taken.
      }
      // executeTransaction cancels before rethrowing, so the earlier rename and new-exercise are
      // both undone and no transaction is left open.
      assertFalse(realm.isInTransaction());
      assertEquals("Barbell Bench Press", bench.getName());
      assertNull(realm.where(Exercise.class).equalTo(Exercise.ID, "new-exercise").findFirst());
      assertSame(bench, realm.where(Exercise.class).equalTo(Exercise.ID, BENCH_PRESS).findFirst());
    }
  }

  @Test
  public void listenersHearOnlyCommitsThatChangeWhatTheyWatch() {
    try (Realm realm = Realm.getDefaultInstance()) {
      RealmResults<WorkoutSession> unfinished = realm.where(WorkoutSession.class)
          .equalTo(WorkoutSession.IS_COMPLETE, false).findAllAsync();
      List<Integer> sizes = new ArrayList<>();
      unfinished.addChangeListener(results -> sizes.add(results.size()));
      // The new session must count as unfinished, so IS_COMPLETE has to start false.
      realm.executeTransaction(r -> r.createObject(WorkoutSession.class, "session"));
      realm.executeTransaction(r -> r.where(Exercise.class).findFirst().setName("Renamed"));
      // Nothing is delivered until the main looper runs, so both commits are made first. The
      // single entry 1 shows one call, for the new session, and none for the rename, which changes
      // no WorkoutSession.
      shadowOf(Looper.getMainLooper()).idle();
      assertEquals(List.of(1), sizes);
    }
  }
}
