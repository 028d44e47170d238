/*
 * Copies id, name, category and thumbnail URL into a new Equipment; any other Equipment field
 * keeps its default, and JvmStatic lets Java call it statically.
 */
package unnamed

import com.ralnevik.workoutapp.common.data.local.model.Equipment
import com.ralnevik.workoutapp.common.domain.model.EquipmentData

/**
 * The reverse of ExerciseMappersKt.toEquipmentData: an unmanaged stored copy of the equipment.
 */
object EquipmentMappers {

    @JvmStatic
    fun toEquipment(data: EquipmentData): Equipment = Equipment().apply {
        id = data.id
        name = data.name
        category = data.category
        thumbnailUrl = data.thumbnailUrl
    }
}
