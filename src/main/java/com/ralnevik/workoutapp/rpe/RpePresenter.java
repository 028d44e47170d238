/*
 * Loads one workout session set from Realm by id and records a chosen RPE on it. subscribe must
 * run before the other methods because it opens the Realm they share. loadWorkoutSessionSet must
 * come before saveRpe, which writes to the set it caches.
 */
package com.ralnevik.workoutapp.rpe;

import com.ralnevik.workoutapp.common.data.local.model.WorkoutSessionSet;

import io.realm.Realm;
import io.realm.RealmQuery;

public class RpePresenter implements RpeContract.Presenter {

    private final RpeContract.View rpeView;
    private final String workoutSessionSetId;
    private Realm realm;
    private WorkoutSessionSet workoutSessionSet;

    public RpePresenter(RpeContract.View rpeView, String workoutSessionSetId) {
        this.rpeView = rpeView;
        this.workoutSessionSetId = workoutSessionSetId;
        rpeView.setPresenter(this);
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
    public void loadWorkoutSessionSet() {
        RealmQuery<WorkoutSessionSet> query = realm.where(WorkoutSessionSet.class);
        query.equalTo("id", workoutSessionSetId);
        // Null if no set has this id, and the view then receives that null.
        workoutSessionSet = query.findFirst();
        rpeView.updateView(workoutSessionSet);
    }

    @Override
    public void saveRpe(final Float rpe) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                workoutSessionSet.setRpe(rpe);
            }
        });
        // The listener call and exit run only after the transaction has committed, so both see the
        // saved value.
        rpeView.notifyListener(workoutSessionSet);
        rpeView.exitView();
    }
}
