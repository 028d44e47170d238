/*
 * A clickable card naming one piece of equipment; the caller owns the selected flag and reacts to
 * clicks.
 */
package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.ralnevik.workoutapp.common.domain.model.EquipmentData

/** One piece of equipment of the equipment step, bordered in the accent colour when selected. */
@Composable
fun EquipmentCard(
    equipment: EquipmentData,
    modifier: Modifier = Modifier,
    selected: Boolean,
    onClick: () -> Unit,
) {
    // The 2 dp border is always drawn and is only transparent when the card is not selected, so
    // selecting a card doesn't change its size.
    Card(
        onClick = onClick,
        modifier = modifier,
        border = BorderStroke(2.dp, if (selected) LocalExtraColors.current.accent else Color.Transparent),
    ) {
        // Falls back to the id when the name is null.
        Text(text = equipment.name ?: equipment.id, modifier = Modifier.padding(16.dp))
    }
}
