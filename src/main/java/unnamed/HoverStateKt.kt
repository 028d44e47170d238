/*
 * Exposes whether a hover is currently active on an InteractionSource as Compose State, updated as
 * each interaction arrives.
 */
package unnamed

import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

@Composable
fun InteractionSource.collectIsHoveredAsState(): State<Boolean> {
  val isHovered = remember { mutableStateOf(false) }
  LaunchedEffect(this) {
    // Each open Enter is kept until its matching Exit arrives, so overlapping hovers keep the
    // state true until all of them have ended. When the source changes the effect restarts with an
    // empty list.
    val hovers = mutableListOf<HoverInteraction.Enter>()
    interactions.collect {
      when (it) {
        is HoverInteraction.Enter -> hovers.add(it)
        is HoverInteraction.Exit -> hovers.remove(it.enter)
      }

      isHovered.value = hovers.isNotEmpty()
    }
  }
  return isHovered
}
