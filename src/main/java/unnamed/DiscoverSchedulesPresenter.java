/*
 * Adds one request to BasePresenter: load the schedule lists and push them to the view.
 */
package unnamed;

import com.ralnevik.workoutapp.BasePresenter;

/** Presenter of the onboarding "discover schedules" screen (DiscoverSchedulesFragment). */
public interface DiscoverSchedulesPresenter extends BasePresenter {
  void loadSchedules();
}
