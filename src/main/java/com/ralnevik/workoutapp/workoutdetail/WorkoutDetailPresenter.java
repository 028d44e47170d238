/*
 * Loads one workout by id from Realm and creates a workout session from it. subscribe opens the
 * default Realm and loads the workout straight away, and unsubscribe closes it. The loaded workout
 * is kept in a field for createWorkoutSession, so a session can only be created after a subscribe
 * and before the matching unsubscribe.
 */
package com.ralnevik.workoutapp.workoutdetail;

import com.ralnevik.workoutapp.data.model.Workout;
import com.ralnevik.workoutapp.data.model.WorkoutSession;
import com.ralnevik.workoutapp.data.prefs.AppPreferences;
import com.ralnevik.workoutapp.data.source.local.WorkoutSessionLocalDataSource;

import io.realm.Realm;
import io.realm.RealmQuery;

public class WorkoutDetailPresenter implements WorkoutDetailContract.Presenter {

    private final String workoutId;
    private final WorkoutDetailContract.View workoutDetailView;
    private final AppPreferences appPreferences;

    private Realm realm;
    private Workout workout;

    public WorkoutDetailPresenter(String workoutId, WorkoutDetailContract.View workoutDetailView, AppPreferences appPreferences) {
        this.workoutId = workoutId;
        this.workoutDetailView = workoutDetailView;
        this.workoutDetailView.setPresenter(this);
        this.appPreferences = appPreferences;
    }

    @Override
    public void subscribe() {
        realm = Realm.getDefaultInstance();
        loadWorkout();
    }

    @Override
    public void unsubscribe() {
        realm.close();
    }

    public void loadWorkout() {
        RealmQuery<Workout> query = realm.where(Workout.class);
        // Matches on the id field; findFirst returns null when no workout has that id.
        query.equalTo("id", workoutId);
        workout = query.findFirst();

        workoutDetailView.showWorkout(workout);
    }

    @Override
    public void createWorkoutSession() {
        // The data source works on the presenter's own open Realm, and the session takes its
        // distance and weight units from the app preferences at the moment it is created.
        WorkoutSessionLocalDataSource workoutSessionLocalDataSource = new WorkoutSessionLocalDataSource(realm);
        WorkoutSession workoutSession = workoutSessionLocalDataSource.createWorkoutSession(workout, appPreferences.getDistanceUnit(), appPreferences.getWeightUnit());

        workoutDetailView.showWorkoutSessionDetailView(workoutSession);
    }
}
