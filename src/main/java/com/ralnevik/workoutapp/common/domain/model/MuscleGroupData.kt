/*
 * Muscle group record whose muscle is recomputed from name on each read.
 */
package com.ralnevik.workoutapp.common.domain.model

data class MuscleGroupData(
    val id: String,
    val name: String
) {

    val muscle: Muscle
        get() {
            return Muscle.convert(this.name)
        }

}
