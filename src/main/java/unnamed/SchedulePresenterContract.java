/*
 * Pairs start and stop calls with a load, a workout tap and creating a schedule from a name.
 */
package unnamed;

import com.ralnevik.workoutapp.common.data.local.model.Workout;

/**
 * What the schedules list screen asks of its presenter.
 */
public interface SchedulePresenterContract {

    void onStart();

    void onStop();

    void loadSchedules();

    void onWorkoutClicked(Workout workout);

    void onCreateScheduleClicked(String name);
}
