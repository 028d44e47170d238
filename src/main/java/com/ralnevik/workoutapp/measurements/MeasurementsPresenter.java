/*
 * Reads and changes measurements stored in Realm for the measurements view. subscribe opens the
 * Realm instance that every other method uses, so it must run first, and unsubscribe closes it.
 * Loads hand Realm results straight to the view, and changes run inside write transactions.
 */
package com.ralnevik.workoutapp.measurements;

import com.ralnevik.workoutapp.data.model.Measurement;
import com.ralnevik.workoutapp.data.model.MeasurementLog;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

public class MeasurementsPresenter implements MeasurementsContract.Presenter {

    private final MeasurementsContract.View measurementsView;
    private Realm realm;

    public MeasurementsPresenter(MeasurementsContract.View measurementsView) {
        this.measurementsView = measurementsView;
        // Registers itself with the view as soon as it is built, so the view can call back into
        // it.
        this.measurementsView.setPresenter(this);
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
    public void loadMeasurements() {
        // findAll with no conditions returns every stored measurement.
        RealmResults<Measurement> measurementList = realm.where(Measurement.class).findAll();
        measurementsView.updateView(measurementList);
    }

    @Override
    public void setTracked(Measurement measurement, boolean tracked) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Realm rejects changes to a managed object made outside a write transaction,
                // hence the wrapper.
                measurement.setTracked(tracked);
            }
        });
    }

    @Override
    public void deleteMeasurement(Measurement measurement) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Delete measurement logs
                RealmQuery<MeasurementLog> query = realm.where(MeasurementLog.class);
                // Matches logs by their linked measurement's id, and logs and measurement are
                // deleted in one transaction, so either both go or neither does.
                query.equalTo("measurement.id", measurement.getId());
                RealmResults<MeasurementLog> measurementLogList = query.findAll();
                measurementLogList.deleteAllFromRealm();

                // Delete measurement
                measurement.deleteFromRealm();
            }
        });
    }
}
