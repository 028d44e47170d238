/*
 * Pairs the weekly goal view and presenter: the presenter loads stored preferences and saves a
 * goal, while the view shows the mode and the current selection, then either moves to unit
 * selection or closes.
 */
package com.ralnevik.workoutapp.weeklygoal;

import com.ralnevik.workoutapp.BasePresenter;
import com.ralnevik.workoutapp.BaseView;

public class WeeklyGoalContract {
    public interface View extends BaseView<Presenter> {
        void updateView(Mode mode);
        void updateWeeklyGoalSelection(int weeklyGoal);
        void showUnitSelectionView();
        void exitView();
    }

    public interface Presenter extends BasePresenter {
        void loadUserPreferences();
        void saveWeeklyGoal(int weeklyGoal);
    }
}
