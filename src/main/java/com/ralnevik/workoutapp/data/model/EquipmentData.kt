/*
 * Holds one equipment item: its id, with optional name, category and thumbnail URL.
 */
package com.ralnevik.workoutapp.data.model

data class EquipmentData(
    val id: String,
    val name: String?,
    val category: EquipmentCategory?,
    val thumbnailUrl: String?,
)
