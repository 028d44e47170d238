/*
 * The view half of the pair: it takes its presenter through setPresenter and shows the one
 * schedule that was loaded.
 */
package unnamed;

import com.ralnevik.workoutapp.BaseView;
import com.ralnevik.workoutapp.common.data.local.model.Schedule;

/** The onboarding "build schedules" screen: a sample schedule's workouts. */
public interface BuildSchedulesView extends BaseView<BuildSchedulesPresenter> {
  void showSchedule(Schedule schedule);
}
