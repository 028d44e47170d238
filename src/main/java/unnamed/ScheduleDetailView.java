/*
 * Mostly one-way calls: flags for loading, error and premium lock, and display of a schedule with
 * its position. It also hands off to the edit, share (with a scheduleJson string), duplicate and
 * upgrade screens, and closes the screen.
 */
package unnamed;

import com.ralnevik.workoutapp.BaseView;
import com.ralnevik.workoutapp.common.data.local.model.Schedule;

/**
 * The schedule detail screen as ScheduleDetailPresenter drives it.
 */
public interface ScheduleDetailView extends BaseView<ScheduleDetailContract> {

    void setLoadingIndicator(boolean active);

    void setErrorVisible(boolean visible);

    void showSchedule(Schedule schedule, int position);

    void onScheduleLoaded();

    void setPremiumLockVisible(boolean visible);

    void showEditSchedule(Schedule schedule);

    void showShareSchedule(Schedule schedule, String scheduleJson);

    void showDuplicatedSchedule(Schedule schedule);

    void showPremiumUpgrade();

    void onScheduleStarted(String scheduleId);

    void closeScreen();
}
