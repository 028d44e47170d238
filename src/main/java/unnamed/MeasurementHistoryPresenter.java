/*
 * Registers itself with the view on construction, then reads and writes through the one Realm
 * instance that subscribe opened.
 */
package unnamed;

import com.ralnevik.workoutapp.common.data.local.model.Measurement;
import com.ralnevik.workoutapp.common.data.local.model.MeasurementLog;

import io.realm.Realm;
import io.realm.Sort;

/**
 * Loads one measurement's logs, newest first, and deletes a log. subscribe opens the store that
 * the other calls need; unsubscribe closes it.
 */
public class MeasurementHistoryPresenter {
  private final MeasurementHistoryView view;
  private final String measurementId;
  private Realm realm;

  public MeasurementHistoryPresenter(MeasurementHistoryView view, String measurementId) {
    this.view = view;
    this.measurementId = measurementId;
    view.setPresenter(this);
  }

  public void subscribe() {
    realm = Realm.getDefaultInstance();
  }

  public void unsubscribe() {
    // Must follow subscribe, since realm stays null until then.
    realm.close();
  }

  public void loadMeasurementLogs() {
    // findFirst gives null when no measurement has this id, and the view receives that null along
    // with the logs.
    Measurement measurement = realm.where(Measurement.class).equalTo(Measurement.ID, measurementId).findFirst();
    view.showMeasurementLogs(measurement, realm.where(MeasurementLog.class)
        .equalTo("measurement.id", measurementId).sort("date", Sort.DESCENDING).findAll());
  }

  public void deleteMeasurementLog(MeasurementLog measurementLog) {
    // Deleting needs a write transaction, and the log must be a managed object of an open Realm on
    // this thread.
    realm.executeTransaction(transactionRealm -> measurementLog.deleteFromRealm());
  }
}
