/*
 * Opens one default Realm for the ViewModel's lifetime, picks a superset strategy by type, and
 * mirrors that strategy's state flow into uiState. User actions go straight to the strategy, and
 * the Realm is closed in onCleared.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.realm.Realm
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class CreateSupersetViewModel(
    type: SupersetType,
    id: String,
    otherId: String,
) : ViewModel() {
    /**
     * The strategy receives this instance and uses it until onCleared closes it, so the strategy
     * must not outlive the ViewModel.
     */
    private val realm = Realm.getDefaultInstance()
    private val state = MutableStateFlow(SupersetUiState())
    val uiState = state.asStateFlow()
    /**
     * This is declared after realm because property initializers run in order; placed above it,
     * createStrategy would receive an uninitialized realm.
     */
    private val strategy = createStrategy(type = type, id = id, otherId = otherId)

    private fun createStrategy(
        type: SupersetType,
        id: String,
        otherId: String,
    ) = when (type) {
        SupersetType.WORKOUT ->
            SupersetEditorPresenter(
                realm,
                id,
                otherId,
            )

        SupersetType.WORKOUT_SESSION ->
            WorkoutSessionSupersetStrategy(
                realm = realm,
                id = id,
                otherId = otherId,
            )
    }

    private fun forwardSupersetUiState() =
        viewModelScope.launch {
            strategy
                .state
                .collect {
                    // Each emission replaces the whole UI state, and collection stops when
                    // viewModelScope is cancelled on clearing.
                    state.value = it
                }
        }

    fun clearSelection() {
        strategy.confirmSelection()
    }

    fun selectExercise(exerciseId: String) {
        strategy.toggleExercise(exerciseId)
    }

    /**
     * This runs after the property initializers above, so strategy exists before collection
     * starts.
     */
    init {
        forwardSupersetUiState()
    }

    override fun onCleared() {
        super.onCleared()
        realm.close()
    }
}
