/*
 * Robolectric tests for the exercise picker, plus static helpers that the other test classes use
 * to reach screens built on top of it. openPicker builds MainActivity, lets
 * ExercisesActivity.startWithModel record a launch intent, and builds the picker from that intent.
 * shownExercises reads names from the Epoxy models, while row and findText search only the views
 * that are laid out. The tests cover filtering the seeded exercises, adding picks to the seeded
 * Full Body A workout or to a session, grouping two picks as a superset, replacing an exercise,
 * and tracking exercises for statistics, and they check the results in the default Realm.
 */
package com.ralnevik.workoutapp.exercises;

import com.ralnevik.workoutapp.ReturningUser;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.epoxy.EpoxyControllerAdapter;
import com.airbnb.epoxy.EpoxyModel;
import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.equipment.EquipmentFragment;
import com.ralnevik.workoutapp.exercises.viewmodel.SelectExerciseModel;
import com.ralnevik.workoutapp.main.MainActivity;
import com.ralnevik.workoutapp.muscles.MusclesFragment;

import java.util.ArrayList;
import java.util.List;

import io.realm.Realm;

import android.widget.CheckBox;

import com.ralnevik.workoutapp.common.data.local.model.StatisticsExercise;
import com.ralnevik.workoutapp.common.data.local.model.UserPreferences;
import com.ralnevik.workoutapp.common.data.local.model.Workout;
import com.ralnevik.workoutapp.common.data.local.model.WorkoutSession;
import com.ralnevik.workoutapp.common.data.local.model.WorkoutSessionExercise;
import com.ralnevik.workoutapp.common.domain.model.ExerciseType;
import com.ralnevik.workoutapp.common.data.local.model.WorkoutExercise;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import unnamed.ExercisePickerMode;
import unnamed.Injection;

@RunWith(RobolectricTestRunner.class)
public class ExercisePickerTest {

  /**
   * workoutId is null in VIEW and STATISTICS modes. The looper is drained so the list has been
   * filled before the picker is returned.
   */
  public static ExercisesActivity openPicker(String workoutId, ExercisePickerMode mode) {
    ReturningUser.onboarded();
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    // The start is made from main, so the intent is captured by main's shadow rather than sent.
    ExercisesActivity.startWithModel(main, workoutId, mode);
    Intent intent = shadowOf(main).getNextStartedActivity();
    ExercisesActivity picker = Robolectric.buildActivity(ExercisesActivity.class, intent).setup().get();
    ShadowLooper.idleMainLooper();
    return picker;
  }

  /** A seeded workout, Barbell Bench Press its second exercise. */
  public static Workout fullBodyA(Realm realm) {
    // Returns a managed object that can only be used while the given realm is open.
    return realm.where(Workout.class).equalTo("name", "Full Body A").findFirst();
  }

  public static String fullBodyAId() {
    // Only the id leaves this method, because the Workout object cannot be used once
    // try-with-resources has closed the realm.
    try (Realm realm = Realm.getDefaultInstance()) {
      return fullBodyA(realm).getId();
    }
  }

  public static List<String> shownExercises(ExercisesActivity picker) {
    RecyclerView list = picker.findViewById(R.id.exercises_recycler_view);
    List<String> names = new ArrayList<>();
    // Reads a copy of the adapter's models rather than views, so exercises scrolled off screen are
    // counted too. Models that are not SelectExerciseModel are skipped.
    for (EpoxyModel<?> model : ((EpoxyControllerAdapter) list.getAdapter()).getCopyOfModels()) {
      if (model instanceof SelectExerciseModel) {
        names.add(((SelectExerciseModel) model).exerciseName);
      }
    }
    return names;
  }

