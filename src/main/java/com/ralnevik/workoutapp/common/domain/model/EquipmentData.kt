/*
 * Describes one piece of equipment; only the id is required, and the other fields may be null.
 */
package com.ralnevik.workoutapp.common.domain.model

data class EquipmentData(
    val id: String,
    val name: String?,
    val category: EquipmentCategory?,
    val thumbnailUrl: String?
)
