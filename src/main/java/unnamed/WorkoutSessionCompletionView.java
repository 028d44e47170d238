/*
 * The presenter calls either showGreatWork alone, or the trophy or badge branch plus
 * showWeeklyProgress. showContent always comes last, with true only when a weekly goal exists.
 */
package unnamed;

import com.ralnevik.workoutapp.BaseView;

/**
 * Completion screen after a finished session: "great work", or this week's completed days against
 * the weekly goal.
 */
public interface WorkoutSessionCompletionView extends BaseView<WorkoutSessionCompletionPresenter> {

    void showContent(boolean showWeeklyGoalComponents);

    void showGreatWork();

    void showCheckMarkBadge();

    void showTrophy();

    void showWeeklyProgress(int numberOfDaysCompleted, int weeklyGoal);

    void showDaysAwayFromGoal(int daysAwayFromGoal);

    void showWeeklyGoalCompleted();
}
