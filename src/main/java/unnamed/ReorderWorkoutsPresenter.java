/*
 * Holds one open store and the found schedule between calls: initialize opens the store, subscribe
 * finds the schedule and shows its workouts, moveWorkout edits the live list and shows it again,
 * and unsubscribe closes the store.
 */
package unnamed;

import com.ralnevik.workoutapp.common.data.local.model.Schedule;
import com.ralnevik.workoutapp.common.data.local.model.Workout;

import io.realm.Realm;

/**
 * Loads a schedule's workouts for the reorder screen and stores each move at once: the list order
 * and every workout's day number (position, from 1) change in one transaction.
 */
public class ReorderWorkoutsPresenter {
    private final String scheduleId;
    private final WorkoutListView view;
    private Realm realm;
    private Schedule schedule;

    public ReorderWorkoutsPresenter(String scheduleId, WorkoutListView view) {
        this.scheduleId = scheduleId;
        this.view = view;
        // The view learns its presenter during construction, before any other method here can run.
        view.setPresenter(this);
    }

    /** Opens the store before the view exists; nothing is shown yet. */
    public void initialize() {
        realm = Realm.getDefaultInstance();
    }

    public void subscribe() {
        // Reopens the store after unsubscribe closed it, so the screen can be shown again.
        if (realm.isClosed()) {
            realm = Realm.getDefaultInstance();
        }
        schedule = realm.where(Schedule.class).equalTo("id", scheduleId).findFirst();
        view.showWorkouts(schedule.getWorkouts());
    }

    public void unsubscribe() {
        realm.close();
    }

    /** Both are list indices; the view is given the list again so the day numbers follow. */
    public void moveWorkout(int fromPosition, int toPosition) {
        realm.executeTransaction(r -> {
            // toPosition counts in the list after removal: moving 0 to 2 in [A, B, C, D] gives [B,
            // C, A, D], and the positions then become 1 to 4.
            Workout workout = schedule.getWorkouts().remove(fromPosition);
            schedule.getWorkouts().add(toPosition, workout);
            for (int i = 0; i < schedule.getWorkouts().size(); i++) {
                schedule.getWorkouts().get(i).setPosition(i + 1);
            }
        });
        view.showWorkouts(schedule.getWorkouts());
    }
}
