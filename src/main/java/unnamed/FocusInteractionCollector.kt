/*
 * Tracks focus by holding every unreleased Focus interaction in a shared list and copying whether
 * that list is non-empty into a Compose state.
 */
package unnamed

import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

class FocusInteractionCollector(
    private val list: MutableList<FocusInteraction.Focus>,
    private val state: MutableState<Boolean>,
) : FlowCollector<Interaction> {
    override suspend fun emit(value: Interaction) {
        when (value) {
            is FocusInteraction.Focus -> list.add(value)
            is FocusInteraction.Unfocus -> list.remove(value.focus)
        }
        // Several Focus events can be open at once, so the state reads unfocused only after the
        // last one is released.
        state.value = list.isNotEmpty()
    }
}
