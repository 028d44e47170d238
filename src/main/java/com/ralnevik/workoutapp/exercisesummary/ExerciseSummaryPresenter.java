/*
 * Looks up one exercise by id in the default Realm and hands it to its view. The Realm opened in
 * subscribe is used by loadExerciseSummary and closed in unsubscribe, so loading must happen
 * between those two calls.
 */
package com.ralnevik.workoutapp.exercisesummary;

import com.ralnevik.workoutapp.data.model.Exercise;

import io.realm.Realm;
import io.realm.RealmQuery;

class ExerciseSummaryPresenter implements ExerciseSummaryContract$Presenter {

    private final String exerciseId;
    private final ExerciseSummaryContract$View exerciseSummaryView;
    private Realm realm;

    private Exercise exercise;

    public ExerciseSummaryPresenter(String exerciseId, ExerciseSummaryContract$View exerciseSummaryView) {
        this.exerciseId = exerciseId;
        this.exerciseSummaryView = exerciseSummaryView;
        exerciseSummaryView.setPresenter(this);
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
    public void loadExerciseSummary() {
        RealmQuery<Exercise> exerciseQuery = realm.where(Exercise.class);
        exerciseQuery.equalTo("id", exerciseId);
        // findFirst gives null when no exercise has this id, and that null is passed to the view
        // unchanged.
        exercise = exerciseQuery.findFirst();

        exerciseSummaryView.updateExerciseSummaryView(exercise);
    }
}
