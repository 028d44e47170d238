/*
 * load reads the session and the opened session exercise from Realm once, fills the selection and
 * the rows, and publishes them as SupersetUiState; toggleExercise then changes only the selected
 * ids. confirmSelection writes the selection back in one Realm transaction, either rewriting the
 * opened superset's members or wrapping the selected exercises in a new superset. The strategy
 * keeps the managed objects it loaded, so it must be used on the thread of the given Realm.
 */
package unnamed

import com.ralnevik.workoutapp.common.data.local.model.WorkoutSession
import com.ralnevik.workoutapp.common.data.local.model.WorkoutSessionExercise
import com.ralnevik.workoutapp.common.domain.model.ExerciseType
import io.realm.Realm
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import java.util.UUID

/**
 * The create-superset editor for a live workout session, as SupersetEditorPresenter is for a
 * workout: opening a plain exercise starts a new superset with it, opening a superset edits its
 * members. Rows are the selected exercises first, then the other plain top-level ones.
 */
class WorkoutSessionSupersetStrategy(
    private val realm: Realm,
    id: String,
    otherId: String,
) : SupersetEditorContract {
    /**
     * Stays the default state when either id is not found, and then confirmSelection does nothing.
     */
    private val mutableState = MutableStateFlow(SupersetUiState())
    private val selected = mutableListOf<WorkoutSessionExercise>()
    private var session: WorkoutSession? = null
    private var opened: WorkoutSessionExercise? = null
    private var originallySelected: List<WorkoutSessionExercise> = emptyList()
    /**
     * Holds top-level exercises and every superset member, so a toggled id is found whether or not
     * it sits in a superset.
     */
    private var exercisesById: Map<String, WorkoutSessionExercise> = emptyMap()

    init {
        load(id, otherId)
    }

    override fun getState(): StateFlow<SupersetUiState> = mutableState

    private fun load(sessionId: String, sessionExerciseId: String) {
        val session = realm.where(WorkoutSession::class.java).equalTo("id", sessionId).findFirst() ?: return
        val opened = realm.where(WorkoutSessionExercise::class.java).equalTo("id", sessionExerciseId).findFirst() ?: return
        this.session = session
        this.opened = opened
        exercisesById = session.workoutSessionExercises
            .flatMap { listOf(it) + it.supersetExercises }
            .associateBy { it.id }
        if (opened.type == ExerciseType.SUPERSET) selected.addAll(opened.supersetExercises) else selected.add(opened)
        // Snapshot of the starting members, used on confirm to put deselected ones back in the
        // session list.
        originallySelected = selected.toList()
        val rest = session.workoutSessionExercises.filter { it.type == ExerciseType.EXERCISE && it !in selected }
        mutableState.value = SupersetUiState(
            (selected + rest).map { SupersetItem(it.id, it.exercise?.name ?: "", it.exercise?.thumbnailUrl ?: "") },
            selected.map { it.id },
            opened.type == ExerciseType.SUPERSET,
        )
    }

    override fun toggleExercise(id: String) {
        val exercise = exercisesById[id] ?: return
        // Removes a selected exercise or appends an unselected one, so the selection keeps the
        // order it was picked in.
        if (!selected.remove(exercise)) selected.add(exercise)
        mutableState.value = mutableState.value.copy(mutableState.value.supersetItems, selected.map { it.id }, mutableState.value.isEditing)
    }

    override fun confirmSelection() {
        val session = session ?: return
        val opened = opened ?: return
        // Fewer than two selected exercises change nothing.
        if (selected.size < 2) return
        realm.executeTransaction { transaction ->
            val exercises = session.workoutSessionExercises
            if (opened.type == ExerciseType.SUPERSET) {
                opened.supersetExercises.clear()
                selected.forEach {
                    opened.supersetExercises.add(it)
                    exercises.remove(it)
                }
                // Example: superset S had A, B, C; the user deselects B and picks D, so S now
                // holds A, C, D, D leaves the top list, and B is put back right after S.
                exercises.addAll(exercises.indexOf(opened) + 1, originallySelected.filter { it !in selected })
            } else {
                val superset = transaction.createObject(WorkoutSessionExercise::class.java, UUID.randomUUID().toString())
                superset.setType(ExerciseType.SUPERSET)
                // Example: list A, B, C, D with C opened and A added: S goes in after C, then C
                // and A are removed, leaving B, S, D. selected.first() is the opened exercise
                // unless it was toggled off.
                exercises.add(exercises.indexOf(selected.first()) + 1, superset)
                selected.forEach {
                    superset.supersetExercises.add(it)
                    exercises.remove(it)
                }
            }
            session.updateExerciseListPositions()
        }
    }
}
