/*
 * Builds the form from fixed lists of muscles and categories and, on save, hands the presenter the
 * trimmed text with the chosen muscle and category. It shows whatever the presenter sends back: a
 * loaded exercise, a prefilled name, an image, a name error, or the exit with a result. The
 * presenter is created only after the views and spinner adapters exist, is then subscribed and
 * asked to load, and is unsubscribed in onDestroy.
 */
package com.ralnevik.workoutapp.createexercise;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.common.data.local.model.Exercise;
import com.ralnevik.workoutapp.common.domain.model.ExerciseCategory;
import com.ralnevik.workoutapp.common.domain.model.Muscle;
import com.ralnevik.workoutapp.exercises.MusclesAdapter;
import com.ralnevik.workoutapp.exercises.viewmodel.MuscleViewModel;

import java.util.Arrays;
import java.util.List;

import unnamed.BaseActivity;
import unnamed.Injection;

/**
 * Creates a custom exercise (extra QUERY prefills the name) or edits one (extra EXERCISE, its id):
 * name, instructions, main muscle and category. On save the screen finishes with RESULT_OK and
 * the exercise id under EXERCISE.
 */
public class CreateExerciseActivity extends BaseActivity implements CreateExerciseContract$View {

    /**
     * Order matters here. The category spinner lists these in this order, so a spinner position is
     * an index into this array, and updateCreateExerciseView maps a category back to its position
     * with indexOf.
     */
    static final ExerciseCategory[] CATEGORIES = {ExerciseCategory.WEIGHT_AND_REPS, ExerciseCategory.REPS,
            ExerciseCategory.DISTANCE_AND_TIME, ExerciseCategory.TIME};

    CreateExerciseContract$Presenter presenter;
    EditText exerciseNameEditText;
    EditText exerciseInstructionsEditText;
    Spinner muscleSpinner;
    Spinner categorySpinner;
    ImageView exerciseImageView;
    /**
     * Plays the same role for the muscle spinner: the view models below are built in this list's
     * order, so spinner position i is muscles.get(i).
     */
    private final List<Muscle> muscles = Arrays.asList(Muscle.getMainMusclesWorked());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_exercise);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(v -> finish());

        exerciseNameEditText = findViewById(R.id.exercise_name_edit_text);
        exerciseInstructionsEditText = findViewById(R.id.exercise_instructions_edit_text);
        exerciseImageView = findViewById(R.id.exercise_image_view);
        muscleSpinner = findViewById(R.id.muscle_spinner);
        categorySpinner = findViewById(R.id.category_spinner);

        MuscleViewModel[] muscleViewModels = new MuscleViewModel[muscles.size()];
        for (int i = 0; i < muscleViewModels.length; i++) {
            muscleViewModels[i] = new MuscleViewModel(muscles.get(i));
        }
        muscleSpinner.setAdapter(new MusclesAdapter(this, R.layout.item_spinner, R.id.spinner_text_view, muscleViewModels));
        categorySpinner.setAdapter(new ExerciseCategoryAdapter(this, R.layout.item_spinner, R.id.spinner_text_view, CATEGORIES));

        Button saveButton = findViewById(R.id.save_button);
        // Reads positions rather than items from the spinners; with the first entry selected in
        // both, this sends muscles.get(0) and WEIGHT_AND_REPS.
        saveButton.setOnClickListener(v -> presenter.updateExercise(
                exerciseNameEditText.getText().toString().trim(),
                exerciseInstructionsEditText.getText().toString().trim(),
                muscles.get(muscleSpinner.getSelectedItemPosition()),
                CATEGORIES[categorySpinner.getSelectedItemPosition()]));

        // The new presenter is not kept here. The field is filled through setPresenter, and
        // subscribe and loadExercise below depend on that having happened.
        new CreateExercisePresenter(getIntent().getStringExtra("EXERCISE"), getIntent().getStringExtra("QUERY"), this,
                Injection.provideAnalytics());
        // A null EXERCISE extra means a new exercise, so the title is create_exercise; any id
        // gives edit_exercise.
        getSupportActionBar().setTitle(getIntent().getStringExtra("EXERCISE") == null ? R.string.create_exercise : R.string.edit_exercise);
        presenter.subscribe();
        presenter.loadExercise();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.unsubscribe();
    }

    @Override
    public void setPresenter(CreateExerciseContract$Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void updateCreateExerciseView(Exercise exercise) {
        exerciseNameEditText.setText(exercise.getName());
        exerciseInstructionsEditText.setText(exercise.getInstructions());
        List<Muscle> primaryMuscles = exercise.getPrimaryMuscles();
        // Only the first primary muscle is shown. If that muscle is not among the main muscles
        // listed, or there is none, the spinner keeps its current selection.
        if (!primaryMuscles.isEmpty() && muscles.contains(primaryMuscles.get(0))) {
            muscleSpinner.setSelection(muscles.indexOf(primaryMuscles.get(0)));
        }
        // indexOf gives -1 for a category outside the four offered, and then the spinner is left
        // as it was; TIME gives position 3.
        int category = Arrays.asList(CATEGORIES).indexOf(exercise.getCategory());
        if (category >= 0) {
            categorySpinner.setSelection(category);
        }
    }

    @Override
    public void updateExerciseName(String name) {
        exerciseNameEditText.setText(name);
    }

    @Override
    public void clearExerciseImageView() {
        // Clears the drawable and takes the view out of the layout with GONE;
        // updateExerciseImageView makes it visible again before loading.
        exerciseImageView.setImageDrawable(null);
        exerciseImageView.setVisibility(View.GONE);
    }

    @Override
    public void updateExerciseImageView(String exerciseImageUrl) {
        exerciseImageView.setVisibility(View.VISIBLE);
        Glide.with(exerciseImageView).load(exerciseImageUrl).into(exerciseImageView);
    }

    @Override
    public void showExerciseNameError() {
        exerciseNameEditText.setError(getString(R.string.exercise_name_required));
    }

    @Override
    public void exitView(String exerciseId) {
        Intent data = new Intent();
        // The caller reads the created or edited exercise's id from EXERCISE, the same key the
        // edit extra uses on the way in.
        data.putExtra("EXERCISE", exerciseId);
        setResult(Activity.RESULT_OK, data);
        finish();
    }
}
