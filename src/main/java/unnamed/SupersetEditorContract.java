/*
 * The screen sends exercise ids one tap at a time and then confirms, and it reads the selection
 * back only through the state flow.
 */
package unnamed;

import kotlinx.coroutines.flow.StateFlow;

/**
 * What the create-superset view model drives: the selection, shown as state, and saving it.
 */
public interface SupersetEditorContract {

    void toggleExercise(String id);

    void confirmSelection();

    StateFlow<SupersetUiState> getState();
}
