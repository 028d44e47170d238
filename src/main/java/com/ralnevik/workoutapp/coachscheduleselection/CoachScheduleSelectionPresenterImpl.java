/*
 * Connects CoachScheduleSelectionView to the contract presenter. It wraps the view in an adapter
 * of CoachScheduleSelectionContract.View whose methods forward each contract call to the matching
 * view method.
 */
package com.ralnevik.workoutapp.coachscheduleselection;

import com.ralnevik.workoutapp.common.data.local.model.CoachAssessment;

import java.util.List;

/**
 * The presenter for the fragment's view (CoachScheduleSelectionView): the plans load each time the
 * screen resumes.
 */
public class CoachScheduleSelectionPresenterImpl extends CoachScheduleSelectionPresenter {

  public CoachScheduleSelectionPresenterImpl(final CoachScheduleSelectionView view) {
    super(new CoachScheduleSelectionContract.View() {
      @Override
      public void setPresenter(CoachScheduleSelectionContract.Presenter presenter) {
        // The cast assumes the presenter handed over is a CoachScheduleSelectionPresenter; any
        // other type throws ClassCastException.
        view.setPresenter((CoachScheduleSelectionPresenter) presenter);
      }

      @Override
      public void updateView(List<CoachAssessment> coachAssessments, CoachAssessment currentCoachAssessment) {
        view.onAssessmentsLoaded(coachAssessments, currentCoachAssessment);
      }

      @Override
      public void updateCurrentCoachAssessment(CoachAssessment currentCoachAssessment) {
        view.setCurrentCoachAssessment(currentCoachAssessment);
      }

      @Override
      public void showMainView() {
        view.navigateToMain();
      }
    });
  }

  @Override
  public void subscribe() {
    // The base subscribe() runs first, then the list reloads.
    super.subscribe();
    loadCoachAssessments();
  }
}
