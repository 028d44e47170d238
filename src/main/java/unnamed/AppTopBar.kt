/*
 * Two Material 3 top bars that differ only in their navigation icon; both leave the title empty
 * and pass the click straight to the caller's lambda.
 */
package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable

/**
 * Top bar with no title and only a back button.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BackTopBar(onBack: () -> Unit) {
    TopAppBar(
        title = {},
        navigationIcon = {
            IconButton(onClick = onBack) {
                // The AutoMirrored arrow flips in right-to-left layouts; with no content
                // description, screen readers get no label for the button.
                Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
        },
    )
}

/**
 * Top bar with no title and only a close button, for screens that leave the flow.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CloseTopBar(onClose: () -> Unit) {
    TopAppBar(
        title = {},
        navigationIcon = {
            IconButton(onClick = onClose) {
                // The close icon is not mirrored, since an X looks the same either way.
                Icon(imageVector = Icons.Default.Close, contentDescription = null)
            }
        },
    )
}
