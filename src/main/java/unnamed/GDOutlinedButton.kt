/*
 * Draws a full-width outlined button whose text label comes from resources.
 */
package unnamed

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

/**
 * Full-width outlined button for a secondary action, below a [PrimaryButton].
 */
@Composable
fun GDOutlinedButton(
    modifier: Modifier = Modifier,
    @StringRes textRes: Int,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    // The content colour is set to the scheme's onSurface, so the label is drawn in that colour
    // instead of the default primary. When enabled is false, the button falls back to its disabled
    // colours.
    OutlinedButton(
        onClick = onClick,
        modifier = modifier.fillMaxWidth(),
        enabled = enabled,
        colors = ButtonDefaults.outlinedButtonColors(contentColor = MaterialTheme.colorScheme.onSurface),
    ) {
        Text(text = stringResource(textRes))
    }
}
