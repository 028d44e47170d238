/*
 * Pairs the workout reorder screen's view and presenter: the presenter loads a schedule and swaps
 * two workouts, and the view is handed a workout list to show.
 */
package com.ralnevik.workoutapp.reorderworkouts;

import com.ralnevik.workoutapp.BasePresenter;
import com.ralnevik.workoutapp.BaseView;
import com.ralnevik.workoutapp.data.model.Workout;

import java.util.List;

public interface ReorderWorkoutsContract {

    interface View extends BaseView<Presenter> {
        void updateView(List<Workout> workouts);
    }

    interface Presenter extends BasePresenter {
        void loadSchedule();

        /**
         * Both arguments are zero-based list indexes.
         */
        void swapWorkoutPositions(int fromPosition, int toPosition);
    }
}
