/*
 * Four calls from the presenter: show the schedule with preferences and a premium flag, open a
 * workout by id, open the upgrade view, and close.
 */
package unnamed;

import com.ralnevik.workoutapp.BaseView;
import com.ralnevik.workoutapp.common.data.local.model.Schedule;
import com.ralnevik.workoutapp.common.data.local.model.UserPreferences;

/**
 * The schedule overview page as ScheduleOverviewPresenterImpl drives it.
 */
public interface ScheduleOverviewView extends BaseView<ScheduleOverviewPresenter> {

    void showSchedule(Schedule schedule, UserPreferences userPreferences, boolean premiumEnabled);

    void openWorkoutDetail(String workoutId);

    void showPremium();

    void close();
}
