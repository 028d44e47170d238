/*
 * Immutable holder for an optional URL, an optional gender and an equipment list that defaults to
 * empty.
 */
package com.ralnevik.workoutapp.data.model

import com.ralnevik.workoutapp.common.domain.model.EquipmentData
import com.ralnevik.workoutapp.common.domain.model.Gender

data class CoachCoverPhoto @JvmOverloads constructor(
    val url: String? = null,
    val gender: Gender? = null,
    val equipment: List<EquipmentData> = emptyList()
)
