/*
 * Backs the measurements list. subscribe opens the default Realm and unsubscribe closes it, and
 * every query or write in between goes through that instance. Deleting a measurement and changing
 * its tracked flag each run in their own transaction.
 */
package unnamed;

import com.ralnevik.workoutapp.common.data.local.model.Measurement;
import com.ralnevik.workoutapp.common.data.local.model.MeasurementLog;

import io.realm.Realm;
import io.realm.RealmResults;

public class MeasurementRealmStore implements MeasurementsPresenter {
	public final MeasurementsView view;
	public Realm realm;

	public MeasurementRealmStore(MeasurementsView view2) {
		this.view = view2;
		view2.setPresenter(this);
	}

	@Override
	public void subscribe() {
		this.realm = Realm.getDefaultInstance();
	}

	@Override
	public void unsubscribe() {
		this.realm.close();
	}

	@Override
	public void loadMeasurements() {
		RealmResults measurements = this.realm.where(Measurement.class).findAll();
		this.view.showMeasurements(measurements);
	}

	@Override
	public void deleteMeasurement(final Measurement measurement) {
		this.realm.executeTransaction(new Realm.Transaction() {
			@Override
			public void execute(Realm realm) {
				// The measurement's logs are deleted first, while its id can still be read;
				// reading a deleted Realm object's fields fails.
				realm.where(MeasurementLog.class).equalTo("measurement.id", measurement.getId()).findAll().deleteAllFromRealm();
				measurement.deleteFromRealm();
			}
		});
	}

	@Override
	public void setTracked(final Measurement measurement, final boolean tracked) {
		this.realm.executeTransaction(new Realm.Transaction() {
			@Override
			public void execute(Realm realm) {
				measurement.setTracked(tracked);
			}
		});
	}
}
