/*
 * Holds one user's id, optional name, photo and bios, plus a list of LinkData.
 */
package com.ralnevik.workoutapp.common.domain.model

data class UserData(
    val id: String,
    val name: String?,
    val profilePhoto: String?,
    val shortBio: String?,
    val longBio: String?,
    val links: List<LinkData>,
)
