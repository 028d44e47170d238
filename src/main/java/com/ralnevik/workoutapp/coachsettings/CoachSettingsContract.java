/*
 * Links the coach settings screen to its presenter. The presenter loads settings and saves the
 * coach tips toggle, while the view refreshes the unlock status, the current plan summary and the
 * tips switch.
 */
package com.ralnevik.workoutapp.coachsettings;

import com.ralnevik.workoutapp.BasePresenter;
import com.ralnevik.workoutapp.BaseView;
import com.ralnevik.workoutapp.common.data.local.model.CoachAssessment;

public interface CoachSettingsContract {

  interface View extends BaseView<Presenter> {

    void updateCoachStatus();

    void updateCurrentWorkoutPlan(CoachAssessment coachAssessment);

    void updateShowCoachTips(boolean showCoachTips);
  }

  interface Presenter extends BasePresenter {

    void loadCoachSettings();

    void setShowCoachTips(boolean showCoachTips);
  }
}
