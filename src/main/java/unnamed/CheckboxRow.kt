/*
 * A single toggleable row owns the click and the semantics; the checkbox and text inside it only
 * show the state.
 */
package unnamed

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp

/**
 * A row with a checkbox and its label; a tap anywhere on the row toggles it.
 */
@Composable
fun CheckboxRow(
    modifier: Modifier = Modifier,
    text: String,
    checked: Boolean,
    onToggled: () -> Unit,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .toggleable(value = checked, role = Role.Checkbox, onValueChange = { onToggled() })
            .padding(vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null onCheckedChange makes the checkbox non-interactive, so a tap on it reaches the
        // row and toggles once.
        Checkbox(checked = checked, onCheckedChange = null)
        Text(text = text, modifier = Modifier.padding(start = 16.dp))
    }
}
