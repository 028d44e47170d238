/*
 * Suspending reads of equipment: one item by id, which may be null, or all of them.
 */
package unnamed

import com.ralnevik.workoutapp.common.domain.model.EquipmentData

/**
 * Equipment in the local store (RealmEquipmentDataSource).
 */
interface EquipmentDataSource {
    suspend fun getEquipment(id: String): EquipmentData?

    suspend fun getAllEquipment(): List<EquipmentData>
}
