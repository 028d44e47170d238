/*
 * Defines the contract for choosing a current coach assessment. The view receives the full list
 * and the current choice, or is sent back to the main screen. The presenter loads, selects and
 * deletes assessments.
 */
package com.ralnevik.workoutapp.coachscheduleselection;

import com.ralnevik.workoutapp.BasePresenter;
import com.ralnevik.workoutapp.BaseView;
import com.ralnevik.workoutapp.common.data.local.model.CoachAssessment;

import java.util.List;

public interface CoachScheduleSelectionContract {

  interface View extends BaseView<Presenter> {

    void updateView(List<CoachAssessment> coachAssessments, CoachAssessment currentCoachAssessment);

    void updateCurrentCoachAssessment(CoachAssessment currentCoachAssessment);

    void showMainView();
  }

  interface Presenter extends BasePresenter {

    void loadCoachAssessments();

    void updateCurrentCoachAssessment(CoachAssessment coachAssessment);

    void deleteCoachAssessment(CoachAssessment coachAssessment);
  }
}
