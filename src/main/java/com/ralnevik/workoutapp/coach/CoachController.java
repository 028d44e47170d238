/*
 * Epoxy controller that turns a CoachSchedule into one CoachWeekEpoxyModel per week. Each model
 * gets the week's selected tab, the weight unit and whether its workouts are locked. Callers set
 * the schedule, tab positions, unit and coach flag through the setters before a build runs; the
 * setters only store values. Clicks inside a week row are forwarded to the CoachListener, with the
 * week index added for tab changes.
 */
package com.ralnevik.workoutapp.coach;

import com.airbnb.epoxy.EpoxyController;
import com.ralnevik.workoutapp.coach.viewmodel.CoachWeekModel;
import com.ralnevik.workoutapp.coach.viewmodel.CoachWeekEpoxyModel;
import com.ralnevik.workoutapp.common.data.local.model.CoachSchedule;
import com.ralnevik.workoutapp.common.data.local.model.CoachWeek;
import com.ralnevik.workoutapp.common.data.local.model.CoachWorkout;
import com.ralnevik.workoutapp.common.data.local.model.WorkoutExercise;
import com.ralnevik.workoutapp.common.data.local.model.WorkoutSession;
import com.ralnevik.workoutapp.common.domain.model.MeasurementUnit;

public class CoachController extends EpoxyController {

  private CoachListener listener;
  private CoachSchedule coachSchedule;
  private boolean coachEnabled;
  private MeasurementUnit weightUnit;
  /**
   * One selected tab per week, indexed like the schedule's weeks; it must be at least as long as
   * the week list, or buildModels throws.
   */
  private int[] selectedTabPositions;

  public CoachController(CoachListener listener) {
    this.listener = listener;
  }

  @Override
  public void buildModels() {
    // Needs a non-null schedule; the tab array is read only when the schedule has at least one
    // week.
    for (int i = 0; i < coachSchedule.getCoachWeeks().size(); i++) {
      CoachWeek coachWeek = coachSchedule.getCoachWeeks().get(i);
      // A copy of i is needed because the anonymous listener can capture only effectively final
      // locals.
      int weekIndex = i;
      // Example: with coach disabled and three weeks, week 0 is unlocked and weeks 1 and 2 are
      // locked; with coach enabled, all three are unlocked.
      new CoachWeekEpoxyModel()
          .id(coachWeek.getId())
          .coachWeek(coachWeek)
          .selectedTabPosition(selectedTabPositions[i])
          .weightUnit(weightUnit)
          // Without coach, only the first week is unlocked
          .workoutLocked(coachEnabled ? false : weekIndex >= 1)
          .listener(new CoachWeekModel.CoachWeekListener() {
            @Override
            public void onUnlockClicked() {
              listener.onWeekHeaderClicked();
            }

            @Override
            public void onTabSelected(int workoutWeekPosition) {
              listener.onTabPositionChanged(weekIndex, workoutWeekPosition);
            }

            @Override
            public void onSessionClicked(WorkoutSession workoutSession) {
              listener.onWorkoutSessionClicked(workoutSession);
            }

            @Override
            public void onExerciseClicked(WorkoutExercise workoutExercise) {
              listener.onExerciseClicked(workoutExercise);
            }

            @Override
            public void onExerciseSettingsClicked(WorkoutExercise workoutExercise) {
              // The settings action on an exercise is reported to the listener as a swap.
              listener.onExerciseSwapped(workoutExercise);
            }

            @Override
            public void onStartWorkoutClicked(CoachWorkout coachWorkout) {
              listener.onCoachWorkoutClicked(coachWorkout);
            }
          })
          .addTo(this);
    }
  }

  public void setCoachSchedule(CoachSchedule coachSchedule) {
    this.coachSchedule = coachSchedule;
  }

  public void setCoachEnabled(boolean coachEnabled) {
    this.coachEnabled = coachEnabled;
  }

  public void setSelectedTabPositions(int[] selectedTabPositions) {
    this.selectedTabPositions = selectedTabPositions;
  }

  public void setWeightUnit(MeasurementUnit weightUnit) {
    this.weightUnit = weightUnit;
  }

  public interface CoachListener {
    void onWeekHeaderClicked();
    void onWorkoutSessionClicked(WorkoutSession workoutSession);
    void onExerciseClicked(WorkoutExercise workoutExercise);
    void onExerciseSwapped(WorkoutExercise workoutExercise);
    void onTabPositionChanged(int weekPosition, int tabPosition);
    void onCoachWorkoutClicked(CoachWorkout coachWorkout);
  }
}
