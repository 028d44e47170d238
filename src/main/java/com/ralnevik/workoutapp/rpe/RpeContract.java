/*
 * Pairs the RPE screen's view and presenter: the presenter loads one workout session set and saves
 * its RPE, and the view shows the set, reports it once rated, and closes.
 */
package com.ralnevik.workoutapp.rpe;

import com.ralnevik.workoutapp.BasePresenter;
import com.ralnevik.workoutapp.BaseView;
import com.ralnevik.workoutapp.common.data.local.model.WorkoutSessionSet;

public interface RpeContract {

    interface View extends BaseView<Presenter> {
        void updateView(WorkoutSessionSet workoutSessionSet);

        void notifyListener(WorkoutSessionSet workoutSessionSet);

        void exitView();
    }

    interface Presenter extends BasePresenter {
        void loadWorkoutSessionSet();

        void saveRpe(Float rpe);
    }
}
