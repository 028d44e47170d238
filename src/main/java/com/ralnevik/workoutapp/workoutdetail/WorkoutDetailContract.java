package com.ralnevik.workoutapp.workoutdetail;

import com.ralnevik.workoutapp.BasePresenter;
import com.ralnevik.workoutapp.BaseView;
import com.ralnevik.workoutapp.data.model.Workout;
import com.ralnevik.workoutapp.data.model.WorkoutSession;

/**
 * Pairs the workout detail view and presenter, including starting a session from the shown
 * workout.
 */
public class WorkoutDetailContract {
    public interface View extends BaseView<Presenter> {
        void showWorkout(Workout workout);
        void showWorkoutSessionDetailView(WorkoutSession workoutSession);
    }

    public interface Presenter extends BasePresenter {
        void createWorkoutSession();
    }
}
