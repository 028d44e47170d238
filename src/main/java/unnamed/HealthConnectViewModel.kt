/*
 * Holds the Health Connect screen's state in a flow the screen collects. It turns a permission
 * answer into three results: a stored connected flag, a new state and, on success, an export of
 * the stored sessions. The settings are the lasting record, and the flow mirrors them for the
 * screen.
 */
package unnamed

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

data class HealthConnectUiState(val available: Boolean, val connected: Boolean)

/**
 * The Health Connect screen: whether Health Connect is on the device and connected; a permission
 * answer that grants everything the app asks for connects it and writes the stored workouts and
 * weights, anything less leaves it disconnected.
 */
class HealthConnectViewModel(
    private val context: Context,
    private val settings: SettingsRepository,
    private val sessions: WorkoutSessionLocalRepository,
) : ViewModel() {
    /**
     * Both flags are read from settings once, when the view model is built. After that only
     * handlePermissionsResult changes connected, and nothing here reads available again.
     */
    private val state = MutableStateFlow(
        HealthConnectUiState(settings.isHealthConnectAvailable(), settings.isConnectedToHealthConnect()),
    )
    val uiState: StateFlow<HealthConnectUiState> = state.asStateFlow()

    fun handlePermissionsResult(granted: Set<String>) {
        // Every requested permission must be present. Granting only the exercise write permission,
        // or an empty set, gives false, while extra permissions make no difference.
        val connected = granted.containsAll(HealthPermissions.getAll())
        settings.setConnectedToHealthConnect(connected)
        state.value = state.value.copy(connected = connected)
        if (connected) {
            // The export runs in viewModelScope, so it is cancelled if the view model is cleared
            // before it ends; the stored flag and the state are already updated by then.
            viewModelScope.launch { sessions.exportAll() }
        }
    }
}
