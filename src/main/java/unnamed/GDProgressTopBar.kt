/*
 * Draws a top app bar whose title slot holds a centred linear progress bar and whose navigation
 * slot holds a back arrow that calls onBack.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Top bar of a step in a multi-step flow: a back button and, as title, a bar showing how far
 * through the flow this step is ([progress] from 0 to 1).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GDProgressTopBar(progress: Float, onBack: () -> Unit) {
    // progress is passed as a lambda, so the indicator reads it when drawing. The bar's box is 60%
    // of the title width, and the 40 dp end padding comes out of that box. For example, a 300 dp
    // title gives a 180 dp box and a 140 dp bar.
    TopAppBar(
        title = {
            Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                // The end padding offsets the back button, so the bar sits in the middle of the
                // screen.
                LinearProgressIndicator(
                    progress = { progress },
                    modifier = Modifier.fillMaxWidth(0.6f).padding(end = 40.dp),
                )
            }
        },
        navigationIcon = {
            IconButton(onClick = onBack) {
                // The AutoMirrored arrow flips in right-to-left layouts.
                Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
        },
    )
}
