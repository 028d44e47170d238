/*
 * Defines how the coach screen's view and presenter talk: the presenter loads the schedule and
 * opens workout sessions, and sends results back through the view's two callbacks.
 */
package com.ralnevik.workoutapp.coach;

import com.ralnevik.workoutapp.BasePresenter;
import com.ralnevik.workoutapp.BaseView;
import com.ralnevik.workoutapp.data.model.CoachSchedule;
import com.ralnevik.workoutapp.data.model.CoachWorkout;
import com.ralnevik.workoutapp.common.domain.model.MeasurementUnit;
import com.ralnevik.workoutapp.data.model.WorkoutSession;

/**
 * This specifies the contract between the view and the presenter.
 */
public interface CoachContract {

    interface View extends BaseView<Presenter> {

        /**
         * scrollToPosition says whether the view should move to the position in coachPositionData;
         * volumePerWeek has one total per schedule week.
         */
        void updateView(boolean scrollToPosition, CoachSchedule coachSchedule, CoachPositionData coachPositionData, float[] volumePerWeek, MeasurementUnit weightUnit);

        void showWorkoutSessionDetailView(WorkoutSession workoutSession);

    }

    interface Presenter extends BasePresenter {

        void loadCoachSchedule();

        void createWorkoutSession(CoachWorkout coachWorkout);

    }
}
