/*
 * Pairs the workout detail view and presenter: the presenter loads one workout and starts a
 * session from it, and the view renders the workout and opens the new session's detail screen.
 */
package com.ralnevik.workoutapp.workoutdetail;

import com.ralnevik.workoutapp.BasePresenter;
import com.ralnevik.workoutapp.BaseView;
import com.ralnevik.workoutapp.common.domain.model.WorkoutData;

public class WorkoutDetailContract {
    public interface View extends BaseView<Presenter> {
        void showWorkout(WorkoutData workout, boolean inMemory);
        void showWorkoutSessionDetailView(String workoutSessionId);
    }

    public interface Presenter extends BasePresenter {
        void loadWorkout();

        void createWorkoutSession();
    }
}
