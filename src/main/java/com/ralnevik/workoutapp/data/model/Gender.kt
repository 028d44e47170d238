/*
 * Maps gender strings to constants, through SerializedName for Gson and through convert otherwise.
 */
package com.ralnevik.workoutapp.data.model

import com.google.gson.annotations.SerializedName

enum class Gender(val value: String) {
    @SerializedName("male")
    MALE("male"),

    @SerializedName("female")
    FEMALE("female"),

    @SerializedName("other")
    OTHER("other");

    companion object {
        /**
         * Returns null for null or unmatched input, since the match is exact and case-sensitive.
         */
        fun convert(value: String?): Gender? = Gender.entries.firstOrNull { it.value == value }
    }
}
