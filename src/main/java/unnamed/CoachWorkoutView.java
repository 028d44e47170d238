/*
 * Contract between the coach plan screen and its presenter. The presenter pushes the plan,
 * per-week volumes, day selections and a chosen session to the view. The view forwards its start,
 * week and day choices, workout taps and teardown back.
 */
package unnamed;

import com.ralnevik.workoutapp.BaseView;
import com.ralnevik.workoutapp.common.data.local.model.CoachSchedule;
import com.ralnevik.workoutapp.common.data.local.model.CoachWorkout;
import com.ralnevik.workoutapp.common.data.local.model.WorkoutSession;
import com.ralnevik.workoutapp.common.domain.model.MainGoal;
import com.ralnevik.workoutapp.common.domain.model.MeasurementUnit;

/**
 * The coach plan screen (coach.CoachFragment) as CoachWorkoutPresenter drives it.
 */
public interface CoachWorkoutView extends BaseView<CoachWorkoutView.Presenter> {

    /** Shows the plan's weeks; scrollToWeek is true on the first load only. */
    void showAssessment(MainGoal fitnessGoal, CoachSchedule coachSchedule, int currentWeekPosition,
            boolean scrollToWeek, int[] workoutPositions, float[] weekVolumes,
            MeasurementUnit weightUnit, boolean coachEnabled);

    /** The selected day of each week. */
    void setWorkoutPositions(int[] workoutPositions);

    void showWorkoutSession(WorkoutSession workoutSession);

    /** Stops reloading on changes of the assessment's plan. */
    void stopObserving(String assessmentId);

    /**
     * Calls coming from the screen. Each one forwards a user action or a lifecycle step, and the
     * presenter answers through the view methods above.
     */
    interface Presenter {
        void onStart();

        void loadAssessment();

        void setWeekPosition(int weekPosition);

        void updateWorkoutPosition(int position, int workoutPosition);

        void resetPositions();

        void onWorkoutSelected(CoachWorkout workout);

        void detach();

        void onDestroy();
    }
}
