/*
 * Draws one coaching week as a list row: a tab per workout day, the selected day's exercises in a
 * nested list, and a start or resume button, or an unlock panel when the workout is locked. bind
 * pushes the model's fields into the Holder, hands the selected workout to the holder's
 * CoachWorkoutController and rebuilds it, then routes every tap from tabs, buttons or nested rows
 * to the one CoachWeekListener. The Holder sets up the nested list once in bindView and holds the
 * tab and button logic that bind calls.
 */
package com.ralnevik.workoutapp.coach.viewmodel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ralnevik.workoutapp.R;
import com.ralnevik.workoutapp.common.data.local.model.CoachWeek;
import com.ralnevik.workoutapp.common.data.local.model.CoachWorkout;
import com.ralnevik.workoutapp.common.data.local.model.WorkoutExercise;
import com.ralnevik.workoutapp.common.data.local.model.WorkoutSession;
import com.ralnevik.workoutapp.common.domain.model.MeasurementUnit;
import com.google.android.material.tabs.TabLayout;

import com.ralnevik.workoutapp.helper.BaseEpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;

public abstract class CoachWeekModel extends EpoxyModelWithHolder<CoachWeekModel.Holder> {
  /**
   * Callbacks for every interaction in the row; the last three come up from the nested workout
   * list through the forwarding listener built in bind.
   */
  public interface CoachWeekListener {
    /**
     * Receives the zero-based tab index, not the day number shown on the tab, so index 0 is the
     * tab labelled day 1.
     */
    void onTabSelected(int workoutDay);

    void onUnlockClicked();

    void onStartWorkoutClicked(CoachWorkout coachWorkout);

    void onSessionClicked(WorkoutSession workoutSession);

    void onExerciseClicked(WorkoutExercise workoutExercise);

    void onExerciseSettingsClicked(WorkoutExercise workoutExercise);
  }

  public CoachWeek coachWeek;
  /**
   * Index into coachWeek's workout list for the day on screen; bind and the start button both read
   * the list at this index, so it must be in range or they throw.
   */
  public int selectedTabPosition;
  public MeasurementUnit weightUnit;
  public boolean workoutLocked;
  public CoachWeekListener listener;

  @Override
  public void bind(Holder holder) {
    // Old listeners are removed before the tabs are refreshed, so the select() inside populateTabs
    // reaches no stale listener, and because the new one is added only afterwards, the model's own
    // selection is not reported back as a tap. Without the clear, each rebind would stack one more
    // listener.
    holder.coachWeekTabLayout.clearOnTabSelectedListeners();
    holder.populateTabs(coachWeek, selectedTabPosition);
    holder.coachWeekTabLayout.addOnTabSelectedListener(
        new TabLayout.OnTabSelectedListener() {
          @Override
          public void onTabSelected(TabLayout.Tab tab) {
            // Only a fresh selection is reported, with the tab's zero-based position; unselect and
            // reselect are ignored.
            listener.onTabSelected(tab.getPosition());
          }

          @Override
          public void onTabUnselected(TabLayout.Tab tab) {
            // no-op
          }

          @Override
          public void onTabReselected(TabLayout.Tab tab) {
            // no-op
          }
        });

    // The nested controller builds from these three setters, so all of them must be applied before
    // requestModelBuild below.
    holder.controller.setWeightUnit(weightUnit);
    holder.controller.setCoachWorkout(coachWeek.getCoachWorkouts().get(selectedTabPosition));
    holder.controller.setListener(
        new CoachWorkoutController.CoachWorkoutListener() {
          @Override
          public void onSessionClicked(WorkoutSession workoutSession) {
            listener.onSessionClicked(workoutSession);
          }

          @Override
          public void onExerciseClicked(WorkoutExercise workoutExercise) {
            listener.onExerciseClicked(workoutExercise);
          }

          @Override
          public void onExerciseSettingsClicked(WorkoutExercise workoutExercise) {
            listener.onExerciseSettingsClicked(workoutExercise);
          }
        });
    // The setters alone do not redraw the nested list; this build request makes it pick up the new
    // workout, unit and listener.
    holder.controller.requestModelBuild();

    // The button's state depends on the lock flag and on the selected day's session;
    // updateStartButton covers the four cases.
    holder.updateStartButton(coachWeek, selectedTabPosition, workoutLocked);
    holder.startWorkoutButton.setOnClickListener(
        v -> {
          // The workout is looked up at click time from this model's own fields, which are the
          // ones that were bound.
          listener.onStartWorkoutClicked(coachWeek.getCoachWorkouts().get(selectedTabPosition));
        });

    // Lock swaps the content: locked shows the unlock panel and hides the exercise list, and
    // unlocked does the reverse.
    holder.unlockCoachView.setVisibility(workoutLocked ? View.VISIBLE : View.GONE);
    holder.coachWorkoutRecyclerView.setVisibility(!workoutLocked ? View.VISIBLE : View.GONE);

    holder.unlockCoachButton.setOnClickListener(
        v -> {
          listener.onUnlockClicked();
        });
  }

