/*
 * Robolectric tests for the summary page of the exercise detail screen and the notes sheet it
 * opens. openDetail reaches the screen through the picker, and clickViewNotes scrolls the summary
 * list to the end and clicks the row holding the view-notes text. When premium is off, that click
 * starts PremiumActivity. When premium is first switched on in the settings repository, the click
 * shows an ExerciseNotesFragment, and the notes are stored in Realm when that sheet is dismissed.
 */
package com.ralnevik.workoutapp.exercisedetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.common.data.local.model.ExerciseNotes;
import com.ralnevik.workoutapp.exercisenotes.ExerciseNotesFragment;
import com.ralnevik.workoutapp.exercises.ExercisePickerTest;
import com.ralnevik.workoutapp.exercises.ExercisesActivity;
import com.ralnevik.workoutapp.exercisesummary.ExerciseSummaryFragment;

import io.realm.Realm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import unnamed.ExercisePickerMode;
import unnamed.Injection;

@RunWith(RobolectricTestRunner.class)
public class ExerciseSummaryTest {

  public static ExerciseDetailActivity openDetail(String exerciseName) {
    ExercisesActivity picker = ExercisePickerTest.openPicker(null, ExercisePickerMode.VIEW);
    ExercisePickerTest.row(picker, exerciseName).performClick();
    Intent intent = shadowOf(picker).getNextStartedActivity();
    ExerciseDetailActivity detail = Robolectric.buildActivity(ExerciseDetailActivity.class, intent).setup().get();
    // Instead of idling once, it polls until the exercise name appears anywhere in the window, so
    // content posted after setup is on screen before the activity is returned.
    waitFor(() -> ExercisePickerTest.findText(detail.getWindow().getDecorView(), exerciseName) != null);
    return detail;
  }

  /**
   * Tries up to 500 times, about five seconds in all. Each time it runs the main looper's pending
   * tasks and then sleeps 10 ms, so work from other threads can post back. It fails with "timed
   * out" if the condition is still false after the last try.
   */
  static void waitFor(java.util.function.BooleanSupplier condition) {
    for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
      ShadowLooper.idleMainLooper();
      try {
        Thread.sleep(10);
      } catch (InterruptedException e) {
        // An interrupt during the sleep ends the wait as a test failure rather than being
        // swallowed.
        throw new AssertionError(e);
      }
    }
    if (!condition.getAsBoolean()) {
      throw new AssertionError("timed out");
    }
  }

  public static void clickViewNotes(ExerciseDetailActivity detail) {
    RecyclerView summaryList = detail.findViewById(R.id.exercise_summary_recycler_view);
    // The view-notes item is expected at the end of the adapter. Scrolling there makes the
    // RecyclerView lay it out, and findText only searches views that exist.
    summaryList.scrollToPosition(summaryList.getAdapter().getItemCount() - 1);
    ShadowLooper.idleMainLooper();
    View viewNotes = ExercisePickerTest.findText(summaryList, detail.getString(R.string.view_notes));
    // findText returns the TextView itself, so the loop climbs parents until it reaches the list's
    // direct child, the item view that is clicked.
    while (viewNotes.getParent() != summaryList) {
      viewNotes = (View) viewNotes.getParent();
    }
    viewNotes.performClick();
    ShadowLooper.idleMainLooper();
  }

  @Test
  public void notesNeedPremium() {
    // The premium setting is not changed in this test, and the expected result of opening the
    // notes is a started PremiumActivity.
    ExerciseDetailActivity detail = openDetail("Barbell Bench Press");
    clickViewNotes(detail);

    assertEquals("com.ralnevik.workoutapp.premium.PremiumActivity",
        shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void summaryShowsTheExerciseAndItsNotesAreSavedOnDismiss() {
    // Premium has to be on before the screen opens. Otherwise clickViewNotes starts
    // PremiumActivity, as the test above shows.
    Injection.provideSettingsRepository(androidx.test.core.app.ApplicationProvider.getApplicationContext())
        .setPremiumEnabled(true);
    ExerciseDetailActivity detail = openDetail("Barbell Bench Press");
    View root = detail.getWindow().getDecorView();
    assertNotNull(ExercisePickerTest.findText(root, "Lower the bar to the middle of the chest, then press it back up."));

    clickViewNotes(detail);
    Fragment detailFragment = detail.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    // The notes sheet is a child of ExerciseSummaryFragment, which is itself the first child of
    // the fragment in content_frame, so the sheet is looked up two levels down.
    ExerciseSummaryFragment summary = (ExerciseSummaryFragment) detailFragment.getChildFragmentManager().getFragments().get(0);
    ExerciseNotesFragment notes = (ExerciseNotesFragment) summary.getChildFragmentManager().findFragmentByTag(ExerciseNotesFragment.TAG);
    ((EditText) notes.getDialog().findViewById(R.id.exercise_notes_edit_text)).setText("Elbows at 45 degrees.  ");
    notes.dismiss();
    ShadowLooper.idleMainLooper();

    try (Realm realm = Realm.getDefaultInstance()) {
      // The value is read straight from Realm, so this checks the stored notes: the two trailing
      // spaces typed above must be gone.
      ExerciseNotes saved = realm.where(ExerciseNotes.class).equalTo("exercise.id", "81266ff2-8ccb-4ba6-a3b2-37529dc58de5").findFirst();
      assertEquals("Elbows at 45 degrees.", saved.getNotes());
    }
  }
}
