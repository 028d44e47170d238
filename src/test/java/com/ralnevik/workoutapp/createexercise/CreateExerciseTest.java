/*
 * Covers creating a custom exercise. From the picker opened in WORKOUT mode, a search query and
 * the create menu item start CreateExerciseActivity for a result, with the query as the starting
 * name. Saving stores the exercise in Realm, finishes with RESULT_OK and puts the new id under
 * "EXERCISE". The test hands that result back to the picker itself, and the picker then shows the
 * new exercise and selects it. The second test opens the create screen directly with an empty
 * query.
 */
package com.ralnevik.workoutapp.createexercise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.common.data.local.model.Exercise;
import com.ralnevik.workoutapp.common.domain.model.ExerciseCategory;
import com.ralnevik.workoutapp.common.domain.model.Muscle;
import com.ralnevik.workoutapp.exercises.ExercisePickerTest;
import com.ralnevik.workoutapp.exercises.ExercisesActivity;

import java.util.Arrays;
import java.util.List;

import io.realm.Realm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import unnamed.ExercisePickerMode;

@RunWith(RobolectricTestRunner.class)
public class CreateExerciseTest {

  @Test
  public void createdExerciseIsPickedAndFoundInThePicker() {
    ExercisesActivity picker = ExercisePickerTest.openPicker(ExercisePickerTest.fullBodyAId(), ExercisePickerMode.WORKOUT);
    ((SearchView) picker.findViewById(R.id.search_view)).setQuery("Zercher", false);
    // Lets the query reach the picker before the create item reads it.
    ShadowLooper.idleMainLooper();
    shadowOf(picker).clickMenuItem(R.id.action_create);
    // The request keeps the intent, which is used to build the create screen and to hand the
    // result back.
    ShadowActivity.IntentForResult request = shadowOf(picker).getNextStartedActivityForResult();

    CreateExerciseActivity create = Robolectric.buildActivity(CreateExerciseActivity.class, request.intent).setup().get();
    EditText name = create.findViewById(R.id.exercise_name_edit_text);
    assertEquals("Zercher", name.getText().toString());
    // The muscle is picked by its index in Muscle.getMainMusclesWorked, whose order the spinner's
    // items are taken to follow.
    name.setText("Zercher Squat");
    ((EditText) create.findViewById(R.id.exercise_instructions_edit_text)).setText("Hold the bar in the elbows.");
    ((Spinner) create.findViewById(R.id.muscle_spinner))
        .setSelection(Arrays.asList(Muscle.getMainMusclesWorked()).indexOf(Muscle.QUADRICEPS));
    create.findViewById(R.id.save_button).performClick();

    assertTrue(create.isFinishing());
    assertEquals(Activity.RESULT_OK, shadowOf(create).getResultCode());
    Intent result = shadowOf(create).getResultIntent();
    try (Realm realm = Realm.getDefaultInstance()) {
      // The saved exercise is found by the id returned in the result.
      Exercise exercise = realm.where(Exercise.class).equalTo("id", result.getStringExtra("EXERCISE")).findFirst();
      assertEquals("Zercher Squat", exercise.getName());
      assertTrue(exercise.isCustom());
      assertEquals(List.of(Muscle.QUADRICEPS), exercise.getPrimaryMuscles());
      // No category was chosen, so the default WEIGHT_AND_REPS is stored.
      assertEquals(ExerciseCategory.WEIGHT_AND_REPS, exercise.getCategory());
    }

    // The result is passed back by the test, because the two activities were built separately.
    shadowOf(picker).receiveResult(request.intent, Activity.RESULT_OK, result);
    ShadowLooper.idleMainLooper();
    // The list, still filtered by the query, holds only the new exercise, and the add button
    // counts it as picked.
    assertEquals(List.of("Zercher Squat"), ExercisePickerTest.shownExercises(picker));
    assertEquals("Add exercises (1)", ((TextView) picker.findViewById(R.id.add_exercises_button)).getText().toString());
  }

  @Test
  public void aNameIsRequired() {
    Intent intent = new Intent().putExtra("QUERY", "");
    // With no picker starting it, the intent has to name the create screen explicitly.
    intent.setClassName("com.ralnevik.workoutapp", CreateExerciseActivity.class.getName());
    CreateExerciseActivity create = Robolectric.buildActivity(CreateExerciseActivity.class, intent).setup().get();
    create.findViewById(R.id.save_button).performClick();

    assertEquals(create.getString(R.string.exercise_name_required),
        ((EditText) create.findViewById(R.id.exercise_name_edit_text)).getError().toString());
    // A missing name keeps the screen open.
    assertTrue(!create.isFinishing());
  }
}
