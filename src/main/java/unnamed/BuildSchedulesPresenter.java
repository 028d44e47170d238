/*
 * Adds one request, loadSchedule, to the shared presenter lifecycle of subscribe and unsubscribe.
 */
package unnamed;

import com.ralnevik.workoutapp.BasePresenter;

/** Presenter of the onboarding "build schedules" screen (BuildSchedulesFragment). */
public interface BuildSchedulesPresenter extends BasePresenter {
  void loadSchedule();
}
