/*
 * Serves the discover screen from one Realm instance. subscribe opens it, loadSchedules queries
 * built-in schedules for three goals plus home workouts and pushes all four lists to the view in
 * one call, and unsubscribe closes it. loadSchedules works only between subscribe and unsubscribe,
 * because realm is null before the first and closed after the second.
 */
package unnamed;

import com.ralnevik.workoutapp.common.data.local.model.Schedule;
import com.ralnevik.workoutapp.common.domain.model.MainGoal;
import com.ralnevik.workoutapp.data.model.Tags;

import java.util.List;

import io.realm.Realm;

/**
 * Loads the built-in schedules for the discover screen, by main goal and the home-workouts tag
 * (the categories of the schedules tab). The store stays open from subscribe to unsubscribe, as
 * long as the screen shows its schedules.
 */
public class DiscoverSchedulesPresenterImpl implements DiscoverSchedulesPresenter {

  private final DiscoverSchedulesView view;
  private Realm realm;

  public DiscoverSchedulesPresenterImpl(DiscoverSchedulesView view) {
    this.view = view;
    // The presenter registers itself with the view during construction, so the view can call it as
    // soon as this returns.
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
  public void loadSchedules() {
    // CUSTOM false keeps only built-in schedules. contains matches the tag text anywhere in the
    // TAGS field. Realm results stay tied to this instance and become unusable once unsubscribe
    // closes it.
    List<Schedule> homeWorkouts = realm.where(Schedule.class).equalTo(Schedule.CUSTOM, false)
        .contains(Schedule.TAGS, Tags.HOME_WORKOUTS.toString()).findAll();
    view.showSchedules(byGoal(MainGoal.GAIN_STRENGTH), byGoal(MainGoal.BUILD_MUSCLE),
        byGoal(MainGoal.LOSE_FAT), homeWorkouts);
  }

  private List<Schedule> byGoal(MainGoal mainGoal) {
    return realm.where(Schedule.class).equalTo(Schedule.CUSTOM, false)
        .equalTo(Schedule.MAIN_GOAL, mainGoal.toString()).findAll();
  }
}
