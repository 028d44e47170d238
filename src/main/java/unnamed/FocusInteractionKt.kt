/*
 * Exposes an InteractionSource's focus as Compose state by collecting its interactions in a
 * coroutine tied to the source.
 */
package unnamed

import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

@Composable
fun InteractionSource.collectIsFocusedAsState(): State<Boolean> {
    val isFocused = remember { mutableStateOf(false) }
    // A new source restarts collection with an empty list, but the remembered state keeps its last
    // value until the next event arrives.
    LaunchedEffect(this) {
        val focusInteractions = mutableListOf<FocusInteraction.Focus>()
        interactions.collect(FocusInteractionCollector(focusInteractions, isFocused))
    }
    return isFocused
}
