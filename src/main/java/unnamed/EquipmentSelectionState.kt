/*
 * Immutable state; the selection is a Set, so each piece of equipment is held once by its equals.
 */
package unnamed

import com.ralnevik.workoutapp.common.domain.model.EquipmentCategory
import com.ralnevik.workoutapp.common.domain.model.EquipmentData

/** The equipment step: the equipment by category, and what is selected. */
data class EquipmentSelectionState(
    val categories: List<CategoryEquipment>,
    val selectedEquipment: Set<EquipmentData>,
)

/**
 * A category with its equipment, in list order.
 */
data class CategoryEquipment(val category: EquipmentCategory, val equipment: List<EquipmentData>)
