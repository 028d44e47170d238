/*
 * Reorders a schedule's workouts stored in Realm. subscribe opens the Realm instance that the
 * other methods share, so it must run first. loadSchedule must come before any swap because it
 * caches the schedule that swaps change.
 */
package com.ralnevik.workoutapp.reorderworkouts;

import com.ralnevik.workoutapp.data.model.Schedule;
import com.ralnevik.workoutapp.data.model.Workout;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.Collections;

public class ReorderWorkoutsPresenter implements ReorderWorkoutsContract.Presenter {

    private final ReorderWorkoutsContract.View reorderWorkoutsView;
    private final String scheduleId;
    private Realm realm;
    private Schedule schedule;

    public ReorderWorkoutsPresenter(ReorderWorkoutsContract.View reorderWorkoutsView, String scheduleId) {
        this.reorderWorkoutsView = reorderWorkoutsView;
        this.scheduleId = scheduleId;
        reorderWorkoutsView.setPresenter(this);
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
        RealmQuery<Schedule> query = realm.where(Schedule.class);
        query.equalTo("id", scheduleId);
        // findFirst returns null when no schedule has this id, and the next line would then throw.
        schedule = query.findFirst();
        reorderWorkoutsView.updateView(schedule.getWorkouts());
    }

    @Override
    public void swapWorkoutPositions(final int fromPosition, final int toPosition) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                Workout fromWorkout = schedule.getWorkouts().get(fromPosition);
                // Stored positions are one-based while list indexes are zero-based: moving index 0
                // to index 2 gives the moved workout position 3 and the other one position 1.
                fromWorkout.setPosition(toPosition + 1);

                Workout toWorkout = schedule.getWorkouts().get(toPosition);
                toWorkout.setPosition(fromPosition + 1);

                // Swapping the managed list inside the same transaction keeps list order in step
                // with the stored positions.
                Collections.swap(schedule.getWorkouts(), fromPosition, toPosition);
            }
        });
    }
}
