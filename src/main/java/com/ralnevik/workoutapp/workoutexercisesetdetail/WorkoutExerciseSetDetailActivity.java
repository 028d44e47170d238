/*
 * Edits one planned set. onCreate finds the views, builds a WorkoutExerciseSetPresenter,
 * subscribes it and asks it to load the set, which comes back through showWorkoutExerciseSet. save
 * reads every field, turns empty ones into null and converts the duration from seconds to
 * milliseconds, then hands everything to the presenter. The presenter may answer with one of the
 * error Snackbars or with dismiss.
 */
package com.ralnevik.workoutapp.workoutexercisesetdetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.snackbar.Snackbar;
import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.common.data.local.model.WorkoutExercise;
import com.ralnevik.workoutapp.common.data.local.model.WorkoutExerciseSet;

import java.util.concurrent.TimeUnit;

import unnamed.BaseActivity;
import unnamed.WorkoutExerciseSetPresenter;
import unnamed.WorkoutExerciseSetPresenterContract;
import unnamed.WorkoutExerciseSetView;

/**
 * One planned set's details: rep range, duration and rest in seconds, target RPE, the warm-up,
 * drop-set and until-failure flags, and whether to apply them to every set of the exercise.
 */
public class WorkoutExerciseSetDetailActivity extends BaseActivity implements WorkoutExerciseSetView {

    /**
     * Assigned only in setPresenter, so the presenter constructor in onCreate has to call it
     * before subscribe runs.
     */
    public WorkoutExerciseSetPresenterContract presenter;

    public CheckBox warmUpCheckBox;
    public CheckBox dropSetCheckBox;
    public CheckBox untilFailureCheckBox;
    public EditText minRepsEditText;
    public EditText maxRepsEditText;
    public EditText durationEditText;
    public EditText restTimeEditText;
    public EditText targetRpeEditText;
    public CheckBox applyToAllCheckBox;

    /**
     * Both ids travel as extras, and onCreate reads them back under the same keys.
     */
    public static void launch(String workoutExerciseSetId, String workoutExerciseId, Context context) {
        Intent intent = new Intent(context, WorkoutExerciseSetDetailActivity.class);
        intent.putExtra("WORKOUT_EXERCISE_SET", workoutExerciseSetId);
        intent.putExtra("WORKOUT_EXERCISE", workoutExerciseId);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_workout_exercise_set_detail);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Up navigation just closes the screen, and unsaved edits are dropped.
        toolbar.setNavigationOnClickListener(v -> finish());

        warmUpCheckBox = findViewById(R.id.warm_up_check_box);
        dropSetCheckBox = findViewById(R.id.drop_set_check_box);
        untilFailureCheckBox = findViewById(R.id.until_failure_check_box);
        minRepsEditText = findViewById(R.id.min_reps_edit_text);
        maxRepsEditText = findViewById(R.id.max_reps_edit_text);
        durationEditText = findViewById(R.id.duration_edit_text);
        restTimeEditText = findViewById(R.id.rest_time_edit_text);
        targetRpeEditText = findViewById(R.id.target_rpe_edit_text);
        applyToAllCheckBox = findViewById(R.id.apply_to_all_check_box);
        Button saveButton = findViewById(R.id.save_button);
        saveButton.setOnClickListener(v -> save());

        new WorkoutExerciseSetPresenter(getIntent().getStringExtra("WORKOUT_EXERCISE_SET"),
                getIntent().getStringExtra("WORKOUT_EXERCISE"), this);
        // subscribe comes before the load request, and onDestroy undoes it with unsubscribe.
        presenter.subscribe();
        presenter.loadWorkoutExerciseSet();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.unsubscribe();
    }

    /**
     * A single field that cannot be parsed aborts the whole save with no message and no presenter
     * call, for example "1.5" in a reps field or a value beyond int range.
     */
    public final void save() {
        Integer duration;
        Float targetRpe;
        Integer minReps;
        Integer maxReps;
        Integer restTime;
        try {
            duration = readInteger(durationEditText);
            // Float.valueOf accepts decimals such as "8.5", and its NumberFormatException is
            // caught below like the others.
            targetRpe = targetRpeEditText.getText().length() == 0 ? null : Float.valueOf(targetRpeEditText.getText().toString());
            minReps = readInteger(minRepsEditText);
            maxReps = readInteger(maxRepsEditText);
            restTime = readInteger(restTimeEditText);
        } catch (NumberFormatException e) {
            return;
        }
        // Only the duration is converted: 90 seconds are sent as 90000 ms, while the rest time
        // goes out as the seconds typed.
        presenter.saveWorkoutExerciseSet(warmUpCheckBox.isChecked(), dropSetCheckBox.isChecked(), untilFailureCheckBox.isChecked(),
                minReps, maxReps,
                duration == null ? null : TimeUnit.SECONDS.toMillis(duration), restTime, targetRpe,
                applyToAllCheckBox.isChecked());
    }

    private static Integer readInteger(EditText editText) {
        // Empty text gives null rather than 0. Integer.valueOf accepts a sign, so "-3" passes here
        // and range checks are left to the presenter.
        return editText.getText().length() == 0 ? null : Integer.valueOf(editText.getText().toString());
    }

    private static String text(Number value) {
        // A null value shows as an empty field, so an unset value is saved back as null.
        return value == null ? "" : value.toString();
    }

    @Override
    public void setPresenter(WorkoutExerciseSetPresenterContract presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showWorkoutExerciseSet(WorkoutExercise workoutExercise, WorkoutExerciseSet workoutExerciseSet) {
        setTitle(getString(R.string.set_number, workoutExerciseSet.getSet()));
        warmUpCheckBox.setChecked(workoutExerciseSet.isWarmUp());
        dropSetCheckBox.setChecked(workoutExerciseSet.isDropSet());
        untilFailureCheckBox.setChecked(workoutExerciseSet.isUntilFailure());
        minRepsEditText.setText(text(workoutExerciseSet.getMinReps()));
        maxRepsEditText.setText(text(workoutExerciseSet.getMaxReps()));
        Long duration = workoutExerciseSet.getDuration();
        // toSeconds truncates, so a stored 90500 ms shows as 90 and is saved back as 90000.
        durationEditText.setText(duration == null ? "" : String.valueOf(TimeUnit.MILLISECONDS.toSeconds(duration)));
        restTimeEditText.setText(text(workoutExerciseSet.getRestTime()));
        targetRpeEditText.setText(text(workoutExerciseSet.getTargetRpe()));
    }

    @Override
    public void showRepsMustBeGreaterThanZeroError() {
        // The save button only anchors the Snackbar, which uses it to find a parent layout.
        Snackbar.make(findViewById(R.id.save_button), R.string.reps_must_be_greater_than_zero, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void showRepsNotInRangeError() {
        Snackbar.make(findViewById(R.id.save_button), R.string.reps_not_in_range, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void dismiss() {
        finish();
    }
}
