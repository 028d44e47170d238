/*
 * Coach settings screen built from a preference XML, acting as the view for its presenter. The
 * presenter must be set through setPresenter before onCreateView, which opens its store. onResume
 * reloads every setting, and onDestroyView closes the store again. Creating or switching a plan
 * opens the coach screens only when billing reports the coach enabled; otherwise it opens the
 * upgrade screen. The tips switch writes each user change through the presenter.
 */
package com.ralnevik.workoutapp.coachsettings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SwitchPreferenceCompat;

import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.coachassessment.CoachAssessmentActivity;
import com.ralnevik.workoutapp.coachscheduleselection.CoachScheduleSelectionActivity;
import com.ralnevik.workoutapp.coachupgrade.CoachUpgradeActivity;
import com.ralnevik.workoutapp.common.data.local.model.CoachAssessment;
import com.ralnevik.workoutapp.inapppurchase.BillingManager;
import unnamed.WorkoutTextFormatter;

public class CoachSettingsFragment extends PreferenceFragmentCompat implements CoachSettingsContract.View {

  private CoachSettingsContract.Presenter presenter;

  private Preference unlockCoachPreference;
  private Preference currentWorkoutPlanPreference;
  private SwitchPreferenceCompat showCoachTipsPreference;

  public CoachSettingsFragment() {
    // Required empty public constructor
  }

  public static CoachSettingsFragment newInstance() {
    return new CoachSettingsFragment();
  }

  @Override
  public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
    // Each key looked up below must exist in this XML; findPreference returns null otherwise and
    // the listener setup would fail.
    addPreferencesFromResource(R.xml.pref_coach_settings);

    unlockCoachPreference = findPreference("UNLOCK_COACH");
    unlockCoachPreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
      @Override
      public boolean onPreferenceClick(Preference preference) {
        CoachUpgradeActivity.startActivity(getContext());
        // Returning true marks the click as handled.
        return true;
      }
    });

    // This row has no listener; it only shows the current plan summary set by
    // updateCurrentWorkoutPlan.
    currentWorkoutPlanPreference = findPreference("CURRENT_WORKOUT_PLAN");

    Preference createWorkoutPlanPreference = findPreference("CREATE_WORKOUT_PLAN");
    createWorkoutPlanPreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
      @Override
      public boolean onPreferenceClick(Preference preference) {
        // Billing is checked at click time, so a purchase made while the screen is open takes
        // effect without reloading.
        if (BillingManager.isCoachEnabled()) {
          CoachAssessmentActivity.Companion.start(getContext());
        } else {
          CoachUpgradeActivity.startActivity(getContext());
        }
        return true;
      }
    });

    Preference switchWorkoutPlanPreference = findPreference("SWITCH_WORKOUT_PLAN");
    switchWorkoutPlanPreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
      @Override
      public boolean onPreferenceClick(Preference preference) {
        if (BillingManager.isCoachEnabled()) {
          CoachScheduleSelectionActivity.startActivity(getContext());
        } else {
          CoachUpgradeActivity.startActivity(getContext());
        }
        return true;
      }
    });

    showCoachTipsPreference = (SwitchPreferenceCompat) findPreference("SHOW_COACH_TIPS");
    showCoachTipsPreference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
      @Override
      public boolean onPreferenceChange(Preference preference, Object newValue) {
        // A switch preference delivers its new value as a Boolean, so the cast holds. The
        // presenter needs loadCoachSettings to have run first, which onResume does.
        boolean showCoachTips = (boolean) newValue;
        presenter.setShowCoachTips(showCoachTips);
        // Returning true accepts the change, so the switch keeps its new state.
        return true;
      }
    });
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Opens the presenter's store before the view exists, since onResume queries it right after.
    presenter.subscribe();
    return super.onCreateView(inflater, container, savedInstanceState);
  }

  @Override
  public void onResume() {
    super.onResume();
    presenter.loadCoachSettings();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    presenter.unsubscribe();
  }

  @Override
  public void setPresenter(CoachSettingsContract.Presenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void updateCoachStatus() {
    // Read on every reload, so the title switches to unlocked once the screen resumes after a
    // purchase.
    if (BillingManager.isCoachEnabled()) {
      // Coach enabled so show coach status
      unlockCoachPreference.setTitle(getString(R.string.coach_unlocked));
    } else {
      // Coach not enabled so show unlock coach status
      unlockCoachPreference.setTitle(getString(R.string.unlock_coach));
    }
  }

  @Override
  public void updateCurrentWorkoutPlan(CoachAssessment coachAssessment) {
    // The current assessment is null when no plan is set (plans generated now are listed without
    // one); the row then has no summary.
    currentWorkoutPlanPreference.setSummary(coachAssessment != null ? WorkoutTextFormatter.coachAssessmentSummary(getContext(), coachAssessment, true) : null);
  }

  @Override
  public void updateShowCoachTips(boolean showCoachTips) {
    // setChecked does not invoke the change listener, so showing the stored value does not write
    // it back.
    showCoachTipsPreference.setChecked(showCoachTips);
  }
}
