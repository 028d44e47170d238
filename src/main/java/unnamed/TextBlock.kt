/*
 * A single Text in the theme's titleMedium style. The padding is chained after the caller's
 * modifier, so anything the caller sets, such as a background, sits outside the padding, and the
 * default PaddingValues() adds none.
 */
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A section label above a group of options (the weight and distance groups of the unit
 * selection), inside the given padding.
 */
@Composable
fun TextBlock(
    modifier: Modifier = Modifier,
    paddingValues: PaddingValues = PaddingValues(),
    text: String,
) {
    Text(
        text = text,
        modifier = modifier.padding(paddingValues),
        style = MaterialTheme.typography.titleMedium,
    )
}
