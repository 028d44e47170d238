/*
 * Lays the card out as one padded, full-width column. It holds a 160dp-high image, the heading,
 * the subtitle in the theme's secondary text color, and a button labelled with the got_it string.
 * Only the button reacts to taps, because the surface has no click handler, so the caller's
 * onClick decides what happens.
 */
package unnamed

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.ralnevik.workoutapp.R

/**
 * A discovery card: an image, a heading, a subtitle and a button that closes the card.
 */
@Composable
fun DiscoveryCard(heading: String, subtitle: String, @DrawableRes image: Int, onClick: () -> Unit) {
    Surface(modifier = Modifier.fillMaxWidth()) {
        Column(modifier = Modifier.padding(16.dp)) {
            // The image fills the width at a fixed height. How it scales into that box follows
            // Image's default content scale.
            Image(
                painter = painterResource(image),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth().height(160.dp),
            )
            // Spacers set the rhythm: 16dp under the image, 8dp between the texts, and 16dp above
            // the button.
            Spacer(modifier = Modifier.height(16.dp))
            Text(text = heading, style = MaterialTheme.typography.titleLarge)
            Spacer(modifier = Modifier.height(8.dp))
            // The subtitle's color comes from LocalExtraColors rather than the Material scheme.
            Text(text = subtitle, style = MaterialTheme.typography.bodyMedium, color = LocalExtraColors.current.secondaryText)
            Spacer(modifier = Modifier.height(16.dp))
            PrimaryButton(textRes = R.string.got_it, onClick = onClick)
        }
    }
}
