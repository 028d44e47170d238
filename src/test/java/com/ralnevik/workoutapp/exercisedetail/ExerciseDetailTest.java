/*
 * Robolectric tests for the exercise detail screen, reached the way a user reaches it. The shared
 * openDetail helper opens the picker in view mode, clicks the named row, and builds
 * ExerciseDetailActivity from the intent that click recorded. One test stores notes through one
 * ExerciseNotesFragment and reads them back through a second one and the default Realm. The other
 * test writes a session into Realm before the screen opens, then switches to the history tab and
 * inspects its list.
 */
package com.ralnevik.workoutapp.exercisedetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.common.data.local.model.ExerciseNotes;
import com.ralnevik.workoutapp.exercisenotes.ExerciseNotesFragment;
import com.ralnevik.workoutapp.exercises.ExercisePickerTest;
import com.ralnevik.workoutapp.exercises.ExercisesActivity;

import android.widget.TextView;


import com.ralnevik.workoutapp.common.data.local.model.Exercise;
import com.ralnevik.workoutapp.common.data.local.model.WorkoutSession;
import com.ralnevik.workoutapp.common.data.local.model.WorkoutSessionExercise;
import com.ralnevik.workoutapp.common.data.local.model.WorkoutSessionSet;
import com.ralnevik.workoutapp.common.domain.model.ExerciseType;
import com.ralnevik.workoutapp.common.domain.model.MeasurementUnit;

import io.realm.Realm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import unnamed.ExercisePickerMode;

@RunWith(RobolectricTestRunner.class)
public class ExerciseDetailTest {

  /**
   * Exercise id that the notes sheets are created for and that the stored ExerciseNotes are
   * queried by, so the assertions hold only if it is the id of the exercise opened by name.
   */
  static final String BENCH_PRESS = "81266ff2-8ccb-4ba6-a3b2-37529dc58de5";

  /**
   * The named row must already be laid out in the picker, because ExercisePickerTest.row throws an
   * AssertionError for names that are not among the list's current children.
   */
  static ExerciseDetailActivity openDetail(String exerciseName) {
    ExercisesActivity picker = ExercisePickerTest.openPicker(null, ExercisePickerMode.VIEW);
    ExercisePickerTest.row(picker, exerciseName).performClick();
    // Robolectric records the picker's startActivity call rather than running it, so the detail
    // activity is built by hand from the recorded intent.
    Intent intent = shadowOf(picker).getNextStartedActivity();
    ExerciseDetailActivity detail = Robolectric.buildActivity(ExerciseDetailActivity.class, intent).setup().get();
    // Runs the tasks the detail screen posted during setup, so callers see its content without
    // idling the looper themselves.
    ShadowLooper.idleMainLooper();
    return detail;
  }

  @Test
  public void notesSheetShowsTheSavedNotesAndSavesTheEditOnDismiss() {
    ExerciseDetailActivity detail = openDetail("Barbell Bench Press");
    // The sheet is shown on the detail activity's own fragment manager, not through the summary's
    // view-notes row, so no premium check is involved here.
    ExerciseNotesFragment notes = ExerciseNotesFragment.newInstance(BENCH_PRESS);
    notes.show(detail.getSupportFragmentManager(), ExerciseNotesFragment.TAG);
    ShadowLooper.idleMainLooper();
    ((EditText) notes.getDialog().findViewById(R.id.exercise_notes_edit_text)).setText("Elbows at 45 degrees.  ");
    // Dismissing is what saves the notes. The text set just above ends in two spaces, so the check
    // below shows whether they are trimmed before the text is shown again.
    notes.dismiss();
    ShadowLooper.idleMainLooper();

    // A new instance for the same id, so the text it shows has to come from what the first sheet
    // stored.
    ExerciseNotesFragment reopened = ExerciseNotesFragment.newInstance(BENCH_PRESS);
    reopened.show(detail.getSupportFragmentManager(), ExerciseNotesFragment.TAG);
    ShadowLooper.idleMainLooper();
    assertEquals("Elbows at 45 degrees.",
        ((EditText) reopened.getDialog().findViewById(R.id.exercise_notes_edit_text)).getText().toString());
    try (Realm realm = Realm.getDefaultInstance()) {
      // Exactly one ExerciseNotes object exists for the exercise id after the save.
      assertEquals(1, realm.where(ExerciseNotes.class).equalTo("exercise.id", BENCH_PRESS).findAll().size());
    }
  }

  @Test
  public void historyListsTheCompletedSetsOfEachSession() {
    try (Realm realm = Realm.getDefaultInstance()) {
      // Writing happens before openDetail, so the session is already stored when the detail screen
      // loads its history.
      realm.executeTransaction(r -> {
        WorkoutSession session = r.createObject(WorkoutSession.class, "session-1");
        session.setName("Push day");
        session.setStartDate(1_700_000_000_000L);
        WorkoutSessionExercise logged = r.createObject(WorkoutSessionExercise.class, "session-exercise-1");
        logged.setType(ExerciseType.EXERCISE);
        logged.setExercise(r.where(Exercise.class).equalTo("name", "Barbell Bench Press").findFirst());
        session.getWorkoutSessionExercises().add(logged);
        // Two sets of 60 kg for 8 reps each. Because of i == 1, only set 1 is marked complete and
        // set 2 is left undone.
        for (int i = 1; i <= 2; i++) {
          WorkoutSessionSet set = r.createObject(WorkoutSessionSet.class, "set-" + i);
          set.setSet(i);
          set.setWeight(60f);
          set.setReps(8);
          set.setMeasurementUnit(MeasurementUnit.KILOGRAMS);
          set.setIsComplete(i == 1);
          logged.getWorkoutSessionSets().add(set);
        }
      });
    }
    ExerciseDetailActivity detail = openDetail("Barbell Bench Press");
    TabLayout tabs = detail.findViewById(R.id.exercise_detail_tab_layout);
    // The history tab is found by its label text rather than by position, so the test does not
    // depend on the order of the tabs.
    for (int i = 0; i < tabs.getTabCount(); i++) {
      if (detail.getString(R.string.history).contentEquals(tabs.getTabAt(i).getText())) {
        tabs.getTabAt(i).select();
      }
    }
    ShadowLooper.idleMainLooper();

    RecyclerView history = detail.findViewById(R.id.exercise_history_recycler_view);
    // One session with one completed set gives three adapter items. The second child must be a set
    // row, and it must show set number 1.
    assertEquals(3, history.getAdapter().getItemCount());
    assertNotNull(ExercisePickerTest.findText(history, "Push day"));
    assertEquals("1", ((TextView) history.getChildAt(1).findViewById(R.id.set_text_view)).getText().toString());
  }
}
