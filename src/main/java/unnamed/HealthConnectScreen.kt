/*
 * Draws the Health Connect screen from the view model's state flow and hands every action back to
 * the caller through the four callbacks, so the screen itself starts nothing. The state is
 * collected as Compose state, so when handlePermissionsResult marks the app connected, the screen
 * redraws with the settings button in place of the connect button.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.ralnevik.workoutapp.R

/**
 * Health Connect: install it when the device lacks it, connect (ask for the permissions), or, once
 * connected, open Health Connect's own settings.
 */
@Composable
fun healthConnectScreen(
    viewModel: HealthConnectViewModel,
    onRequestPermissions: () -> Unit,
    onOpenInstaller: () -> Unit,
    onOpenSettings: () -> Unit,
    onBack: () -> Unit,
) {
    // Each new value of uiState triggers recomposition, so the button below always matches the
    // latest state; the screen only reads it.
    val state by viewModel.uiState.collectAsState()
    Scaffold(topBar = { BackTopBar(onBack) }) { padding ->
        Column(modifier = Modifier.padding(padding).padding(contentPadding())) {
            Text(text = stringResource(R.string.health_connect), style = MaterialTheme.typography.headlineSmall)
            Spacer(modifier = Modifier.height(8.dp))
            Text(text = stringResource(R.string.health_connect_description))
            Spacer(modifier = Modifier.height(24.dp))
            // Availability is checked first, so with available false the install button shows even
            // when connected is stored as true. Example: available true and connected false fall
            // through to the connect button.
            when {
                !state.available -> PrimaryButton(Modifier.fillMaxWidth(), R.string.install_health_connect_title, true, onOpenInstaller)
                state.connected -> PrimaryButton(Modifier.fillMaxWidth(), R.string.manage_health_connect, true, onOpenSettings)
                else -> PrimaryButton(Modifier.fillMaxWidth(), R.string.connect_to_health_connect, true, onRequestPermissions)
            }
        }
    }
}
