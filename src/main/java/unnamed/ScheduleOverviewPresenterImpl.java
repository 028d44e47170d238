/*
 * Keeps one open store plus the live schedule and preferences objects. subscribe attaches a
 * listener to each, and both listeners call show, which closes the page once the schedule is no
 * longer valid. unsubscribe removes the listeners and closes the store, and a later subscribe
 * reopens it through initialize.
 */
package unnamed;

import com.ralnevik.workoutapp.common.data.local.model.Schedule;
import com.ralnevik.workoutapp.common.data.local.model.UserPreferences;
import com.ralnevik.workoutapp.common.data.local.model.Workout;

import io.realm.Realm;
import io.realm.RealmChangeListener;

/**
 * Shows one schedule with the user's preferences and follows both while subscribed, so using,
 * ending or editing the schedule elsewhere shows at once; a deleted schedule closes the page.
 */
public class ScheduleOverviewPresenterImpl implements ScheduleOverviewPresenter {
    private final String scheduleId;
    private final ScheduleOverviewView view;
    private final PremiumStatus premiumStatus;
    private Realm realm;
    private Schedule schedule;
    private UserPreferences userPreferences;
    /**
     * Held as fields so that unsubscribe removes the very instances subscribe added.
     */
    private final RealmChangeListener<Schedule> scheduleListener = changed -> show();
    private final RealmChangeListener<UserPreferences> preferencesListener = changed -> show();

    public ScheduleOverviewPresenterImpl(String scheduleId, ScheduleOverviewView view, PremiumStatus premiumStatus) {
        this.scheduleId = scheduleId;
        this.view = view;
        this.premiumStatus = premiumStatus;
        view.setPresenter(this);
    }

    /** Opens the store and finds the schedule and preferences; the view is not called yet. */
    @Override
    public void initialize() {
        realm = Realm.getDefaultInstance();
        schedule = realm.where(Schedule.class).equalTo("id", scheduleId).findFirst();
        userPreferences = realm.where(UserPreferences.class).findFirst();
    }

    @Override
    public void subscribe() {
        // Reopens after unsubscribe closed the store; initialize also finds the schedule and
        // preferences again in the new instance.
        if (realm == null || realm.isClosed()) {
            initialize();
        }
        // An unknown id closes the page before any listener is added, which is why unsubscribe
        // checks for null.
        if (schedule == null) {
            view.close();
            return;
        }
        schedule.addChangeListener(scheduleListener);
        userPreferences.addChangeListener(preferencesListener);
        show();
    }

    @Override
    public void unsubscribe() {
        if (schedule != null) {
            schedule.removeChangeListener(scheduleListener);
            userPreferences.removeChangeListener(preferencesListener);
        }
        realm.close();
    }

    private void show() {
        // After a deletion elsewhere the live object turns invalid, and the listener call lands
        // here.
        if (!schedule.isValid()) {
            view.close();
            return;
        }
        view.showSchedule(schedule, userPreferences, premiumStatus.isPremium());
    }

    @Override
    public void onWorkoutClicked(Workout workout) {
        // A premium schedule opens the upgrade view for users without premium; free schedules
        // always open.
        if (schedule.isPremium() && !premiumStatus.isPremium()) {
            view.showPremium();
            return;
        }
        view.openWorkoutDetail(workout.getId());
    }

    /** Takes the schedule off the current ones and closes the page. */
    @Override
    public void endSchedule() {
        // Only the link in the current schedules is removed, and the schedule itself stays stored.
        realm.executeTransaction(r -> userPreferences.getCurrentSchedules().remove(schedule));
        view.close();
    }
}
