/*
 * Callbacks the plan selection presenter uses to push the plan list, the current plan and the exit
 * to the main screen.
 */
package com.ralnevik.workoutapp.coachscheduleselection;

import com.ralnevik.workoutapp.BaseView;
import com.ralnevik.workoutapp.common.data.local.model.CoachAssessment;

import java.util.List;

/**
 * The plan selection screen (CoachScheduleSelectionFragment) as CoachScheduleSelectionPresenterImpl
 * drives it.
 */
public interface CoachScheduleSelectionView extends BaseView<CoachScheduleSelectionPresenter> {

  void onAssessmentsLoaded(List<CoachAssessment> coachAssessments, CoachAssessment currentCoachAssessment);

  /**
   * Changes only which plan is current, without sending a new list.
   */
  void setCurrentCoachAssessment(CoachAssessment coachAssessment);

  /** The last plan was deleted. */
  void navigateToMain();
}
