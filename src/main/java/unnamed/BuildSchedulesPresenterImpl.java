/*
 * Registers itself with the view on construction. Calls must come in the order subscribe,
 * loadSchedule, unsubscribe, because the store is opened and closed in those calls.
 */
package unnamed;

import com.ralnevik.workoutapp.common.data.local.model.Schedule;

import io.realm.Realm;

/**
 * Loads the sample schedule the build screen shows: the first featured built-in schedule. The
 * store stays open from subscribe to unsubscribe, as long as the screen shows its workouts.
 */
public class BuildSchedulesPresenterImpl implements BuildSchedulesPresenter {

  private final BuildSchedulesView view;
  private Realm realm;

  public BuildSchedulesPresenterImpl(BuildSchedulesView view) {
    this.view = view;
    view.setPresenter(this);
  }

  @Override
  public void subscribe() {
    realm = Realm.getDefaultInstance();
  }

  @Override
  public void unsubscribe() {
    realm.close();
  }

  @Override
  public void loadSchedule() {
    // Only built-in (not custom) featured schedules qualify; when there is none, the view is left
    // unchanged.
    Schedule schedule = realm.where(Schedule.class).equalTo(Schedule.CUSTOM, false)
        .equalTo(Schedule.FEATURED, true).findFirst();
    if (schedule != null) {
      view.showSchedule(schedule);
    }
  }
}
