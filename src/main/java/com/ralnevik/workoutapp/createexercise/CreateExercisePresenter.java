/*
 * Drives the create and edit exercise screen. It either loads an exercise by id from Realm or
 * prefills the name from a search query, tracks the chosen image URL, and saves the form in a
 * Realm transaction. subscribe must run before loadExercise or updateExercise because both use the
 * Realm it opens, and unsubscribe closes that Realm. The exercise that loadExercise finds is kept,
 * so a later save edits that object instead of creating a new one.
 */
package com.ralnevik.workoutapp.createexercise;

import com.ralnevik.workoutapp.analytics.Analytics;
import com.ralnevik.workoutapp.common.data.local.model.Exercise;
import com.ralnevik.workoutapp.common.domain.model.ExerciseCategory;
import com.ralnevik.workoutapp.common.domain.model.Muscle;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.UUID;

public class CreateExercisePresenter implements CreateExerciseContract$Presenter {

  private final String exerciseId;
  private final CreateExerciseContract$View createExerciseView;
  private final String query;
  private final Analytics analytics;

  private Realm realm;
  private Exercise exercise;
  /**
   * The URL that updateExercise stores; after clearExerciseImageUrl it is null, and the saved
   * exercise then has no image.
   */
  private String exerciseImageUrl;

  public CreateExercisePresenter(String exerciseId, String query,
      CreateExerciseContract$View createExerciseView, Analytics analytics) {
    this.exerciseId = exerciseId;
    this.createExerciseView = createExerciseView;
    this.query = query;

    createExerciseView.setPresenter(this);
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
  public void loadExercise() {
    // A null or empty id means a new exercise: only the query text is shown as the name, and
    // exercise stays null.
    if (exerciseId == null || exerciseId.isEmpty()) {
      createExerciseView.updateExerciseName(query);
      return;
    }

    RealmQuery<Exercise> exerciseRealmQuery = realm.where(Exercise.class);
    exerciseRealmQuery.equalTo("id", exerciseId);
    exercise = exerciseRealmQuery.findFirst();

    exerciseImageUrl = exercise.getStandardResolutionUrl();
    // The view gets the image only for a non-empty URL, but the field keeps the stored value, so
    // an empty string is saved back unchanged.
    if (exerciseImageUrl != null && !exerciseImageUrl.isEmpty())
      createExerciseView.updateExerciseImageView(exerciseImageUrl);

    createExerciseView.updateCreateExerciseView(exercise);
  }

  @Override
  public String getExerciseImageUrl() {
    return exerciseImageUrl;
  }

  @Override
  public void updateExerciseImageUrl(String exerciseImageUrl) {
    this.exerciseImageUrl = exerciseImageUrl;
    createExerciseView.updateExerciseImageView(exerciseImageUrl);
  }

  @Override
  public void clearExerciseImageUrl() {
    this.exerciseImageUrl = null;
    createExerciseView.clearExerciseImageView();
  }

  @Override
  public void updateExercise(String exerciseName, String exerciseInstructions, Muscle muscle,
      ExerciseCategory category) {

    // A null or empty name saves nothing and only shows the name error.
    if (exerciseName != null && !exerciseName.isEmpty()) {
      realm.executeTransaction(new Realm.Transaction() {
        @Override
        public void execute(Realm realm) {
          Exercise exercise = CreateExercisePresenter.this.exercise;
          // With no loaded exercise, a new one is created whose id is a random UUID string.
          if (exercise == null) {
            exercise = realm.createObject(Exercise.class, UUID.randomUUID().toString());
          }

          exercise.setName(exerciseName);
          exercise.setInstructions(exerciseInstructions);
          exercise.setMainMuscleWorked(muscle);
          exercise.setCategory(category);
          exercise.setStandardResolutionUrl(exerciseImageUrl);
          exercise.setCustom(true);
          createExerciseView.exitView(exercise.getId());

          // Analytics receives a detached copy, a plain object, rather than the managed Realm
          // object.
          Exercise exerciseCopy = realm.copyFromRealm(exercise);
          analytics.logEvent("CREATE_EXERCISE_EXERCISE_CREATED", exerciseCopy);
        }
      });
    } else {
      createExerciseView.showExerciseNameError();
    }
  }
}