  /**
   * Depth-first search that returns the first TextView, in child order, whose text equals text
   * exactly, or null if there is none. Items a RecyclerView has not laid out are never found.
   */
  public static View findText(View root, String text) {
    if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
      return root;
    }
    if (root instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
        View found = findText(((ViewGroup) root).getChildAt(i), text);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  /**
   * The filter sheets are children of the fragment in content_frame, so the tag is looked up in
   * that fragment's child fragment manager.
   */
  static Fragment sheet(ExercisesActivity picker, String tag) {
    Fragment picked = picker.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    return picked.getChildFragmentManager().findFragmentByTag(tag);
  }

  @Test
  public void searchMuscleAndEquipmentFiltersNarrowTheSeededExercises() {
    ExercisesActivity picker = openPicker(fullBodyAId(), ExercisePickerMode.WORKOUT);
    // With no query and no filter, every seeded exercise is listed: 110 of them.
    assertEquals(110, shownExercises(picker).size());

    SearchView searchView = picker.findViewById(R.id.search_view);
    // Matching ignores case: "press" finds names containing "Press", and they are listed in name
    // order.
    searchView.setQuery("press", false);
    ShadowLooper.idleMainLooper();
    assertEquals(List.of("Barbell Bench Press", "Dumbbell Shoulder Press", "Incline Dumbbell Press", "Leg Press"),
        shownExercises(picker));
    // The query is cleared first, so the lists below come from the muscle and equipment filters
    // alone.
    searchView.setQuery("", false);

    picker.findViewById(R.id.muscles_chip).performClick();
    ShadowLooper.idleMainLooper();
    MusclesFragment muscles = (MusclesFragment) sheet(picker, MusclesFragment.FRAGMENT_TAG);
    ((View) findText(muscles.getView(), "Chest").getParent()).performClick();
    // The click goes to the parent of the Chest label, the view that handles it. Ten chest
    // exercises then remain.
    ShadowLooper.idleMainLooper();
    assertEquals(List.of("Barbell Bench Press", "Cable Crossover", "Decline Push-up", "Dumbbell Fly", "Incline Dumbbell Press",
        "Incline Push-up", "Knee Push-up", "Push-up", "Staggered Push-up", "Wide Push-up"), shownExercises(picker));

    picker.findViewById(R.id.equipment_chip).performClick();
    ShadowLooper.idleMainLooper();
    EquipmentFragment equipment = (EquipmentFragment) sheet(picker, EquipmentFragment.TAG);
    ((View) findText(equipment.getView(), "Dumbbells").getParent()).performClick();
    ShadowLooper.idleMainLooper();
    // The equipment filter combines with the muscle filter: of the ten chest exercises, only the
    // two using Dumbbells remain.
    assertEquals(List.of("Dumbbell Fly", "Incline Dumbbell Press"), shownExercises(picker));
  }

  /**
   * Only laid-out children are searched, so the row has to be on screen. The failure message gives
   * the child count, list height, item count and window height to show why it was not laid out.
   */
  public static View row(ExercisesActivity picker, String exerciseName) {
    RecyclerView list = picker.findViewById(R.id.exercises_recycler_view);
    for (int i = 0; i < list.getChildCount(); i++) {
      View child = list.getChildAt(i);
      TextView name = child.findViewById(R.id.exercise_name_text_view);
      if (name != null && exerciseName.contentEquals(name.getText())) {
        return child;
      }
    }
    throw new AssertionError(exerciseName + " is not shown " + list.getChildCount() + " " + list.getHeight() + " " + list.getAdapter().getItemCount() + " " + picker.getWindow().getDecorView().getHeight());
  }

  @Test
  public void twoPickedExercisesAreAddedToTheWorkout() {
    ExercisesActivity picker = openPicker(fullBodyAId(), ExercisePickerMode.WORKOUT);
    check(picker, "incline dumbbell", "Incline Dumbbell Press");
    check(picker, "lateral", "Dumbbell Lateral Raise");
    // The button label counts the checked picks, here two.
    assertEquals("Add exercises (2)", ((TextView) picker.findViewById(R.id.add_exercises_button)).getText().toString());
    picker.findViewById(R.id.add_exercises_button).performClick();

    // Adding the picks closes the picker.
    assertTrue(picker.isFinishing());
    try (Realm realm = Realm.getDefaultInstance()) {
      Workout workout = fullBodyA(realm);
      // Full Body A holds four exercises before the add and six after it, so the last two entries
      // are the new ones.
      assertEquals(6, workout.getExerciseList().size());
      List<String> added = new ArrayList<>();
      for (WorkoutExercise exercise : workout.getExerciseList().subList(4, 6)) {
        added.add(exercise.getPosition() + " " + exercise.getExercise().getName());
      }
      // Positions count from 1, so the fifth and sixth entries get positions 5 and 6, in the order
      // the exercises were checked.
      assertEquals(List.of("5 Incline Dumbbell Press", "6 Dumbbell Lateral Raise"), added);
      // The newly added exercise gets as many sets as the default-sets setting.
      assertEquals(Injection.provideSettingsRepository(picker).getDefaultSets(),
          workout.getExerciseList().get(5).getWorkoutExerciseSets().size());
    }
  }

  /**
   * Searching first narrows the list, so the wanted row is among the laid-out children when row
   * looks for it.
   */
  static void check(ExercisesActivity picker, String search, String exerciseName) {
    ((SearchView) picker.findViewById(R.id.search_view)).setQuery(search, false);
    ShadowLooper.idleMainLooper();
    row(picker, exerciseName).findViewById(R.id.check_box).performClick();
    ShadowLooper.idleMainLooper();
  }

  @Test
  public void twoPickedExercisesAreAddedAsOneSuperset() {
    ExercisesActivity picker = openPicker(fullBodyAId(), ExercisePickerMode.WORKOUT);
    check(picker, "curl", "Barbell Curl");
    // The superset button stays disabled while only one exercise is picked.
    assertTrue(!picker.findViewById(R.id.superset_button).isEnabled());
    check(picker, "pushdown", "Cable Triceps Pushdown");
    picker.findViewById(R.id.superset_button).performClick();

    try (Realm realm = Realm.getDefaultInstance()) {
      // Both picks become a single entry at index 4, the first one after the four existing
      // entries, holding the exercises in the order they were checked.
      WorkoutExercise superset = fullBodyA(realm).getExerciseList().get(4);
      assertEquals(ExerciseType.SUPERSET, superset.getType());
      assertEquals("Barbell Curl", superset.getSupersetExercises().get(0).getExercise().getName());
      assertEquals("Cable Triceps Pushdown", superset.getSupersetExercises().get(1).getExercise().getName());
      // The first set of the first superset exercise has no rest time, while the first set of the
      // second one has a rest time.
      assertEquals(null, superset.getSupersetExercises().get(0).getWorkoutExerciseSets().get(0).getRestTime());
      assertTrue(superset.getSupersetExercises().get(1).getWorkoutExerciseSets().get(0).getRestTime() != null);
    }
  }

  @Test
  public void exercisesPickedDuringASessionAreAddedToIt() {
    try (Realm realm = Realm.getDefaultInstance()) {
      // An empty session with a known id gives WORKOUT_SESSION mode something to add to.
      realm.executeTransaction(r -> r.createObject(WorkoutSession.class, "session-1"));
    }
    ExercisesActivity picker = openPicker("session-1", ExercisePickerMode.WORKOUT_SESSION);
    check(picker, "running", "Running");
    picker.findViewById(R.id.add_exercises_button).performClick();

    try (Realm realm = Realm.getDefaultInstance()) {
      WorkoutSessionExercise added = realm.where(WorkoutSession.class).equalTo("id", "session-1").findFirst()
          .getWorkoutSessionExercises().get(0);
      assertEquals("Running", added.getExercise().getName());
      // The Running pick starts with a single set, and that set uses the user's distance unit.
      assertEquals(1, added.getWorkoutSessionSets().size());
      assertEquals(Injection.provideSettingsRepository(picker).getDistanceUnit(),
          added.getWorkoutSessionSets().get(0).getMeasurementUnit());
    }
  }

  @Test
  public void replacingOffersTheSameMuscleFirstAndSwapsThePick() {
    String benchPressId;
    try (Realm realm = Realm.getDefaultInstance()) {
      // The id passed is the id of the second workout entry, a WorkoutExercise, and replace mode
      // swaps the exercise inside that entry.
      benchPressId = fullBodyA(realm).getExerciseList().get(1).getId();
    }
    ExercisesActivity picker = openPicker(benchPressId, ExercisePickerMode.REPLACE_WORKOUT_EXERCISE);
    List<String> shown = shownExercises(picker);
    // The other nine chest exercises lead the list in name order, and the exercise being replaced
    // is left out.
    assertEquals(List.of("Cable Crossover", "Decline Push-up", "Dumbbell Fly", "Incline Dumbbell Press", "Incline Push-up",
        "Knee Push-up", "Push-up", "Staggered Push-up", "Wide Push-up"), shown.subList(0, 9));
    assertTrue(!shown.contains("Barbell Bench Press"));

    // In replace mode, a single check completes the pick and closes the picker, with no add button
    // involved.
    row(picker, "Decline Push-up").findViewById(R.id.check_box).performClick();

    assertTrue(picker.isFinishing());
    try (Realm realm = Realm.getDefaultInstance()) {
      assertEquals("Decline Push-up", realm.where(WorkoutExercise.class).equalTo("id", benchPressId).findFirst()
          .getExercise().getName());
    }
  }

  @Test
  public void statisticsPickerTracksAndUntracksAtOnce() {
    // In STATISTICS mode, each click changes the tracked exercises at once, with no confirm step.
    ExercisesActivity picker = openPicker(null, ExercisePickerMode.STATISTICS);
    check(picker, "plank", "Plank");
    ((SearchView) picker.findViewById(R.id.search_view)).setQuery("bench", false);
    ShadowLooper.idleMainLooper();
    CheckBox bench = row(picker, "Barbell Bench Press").findViewById(R.id.check_box);
    // Barbell Bench Press is checked without the test having checked it, so it was tracked before
    // the picker opened.
    assertTrue(bench.isChecked());
    bench.performClick();

    try (Realm realm = Realm.getDefaultInstance()) {
      List<StatisticsExercise> tracked = realm.where(UserPreferences.class).findFirst().getStatisticsExercises();
      // After the uncheck, only Plank remains tracked, at position 1.
      assertEquals(1, tracked.size());
      assertEquals("Plank", tracked.get(0).getExercise().getName());
      assertEquals(1, tracked.get(0).getPosition());
    }
  }
}
