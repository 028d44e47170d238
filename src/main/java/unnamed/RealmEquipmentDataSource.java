/*
 * Reads equipment records from the default Realm and maps each one to EquipmentData before the
 * Realm is closed, so callers receive mapped values rather than Realm records. Each call opens its
 * own Realm instance and closes it on both success and failure, and both methods return their
 * result directly rather than suspending.
 */
package unnamed;

import com.ralnevik.workoutapp.common.data.local.model.Equipment;
import com.ralnevik.workoutapp.common.domain.model.EquipmentData;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.io.CloseableKt;

public final class RealmEquipmentDataSource implements EquipmentDataSource {
    @Override
    public Object getEquipment(String id, Continuation<? super EquipmentData> continuation) {
        io.realm.Realm realm = io.realm.Realm.getDefaultInstance();
        EquipmentData equipmentData;
        try {
            Equipment equipment = realm.where(Equipment.class).equalTo("id", id).findFirst();
            // Null when no record has this id.
            equipmentData = equipment != null ? ExerciseMappersKt.toEquipmentData(equipment) : null;
        } catch (Throwable error) {
            try {
                throw error;
            } catch (Throwable thrown) {
                // closeFinally closes the Realm, attaching any failure during close to the
                // original error as suppressed, and the original error is then rethrown.
                CloseableKt.closeFinally(realm, error);
                throw thrown;
            }
        }
        CloseableKt.closeFinally(realm, null);
        return equipmentData;
    }

    @Override
    public Object getAllEquipment(Continuation<? super List<EquipmentData>> continuation) {
        io.realm.Realm realm = io.realm.Realm.getDefaultInstance();
        ArrayList<EquipmentData> result;
        try {
            Iterable<Equipment> equipments = realm.where(Equipment.class).findAll();

            // Presizes the list with the result's size, or with 10 if the result is not a
            // Collection.
            result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(equipments, 10));
            for (Equipment equipment : equipments) {
                result.add(ExerciseMappersKt.toEquipmentData(equipment));
            }
        } catch (Throwable error) {
            try {
                throw error;
            } catch (Throwable thrown) {
                CloseableKt.closeFinally(realm, error);
                throw thrown;
            }
        }
        CloseableKt.closeFinally(realm, null);
        return result;
    }
}
