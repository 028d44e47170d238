/*
 * Pairs an optional platform with an optional URL; either may be null.
 */
package com.ralnevik.workoutapp.common.domain.model

data class LinkData(
  val platform: Platform?,
  val url: String?
)
