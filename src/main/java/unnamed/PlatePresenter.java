/*
 * A presenter for viewing and editing a weight plate stored in Realm. openRealm must run before
 * loadPlate or savePlate, because both use the realm field, and closeRealm should run afterwards.
 * loadPlate fetches the plate by id when one was given; otherwise it asks the view to show a new
 * plate with the unit and 20. savePlate validates its input, creates or updates the plate inside a
 * transaction, and then tells the view.
 */
package unnamed;

import com.ralnevik.workoutapp.common.data.local.model.Plate;
import com.ralnevik.workoutapp.common.domain.model.MeasurementUnit;

import java.util.UUID;

public class PlatePresenter implements PlatePresenterContract {

    public final PlateView view;
    public io.realm.Realm realm;
    public final MeasurementUnit unit;
    public final String plateId;
    public Plate plate;

    public PlatePresenter(PlateView view, MeasurementUnit unit, String plateId) {
        this.view = view;
        this.unit = unit;
        this.plateId = plateId;
        // Registers itself with the view during construction, so the view already holds the
        // presenter before any load.
        view.setPresenter(this);
    }

    @Override
    public void openRealm() {
        realm = io.realm.Realm.getDefaultInstance();
    }

    @Override
    public void closeRealm() {
        realm.close();
    }

    @Override
    public void loadPlate() {
        if (plateId != null) {
            // findFirst yields null when no plate has that id. That null is still passed to
            // showPlate, and it makes a later save create a new plate.
            plate = (Plate) realm.where(Plate.class).equalTo("id", plateId).findFirst();
            view.showPlate(plate);
        } else {
            view.showNewPlate(unit, 20);
        }
    }

    @Override
    public void savePlate(final Float weight, final Integer numberOfPlates, final String color) {
        if (weight == null || weight <= 0) {
            view.showInvalidWeightError();
            return;
        }

        if (numberOfPlates == null || numberOfPlates <= 0) {
            view.showInvalidNumberOfPlatesError();
            return;
        }

        // Plates must come in pairs: 3 is rejected and 4 passes. The checks run in order, so only
        // the first failing one is shown.
        if (numberOfPlates % 2 == 1) {
            view.showOddNumberOfPlatesError();
            return;
        }

        realm.executeTransaction(new io.realm.Realm.Transaction() {
            @Override
            public void execute(io.realm.Realm transactionRealm) {
                Plate newPlate;
                if (plate == null) {
                    // A new plate gets a random UUID string as its id, along with the presenter's
                    // unit, custom set to true and available set to true below.
                    newPlate = transactionRealm.createObject(Plate.class, UUID.randomUUID().toString());
                } else {
                    newPlate = plate;
                }

                newPlate.setWeight(weight);
                // An existing plate keeps its own unit and custom flag, so only the weight, count
                // and color change.
                newPlate.setMeasurementUnit(plate == null ? unit : plate.getMeasurementUnit());
                newPlate.setNumberOfPlates(numberOfPlates);
                newPlate.setColor(color);
                newPlate.setCustom(plate == null || plate.isCustom());

                if (plate == null) {
                    newPlate.setAvailable(true);
                }
            }
        });
        view.onPlateSaved();
    }
}
