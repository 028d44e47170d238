/*
 * Wraps a Material 3 button whose label is a string resource, so callers pass a resource id rather
 * than text; the click lambda and the enabled flag go straight through.
 */
package unnamed

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

/**
 * Full-width filled button for the main action of a screen.
 */
@Composable
fun PrimaryButton(
    modifier: Modifier = Modifier,
    @StringRes textRes: Int,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    Button(onClick = onClick, modifier = modifier.fillMaxWidth(), enabled = enabled) {
        Text(text = stringResource(textRes))
    }
}
