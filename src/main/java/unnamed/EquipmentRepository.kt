/*
 * Passes the whole equipment list straight through from its data source, as a suspending call.
 */
package unnamed

import com.ralnevik.workoutapp.common.domain.model.EquipmentData

/**
 * Equipment (EquipmentDataSource).
 */
class EquipmentRepository(private val dataSource: EquipmentDataSource) {

    suspend fun getAllEquipment(): List<EquipmentData> = dataSource.getAllEquipment()
}
