/*
 * Operations the completion screen exposes to its presenter: weekly-goal progress bar, badge or
 * trophy image, status text, view animation, and hiding the progress views when no weekly goal is
 * set.
 */
package com.ralnevik.workoutapp.workoutsessioncompletion;

import com.ralnevik.workoutapp.BaseView;

public interface WorkoutSessionCompletionContract$View extends BaseView<WorkoutSessionCompletionContract$Presenter> {

  void updateProgressBar(int daysCompleted, int weeklyGoal);

  void animateViews(boolean animateProgress);

  void updateToBadgeImage();

  void updateToTrophyImage();

  void updateWeeklyGoalCompletedText();

  void updateDaysRemainingText(int daysRemaining);

  void hideWeeklyProgressViews();
}
