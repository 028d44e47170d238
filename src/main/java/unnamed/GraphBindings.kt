/*
 * Declares view models, a repository, a data source and assisted-factory interfaces for the
 * dependency graph. Each view model extends the AndroidX ViewModel and keeps its constructor
 * arguments as private properties. Each factory interface takes the one value a screen supplies,
 * and the graph provides the rest.
 */
package unnamed

import androidx.lifecycle.ViewModel
import com.ralnevik.workoutapp.analytics.Analytics

/*
 * Classes the app's graph (AppComponents) creates that nothing else in the program uses yet: each
 * has the constructor the graph calls and no members until a screen calls one.
 */

class HeightViewModel(private val analytics: Analytics) : ViewModel()

class WeightViewModel(
    private val equipmentRepository: EquipmentRepository,
    private val settings: SettingsRepository,
    private val analytics: Analytics,
) : ViewModel()

class UnitsViewModel(private val settings: SettingsRepository, private val analytics: Analytics) : ViewModel()

class ScheduleViewModel(private val analytics: Analytics) : ViewModel()

class SettingsViewModel(
    private val weeklyGoalRepository: WeeklyGoalRepository,
    private val settings: SettingsRepository,
    private val analytics: Analytics,
) : ViewModel()

class MeasurementHistoryViewModel(private val settings: SettingsRepository, private val analytics: Analytics) : ViewModel()

class ExerciseHistoryViewModel(
    private val settings: SettingsRepository,
    private val analytics: Analytics,
    private val premiumManager: PremiumManager,
) : ViewModel()

class ScheduleDetailViewModel(
    private val settings: SettingsRepository,
    private val equipmentRepository: EquipmentRepository,
    private val analytics: Analytics,
) : ViewModel()

/**
 * Built through WorkoutSessionViewModelFactory: the exercise id comes from the screen and the
 * preferences come from the graph.
 */
class WorkoutSessionViewModel(
    private val exerciseId: String,
    private val preferences: ExercisePreferencesLocalRepository,
) : ViewModel()

/**
 * Wraps ExercisePreferencesLocalDataSource, which takes no constructor arguments.
 */
class ExercisePreferencesLocalRepository(private val dataSource: ExercisePreferencesLocalDataSource)

class ExercisePreferencesLocalDataSource

/** Assisted factories: the argument a screen passes in, the rest from the graph. */
interface CoachSettingsViewModelFactory {
    /**
     * The coach type arrives as a String, not as a typed value.
     */
    fun create(coachTypeString: String): CoachSettingsViewModel
}

interface WorkoutSessionViewModelFactory {
    fun create(exerciseId: String): WorkoutSessionViewModel
}

/**
 * showPaywall is fixed for each instance when it is created.
 */
interface WorkoutsPerWeekSelectionViewModelFactory {
    fun create(showPaywall: Boolean): WorkoutsPerWeekSelectionViewModel
}

interface CoachAssessmentViewModelFactory {
    fun create(offline: Boolean): com.ralnevik.workoutapp.coachassessment.CoachAssessmentViewModel
}

/**
 * Takes three screen values at once: the superset type and the workout and module ids.
 */
interface CreateSupersetViewModelFactory {
    fun create(state: SupersetType, workoutId: String, workoutModuleId: String): CreateSupersetViewModel
}
