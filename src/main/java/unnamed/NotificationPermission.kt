/*
 * Wraps the notification permission request for Compose. rememberNotificationPermissionRequest
 * builds a launcher and a request object that survive recomposition, and launch either starts the
 * system prompt or answers at once. On API 33 and above the grant reaches onResult through the
 * launcher; below it, through the remembered state.
 */
package unnamed

import android.Manifest
import android.os.Build
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState

/**
 * Asks for the notification permission. Before API 33 notifications need no runtime grant, so
 * [launch] reports it granted at once.
 */
class NotificationPermissionRequest(
    private val launcher: ManagedActivityResultLauncher<String, Boolean>,
    private val onResult: State<(Boolean) -> Unit>,
) {
    fun launch() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            launcher.launch(Manifest.permission.POST_NOTIFICATIONS)
        } else {
            onResult.value(true)
        }
    }
}

@Composable
fun rememberNotificationPermissionRequest(onResult: (Boolean) -> Unit): NotificationPermissionRequest {
    // Holds the newest callback across recompositions, so the immediate answer below API 33 never
    // calls an outdated lambda.
    val currentOnResult = rememberUpdatedState(onResult)
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission(), onResult)
    // Keyed on the launcher: the same request object comes back until the launcher instance
    // changes.
    return remember(launcher) { NotificationPermissionRequest(launcher, currentOnResult) }
}