  public static class Holder extends BaseEpoxyHolder {
    /**
     * One nested controller per holder, created in bindView and reused by every later bind of this
     * holder.
     */
    public CoachWorkoutController controller;

    @BindView(R.id.coach_week_tab_layout) TabLayout coachWeekTabLayout;
    @BindView(R.id.coach_workout_recycler_view) RecyclerView coachWorkoutRecyclerView;
    @BindView(R.id.start_workout_button) Button startWorkoutButton;

    @BindView(R.id.unlock_coach_view) ViewGroup unlockCoachView;
    @BindView(R.id.unlock_coach_button) Button unlockCoachButton;

    @Override
    public void bindView(View itemView) {
      // Runs once when the holder is first created; what is set up here persists across binds, so
      // bind only has to swap data.
      super.bindView(itemView);

      // Size is not fixed because the nested list changes with the selected day, and the item
      // animator is removed so rebuilds swap rows without change animations.
      coachWorkoutRecyclerView.setHasFixedSize(false);
      coachWorkoutRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
      coachWorkoutRecyclerView.setItemAnimator(null);
      controller = new CoachWorkoutController(getContext());
      coachWorkoutRecyclerView.setAdapter(controller.getAdapter());
    }

    /**
     * Returns 0, which Android treats as no drawable, unless the workout has a session that is
     * complete; in that case it returns the check icon.
     */
    public final int getCompletionIcon(CoachWorkout coachWorkout) {
      if (coachWorkout.getWorkoutSession() == null
          || !coachWorkout.getWorkoutSession().isComplete()) {
        return 0;
      } else {
        return R.drawable.ic_check_circle_outline;
      }
    }

    public void populateTabs(CoachWeek coachWeek, int tabPosition) {
      // Tabs are reused by position: an existing tab is relabelled, and a missing one is inflated
      // and inserted at index i. Tabs past the end of the list are not touched.
      for (int i = 0; i < coachWeek.getCoachWorkouts().size(); i++) {
        CoachWorkout coachWorkout = coachWeek.getCoachWorkouts().get(i);
        TabLayout.Tab tabAtPos = coachWeekTabLayout.getTabAt(i);

        if (tabAtPos == null) {
          // Add new tab
          View customTabView =
              LayoutInflater.from(getContext()).inflate(R.layout.custom_tab_view, null);
          tabAtPos = coachWeekTabLayout.newTab().setCustomView(customTabView);
          coachWeekTabLayout.addTab(tabAtPos, i);
        }

        TextView tabTextView = tabAtPos.getCustomView().findViewById(R.id.tab_text_view);
        // Labels are one-based, so index 0 shows day 1 and index 2 shows day 3.
        int day = i + 1;
        tabTextView.setText(getContext().getString(R.string.workout_day, day));
        tabTextView.setCompoundDrawablesWithIntrinsicBounds(
            0, 0, getCompletionIcon(coachWorkout), 0);

        // This selection happens before bind adds its listener, so it is not reported as a user
        // tap.
        if (i == tabPosition) {
          tabAtPos.select();
        }
      }
    }

    /**
     * Four outcomes: locked hides the button; no session shows Start; an unfinished session shows
     * Resume; a finished session hides it, since the nested list then shows that session's summary
     * card instead.
     */
    public void updateStartButton(CoachWeek coachWeek, int tabPosition, boolean workoutLocked) {
      if (workoutLocked) {
        startWorkoutButton.setVisibility(View.GONE);
      } else {
        CoachWorkout selectedCoachWorkout = coachWeek.getCoachWorkouts().get(tabPosition);
        WorkoutSession workoutSession = selectedCoachWorkout.getWorkoutSession();
        if (workoutSession == null) {
          startWorkoutButton.setVisibility(View.VISIBLE);
          startWorkoutButton.setText(getContext().getString(R.string.start_workout));
        } else {
          if (workoutSession.isComplete()) {
            startWorkoutButton.setVisibility(View.GONE);
          } else {
            startWorkoutButton.setVisibility(View.VISIBLE);
            startWorkoutButton.setText(getContext().getString(R.string.resume_workout));
          }
        }
      }
    }
  }
}
