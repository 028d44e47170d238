/*
 * Draws one selectable answer card and animates its border as the selection changes. The caller
 * owns the selected state and flips it in onClick; this composable only reflects it. The border
 * width animates, and the border colour follows that animated width, so the outline fades out
 * smoothly instead of vanishing at once. The icon circle and the description line are laid out
 * only when their arguments are non-null.
 */
package unnamed

import androidx.annotation.DrawableRes
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/**
 * A card to choose one answer: an optional round icon, the title and an optional description.
 * When selected it gets a 2 dp border in the accent colour, growing in from none.
 */
@Composable
fun SelectableOptionView(
    modifier: Modifier = Modifier,
    @DrawableRes iconRes: Int? = null,
    title: String,
    description: String? = null,
    selected: Boolean = false,
    onClick: () -> Unit,
) {
    // animateDpAsState returns the current frame's value, so for a short while after selected
    // changes, strokeWidth passes through values between 0 and 2 dp, recomposing the card each
    // frame.
    val strokeWidth by animateDpAsState(if (selected) 2.dp else 0.dp, label = "strokeWidth")
    // The colour follows the animated width, not selected, so on deselect the accent border stays
    // visible while it shrinks and turns transparent only once the width reaches exactly 0 dp.
    val borderColor = if (strokeWidth != 0.dp) LocalExtraColors.current.accent else Color.Transparent
    Card(
        onClick = onClick,
        modifier = modifier.fillMaxWidth(),
        border = BorderStroke(strokeWidth, borderColor),
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 24.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Without an icon, neither the 40 dp circle nor its 16 dp spacer is laid out, so the
            // text starts right at the card's 16 dp padding.
            if (iconRes != null) {
                Box(
                    modifier = Modifier
                        .size(40.dp)
                        .clip(CircleShape)
                        .background(LocalExtraColors.current.accent),
                    contentAlignment = Alignment.Center,
                ) {
                    // A 24 dp icon centred in a 40 dp circle leaves an 8 dp ring of accent colour
                    // around it. The null contentDescription marks it as decorative, leaving the
                    // title as the text.
                    Icon(painter = painterResource(iconRes), contentDescription = null, modifier = Modifier.size(24.dp))
                }
                Spacer(modifier = Modifier.size(16.dp))
            }
            Column {
                Text(text = title)
                if (description != null) {
                    Text(
                        text = description,
                        color = LocalExtraColors.current.secondaryText,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }
        }
    }
}
