/*
 * Callbacks the schedules presenter uses to render the list of schedules and to navigate to the
 * premium screen, a workout's detail or a schedule's editor.
 */
package unnamed;

import com.ralnevik.workoutapp.BaseView;
import com.ralnevik.workoutapp.common.data.local.model.Schedule;
import com.ralnevik.workoutapp.common.data.local.model.Workout;

/**
 * The schedules list screen as SchedulePresenter drives it.
 */
public interface ScheduleView extends BaseView<SchedulePresenterContract> {

    void showSchedules(ScheduleListState scheduleListState, boolean isPremiumEnabled);

    void openPremium();

    void openWorkoutDetail(Workout workout);

    void openEditSchedule(Schedule schedule);
}
