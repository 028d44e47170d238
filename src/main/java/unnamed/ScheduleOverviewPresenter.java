/*
 * Adds three calls to those inherited from BasePresenter: setup, a workout tap and ending the
 * schedule.
 */
package unnamed;

import com.ralnevik.workoutapp.BasePresenter;
import com.ralnevik.workoutapp.common.data.local.model.Workout;

/**
 * What the schedule overview page asks of its presenter.
 */
public interface ScheduleOverviewPresenter extends BasePresenter {

    void initialize();

    void onWorkoutClicked(Workout workout);

    void endSchedule();
}
