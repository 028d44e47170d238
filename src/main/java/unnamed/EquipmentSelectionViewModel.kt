/*
 * Backs an equipment-picking screen. On creation it loads all equipment in a coroutine, groups it
 * by category and preselects items that match the saved coach assessment's workout setup, then
 * publishes both through state. The user then changes the selection with toggleEquipment.
 * saveEquipment writes the selection back into the assessment through the same settings repository
 * and then emits on saveRequestFlow. trackNextClicked reads the current selection to build an
 * analytics event.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralnevik.workoutapp.analytics.Analytics
import com.ralnevik.workoutapp.common.domain.model.EquipmentCategory
import com.ralnevik.workoutapp.common.domain.model.EquipmentData
import com.ralnevik.workoutapp.common.domain.model.WorkoutSetup
import com.ralnevik.workoutapp.data.model.EquipmentId
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.json.JSONObject

class EquipmentSelectionViewModel(
  private val equipmentRepository: EquipmentRepository,
  private val assessmentManager: SettingsRepository,
  private val analyticsTracker: Analytics,
) : ViewModel() {
  /**
   * The state holds no categories and no selection until the loading coroutine in init completes.
   */
  private val _state = MutableStateFlow(EquipmentSelectionState(emptyList(), emptySet()))
  val state: StateFlow<EquipmentSelectionState> = _state.asStateFlow()

  // Emits once the selected equipment has been saved
  private val _saveRequests = MutableSharedFlow<Unit>()

  /**
   * A MutableSharedFlow built with default arguments has no replay, so an emission made while
   * nothing is collecting is lost. Collectors must subscribe before saveEquipment is called.
   */
  val saveRequestFlow = _saveRequests.asSharedFlow()

  /**
   * These are raw id values, matched against EquipmentData.id by a linear list lookup in
   * filterEquipmentForSetup.
   */
  private val smallGymEquipmentIds =
    listOf(
      EquipmentId.DUMBBELLS,
      EquipmentId.KETTLEBELLS,
      EquipmentId.BARBELLS,
      EquipmentId.MEDICINE_BALL,
      EquipmentId.WEIGHT_PLATES,
      EquipmentId.EZ_BAR,
      EquipmentId.LANDMINE,
      EquipmentId.PULL_UP_BAR,
      EquipmentId.FLAT_BENCH,
      EquipmentId.INCLINE_BENCH,
      EquipmentId.HYPEREXTENSION_BENCH,
      EquipmentId.DIP_BAR,
      EquipmentId.CABLE_ROW_MACHINE,
      EquipmentId.CABLE_LAT_PULLDOWN_MACHINE,
      EquipmentId.ADJUSTABLE_CABLE_MACHINE,
      EquipmentId.RESISTANCE_BANDS,
      EquipmentId.BOSU_BALL,
      EquipmentId.EXERCISE_BALL,
      EquipmentId.AB_WHEEL,
      EquipmentId.LEG_PRESS_MACHINE,
      EquipmentId.SMITH_MACHINE,
      EquipmentId.LEG_EXTENSION_MACHINE,
      EquipmentId.SEATED_LEG_CURL_MACHINE,
      EquipmentId.TRX,
    ).map { it.id }

  private val homeGymEquipmentIds =
    listOf(
      EquipmentId.DUMBBELLS,
      EquipmentId.BARBELLS,
      EquipmentId.WEIGHT_PLATES,
      EquipmentId.PULL_UP_BAR,
      EquipmentId.FLAT_BENCH,
      EquipmentId.INCLINE_BENCH,
      EquipmentId.RESISTANCE_BANDS,
    ).map { it.id }

  init {
    // Load available equipment in the background
    viewModelScope.launch {
      val availableEquipment = equipmentRepository.getAllEquipment()
      val categories = groupByCategory(availableEquipment)

      // Workout setup from the saved assessment data
      val workoutSetup = assessmentManager.getCoachAssessment().workoutSetup

      // Default selection based on the workout setup
      val defaultSelected = filterEquipmentForSetup(workoutSetup, availableEquipment)
      // This replaces the whole selection with the defaults. Any toggles made before loading
      // finished are overwritten.
      _state.update {
        it.copy(categories = categories, selectedEquipment = defaultSelected)
      }
    }
  }

  fun trackNextClicked() {
    // Keys are equipment ids and values are names. An empty selection sends an empty object, and a
    // repeated id keeps only the last name put.
    val properties = JSONObject()
    state.value.selectedEquipment.forEach {
      properties.put(it.id, it.name)
    }
    analyticsTracker.track("COACH_EQUIPMENT_NEXT_CLICKED", properties)
  }

  fun toggleEquipment(equipment: EquipmentData) {
    // The change is based on set membership, which uses EquipmentData equality. update retries the
    // lambda if state changed concurrently, so the lambda must stay free of side effects.
    _state.update { current ->
      val newSelection =
        if (current.selectedEquipment.contains(equipment)) {
          current.selectedEquipment - equipment
        } else {
          current.selectedEquipment + equipment
        }
      current.copy(selectedEquipment = newSelection)
    }
  }

  /**
   * Persist the selected equipment and emit a save request.
   */
  fun saveEquipment() {
    // This is a read-modify-write: the assessment is fetched, its equipment list is replaced, and
    // the whole object is stored again.
    val assessmentResult = assessmentManager.getCoachAssessment()
    assessmentResult.equipment = state.value.selectedEquipment.toList()
    assessmentManager.setCoachAssessment(assessmentResult)

    // Emit a save request after saving locally.
    viewModelScope.launch {
      _saveRequests.emit(Unit)
    }
  }

  /**
   * Filter equipment based on the workout setup type
   */
  private fun filterEquipmentForSetup(setup: WorkoutSetup?, available: List<EquipmentData>): Set<EquipmentData> {
    // A null setup or any unlisted value selects nothing. For example, HOME_GYM with available
    // [DUMBBELLS, TRX] yields {DUMBBELLS}, because TRX is only in the small-gym list.
    return when (setup) {
      WorkoutSetup.LARGE_GYM -> available.toSet()

      WorkoutSetup.SMALL_GYM -> available.filter { it.id in smallGymEquipmentIds }.toSet()

      WorkoutSetup.HOME_GYM -> available.filter { it.id in homeGymEquipmentIds }.toSet()
      WorkoutSetup.DUMBBELL_ONLY -> available.filter { it.id == EquipmentId.DUMBBELLS.id }.toSet()
      else -> emptySet()
    }
  }

  /**
   * Group equipment by categories, in the order the categories are declared
   */
  private fun groupByCategory(equipment: List<EquipmentData>): List<CategoryEquipment> {
    val groupedMap = equipment.groupBy { it.category }

    // Output follows the declaration order of EquipmentCategory.entries, and categories with no
    // items are dropped. For example, items in categories B, A and B, where A is declared first,
    // give [A:[a], B:[b1, b2]]. Items in each group keep their repository order.
    return EquipmentCategory.entries.mapNotNull { category ->
      groupedMap[category]?.let { items ->
        CategoryEquipment(category, items)
      }
    }
  }
}
